/*
 * Adapts a fixed seat list into rows built from item_seasson_pass_transfer. Every holder receives
 * the same two callbacks, so selection state stays with the caller and not with the adapter.
 */
package com.sollezo.core.ui.orders.abono.recyclerviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.models.UserSeats

class TransferAbonoListAdapter(
    private val items: List<UserSeats>,
    private val isSelected: (Int) -> Boolean,
    private val onToggle: (UserSeats, Boolean) -> Unit
):  RecyclerView.Adapter<TransferAbonoListViewHodler>()  {

    /**
     * The rows are recycled across seats, which is why each bind asks isSelected rather than
     * keeping its own state.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TransferAbonoListViewHodler(
            LayoutInflater.from(parent.context).inflate(R.layout.item_seasson_pass_transfer, parent, false),
            isSelected,
            onToggle
        )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TransferAbonoListViewHodler, position: Int) {
        holder.bind(items[position])
    }

}
