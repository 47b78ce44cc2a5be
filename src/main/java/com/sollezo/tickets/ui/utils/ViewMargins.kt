package com.sollezo.tickets.ui.utils

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.tickets.R

/** Lays the view edge to edge for an alert row, keeping its margins to restore them later. */
fun View.adjustMarginsForAlertView() {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    if (getTag(R.id.tag_default_margins) == null) {
        setTag(R.id.tag_default_margins, intArrayOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin))
    }
    params.setMargins(0, 0, 0, 0)
    layoutParams = params
}

/** Gives the view back the margins it had before adjustMarginsForAlertView. */
fun View.restoreDefaultMargins() {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val margins = getTag(R.id.tag_default_margins) as? IntArray ?: return
    params.setMargins(margins[0], margins[1], margins[2], margins[3])
    layoutParams = params
}

/** [dp] in pixels on this screen, rounded. */
fun Fragment.dpToPx(dp: Int): Int = Math.round(dp * resources.displayMetrics.density)
