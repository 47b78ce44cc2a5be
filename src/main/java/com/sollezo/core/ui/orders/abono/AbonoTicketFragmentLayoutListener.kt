/*
 * Starts an endless back-and-forth horizontal slide of a view across the QR wrapper once layout
 * has given both views their widths.
 */
package com.sollezo.core.ui.orders.abono

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.sollezo.core.databinding.FragmentAbonoTicketBinding

class AbonoTicketFragmentLayoutListener(
    private val binding: FragmentAbonoTicketBinding
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so the animator is created once rather than on every later relayout.
        v.removeOnLayoutChangeListener(this)
        // The distance is the wrapper width minus the view width. For example, 300 and 20 px give
        // a 280 px slide that reverses every 800 ms.
        val filledBarAnim = ObjectAnimator.ofFloat(v, "translationX", 0f, (binding.qrWrapper.width - v.width).toFloat())
        filledBarAnim.duration = 800
        filledBarAnim.repeatCount = ObjectAnimator.INFINITE
        filledBarAnim.repeatMode = ObjectAnimator.REVERSE
        filledBarAnim.interpolator = LinearInterpolator()
        filledBarAnim.start()
    }
}
