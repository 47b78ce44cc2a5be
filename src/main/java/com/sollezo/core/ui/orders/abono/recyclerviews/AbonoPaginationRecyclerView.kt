/*
 * Builds one row per dot for a RecyclerView. Each row inflates the same dot layout, and
 * AbonoPaginationViewHolder.bind gets the row's position, the selected index, the last index and
 * the colour.
 */
package com.sollezo.core.ui.orders.abono.recyclerviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R

/** The season pass card's page dots: [count] dots, the one at [selectedIndex] in [activeColorHex]. */
class AbonoPaginationRecyclerView(
    private val count: Int,
    private val selectedIndex: Int,
    private val activeColorHex: String,
) : RecyclerView.Adapter<AbonoPaginationViewHolder>() {

    /**
     * The row is inflated with attachToRoot false, because the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AbonoPaginationViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_abono_pagination_dot, parent, false)
    )

    /**
     * count - 1 is the last index, so with count 3 the rows bind positions 0, 1 and 2 against a
     * last index of 2.
     */
    override fun onBindViewHolder(holder: AbonoPaginationViewHolder, position: Int) =
        holder.bind(position, selectedIndex, count - 1, activeColorHex)

    /**
     * With count 0 no row is bound.
     */
    override fun getItemCount() = count
}
