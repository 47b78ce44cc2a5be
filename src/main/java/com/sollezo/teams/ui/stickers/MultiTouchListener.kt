package com.sollezo.teams.ui.stickers

import android.view.MotionEvent
import android.view.View

/**
 * Lets the user move a sticker with one finger, and scale and rotate it with two. Movements are read in the view's
 * own coordinates: once the view follows the fingers they are back where they started, so the starting points are
 * kept until a finger is added or lifted.
 */
class MultiTouchListener : View.OnTouchListener {
    private var startX = 0f
    private var startY = 0f
    private var startSpan: Vector2D? = null

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.bringToFront()
                start(event, 0)
            }
            MotionEvent.ACTION_POINTER_DOWN -> startSpan = span(event)
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger left standing becomes the one that moves the sticker.
                start(event, if (event.actionIndex == 0) 1 else 0)
                startSpan = null
            }
            MotionEvent.ACTION_MOVE -> {
                val start = startSpan
                if (event.pointerCount > 1 && start != null) {
                    val span = span(event)
                    if (start.length() > 0f && span.length() > 0f) {
                        val scale = view.scaleX * span.length() / start.length()
                        view.scaleX = scale
                        view.scaleY = scale
                        view.rotation += Vector2D.getAngle(Vector2D(start.x, start.y), span)
                    }
                } else if (event.pointerCount == 1) {
                    // The move in view coordinates, turned by the view's scale and rotation into the parent's.
                    val move = floatArrayOf(event.x - startX, event.y - startY)
                    view.matrix.mapVectors(move)
                    view.translationX += move[0]
                    view.translationY += move[1]
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startSpan = null
        }
        return true
    }

    private fun start(event: MotionEvent, index: Int) {
        startX = event.getX(index)
        startY = event.getY(index)
    }

    private fun span(event: MotionEvent) = Vector2D(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))
}
