/*
 * Provides a mutable point used as a vector, with in-place normalization and a signed angle in
 * degrees taken as the difference of two atan2 headings.
 */
package com.sollezo.teams.ui.stickers

import android.graphics.PointF
import kotlin.math.atan2
import kotlin.math.sqrt

class Vector2D : PointF {
    constructor() : super()
    constructor(x: Float, y: Float) : super(x, y)

    fun normalize() {
        // A zero vector gives a norm of 0, so x and y become NaN.
        val norm = sqrt(x * x + y * y)
        x /= norm
        y /= norm
    }

    companion object {
        // Signed angle in degrees from vector1 to vector2; both vectors are normalized in place.
        fun getAngle(vector1: Vector2D, vector2: Vector2D): Float {
            vector1.normalize()
            vector2.normalize()

            val angle1 = atan2(vector1.y.toDouble(), vector1.x.toDouble())
            val angle2 = atan2(vector2.y.toDouble(), vector2.x.toDouble())

            // Example: from (1,0) to (0,1) the headings are 0 and π/2, giving 90. The result is
            // not wrapped, so it stays within -360..360.
            return (((angle2 - angle1) * 180.0f) / Math.PI).toFloat()
        }
    }
}
