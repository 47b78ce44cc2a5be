/*
 * Fills a seat row with its section, seat code and zone, and keeps the row's checkbox matched to
 * the selection held by the caller.
 */
package com.sollezo.core.ui.orders.abono.recyclerviews

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.models.UserSeats
import com.google.android.material.card.MaterialCardView

class TransferAbonoListViewHodler(
    val view: View,
    val isSelected: (seatId: Int) -> Boolean,
    val onToggle: (seat: UserSeats, checked: Boolean) -> Unit)
    :RecyclerView.ViewHolder(view) {

    fun bind(item: UserSeats) {
        // The views are looked up again on every bind.
        val card = view.findViewById<MaterialCardView>(R.id.item_seasson_wrapper)
        val tvSection = view.findViewById<TextView>(R.id.tvSection)
        val tvSeat = view.findViewById<TextView>(R.id.tvSeat)
        val tvZone = view.findViewById<TextView>(R.id.tvZone)
        val rb = view.findViewById<CheckBox>(R.id.rbCheck)

        tvSection.text = item.section
        tvSeat.text = item.seatCode
        tvZone.text = item.zone

        // The listener is cleared before isChecked is set, so restoring a recycled row's state
        // does not call onToggle; the new listener then reports only the user's changes.
        rb.setOnCheckedChangeListener(null)
        rb.isChecked = isSelected(item.id)
        rb.setOnCheckedChangeListener { _, checked -> onToggle(item, checked) }
        // Tapping the card clicks the checkbox, which toggles it and fires the same listener.
        card.setOnClickListener { rb.performClick() }
    }
            
}
