/*
 * Styles one dot of a paginator row by setting its end margin and its color from the indices
 * passed in. The dot whose currentIndex equals maxIndex, or any dot when maxIndex is 0, gets no
 * end margin; every other dot gets 5dp. The dot at selectedIndex takes the given hex color, and
 * the rest are gray.
 */
package com.sollezo.core.ui.orders.abono.recyclerviews

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.google.android.material.card.MaterialCardView

class AbonoPaginationViewHolder(v: View): RecyclerView.ViewHolder(v) {

    private val dot: MaterialCardView = v.findViewById(R.id.digital_pass_sesson_paginator_dot)



    fun bind(
        currentIndex: Int,
        selectedIndex: Int,
        maxIndex: Int,
        activeColorHex: String,
    ) {
        // El último punto no lleva margen final
        if (currentIndex == maxIndex || maxIndex == 0) {
            (dot.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.marginEnd = 0
                // Setting the params again makes the view lay out once more with the changed
                // margin.
                dot.layoutParams = this
            }
        } else {
            (dot.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // 5dp is converted to pixels for the screen density and truncated, for example 10
                // px at density 2.0.
                val param = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    dot.context.resources.displayMetrics
                ).toInt()
                this.marginEnd = param
                dot.layoutParams = this
            }
        }
        if (currentIndex == selectedIndex) {
            setColorActive(activeColorHex)
        } else {
            setColorInactive()
        }
    }

    private fun setColorActive(color: String) {
        // parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on a
        // string it cannot parse.
        val colorLocal = Color.parseColor(color)
        dot.setCardBackgroundColor(colorLocal)
    }

    private fun setColorInactive() {
        dot.setCardBackgroundColor(dot.context.resources.getColor(R.color.gray_400))
    }
}
