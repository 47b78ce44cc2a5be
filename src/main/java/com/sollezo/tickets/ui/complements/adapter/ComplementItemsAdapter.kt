/*
 * RecyclerView adapter that shows one row per entry of a fixed ExtraFeatureItems list. Each row
 * inflates item_complement_item. Every holder gets the same complementID and PurchaseViewModel, so
 * rows can act on shared purchase state. Binding a row just passes its item to the holder.
 */
package com.sollezo.tickets.ui.complements.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.models.ExtraFeatureItems
import com.sollezo.tickets.viewmodels.PurchaseViewModel

internal class ComplementItemsAdapter(
    private val items: List<ExtraFeatureItems>,
    private val complementID: Int,
    private val purchaseViewModel: PurchaseViewModel
) : RecyclerView.Adapter<ComplementItemsViewHolder>() {

    // region Overridden Methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplementItemsViewHolder {
        val viewHolder = ComplementItemsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_complement_item, parent, false),
            complementID,
            purchaseViewModel
        )

        return viewHolder
    }

    /**
     * The list is fixed when the adapter is created and never changed here, so the count stays
     * constant.
     */
    override fun getItemCount() = items.count()

    override fun onBindViewHolder(holder: ComplementItemsViewHolder, position: Int) {
        // Position is always in 0 until getItemCount(), so the index lookup is in range.
        holder.bind(items[position])
    }
    // endregion
}
