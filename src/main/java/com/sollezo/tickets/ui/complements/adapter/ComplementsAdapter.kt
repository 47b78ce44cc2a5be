/*
 * Supplies one section row for each ExtraFeatures complement in a RecyclerView by inflating
 * complement_section. Every holder gets the same PurchaseViewModel, so the sections and their
 * nested item rows share purchase state.
 */
package com.sollezo.tickets.ui.complements.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.models.ExtraFeatures
import com.sollezo.tickets.viewmodels.PurchaseViewModel

class ComplementsAdapter(
    private val complements: List<ExtraFeatures>,
    private val purchaseViewModel: PurchaseViewModel
) : RecyclerView.Adapter<ComplementsViewHolder>() {

    override fun getItemCount(): Int {
        return complements.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplementsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ComplementsViewHolder(
            layoutInflater.inflate(R.layout.complement_section, parent, false),
            purchaseViewModel = purchaseViewModel
        )
    }

    /**
     * The position indexes straight into the list given at construction, which this adapter never
     * changes.
     */
    override fun onBindViewHolder(holder: ComplementsViewHolder, position: Int) {
        val item = complements[position]
        holder.bind(item)
    }
}
