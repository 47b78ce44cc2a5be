/*
 * Shows a list of purchase extra inputs, one row per PurchaseExtrasInputs entry, with a layout
 * chosen by the entry's subtype. getItemViewType turns each subtype into a number from 0 to 3, and
 * onCreateViewHolder turns that number back into a layout. onBindViewHolder then hands the entry
 * to the matching bind method of PurchaseExtrasViewHolder. Every holder gets the same
 * PurchaseViewModel, so all rows read and write one shared purchaseExtras map.
 */
package com.sollezo.tickets.ui.extras.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.ui.extras.PurchaseExtrasInputs
import com.sollezo.tickets.viewmodels.PurchaseViewModel

class PurchaseExtrasAdapter(
    var inputs: List<PurchaseExtrasInputs>,
    var purchaseViewModel: PurchaseViewModel
) : RecyclerView.Adapter<PurchaseExtrasViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // These numbers must stay in step with the layout choice in onCreateViewHolder, so a new
        // subtype needs a branch there, here and in onBindViewHolder.
        return when (inputs[position]) {
            is PurchaseExtrasInputs.InputText -> 0
            is PurchaseExtrasInputs.Checker -> 1
            is PurchaseExtrasInputs.MultipleOptions -> 2
            is PurchaseExtrasInputs.AlertView -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseExtrasViewHolder {
        val layoutResId = when (viewType) {
            0 -> R.layout.item_purchase_extras_input_text
            1 -> R.layout.item_purchase_extras_checker
            2 -> R.layout.item_purchase_extras_multioptions
            3 -> R.layout.item_purchase_extras_alert_view
            else -> R.layout.item_purchase_extras_input_text
        }

        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutResId, parent, false)

        return PurchaseExtrasViewHolder(view,purchaseViewModel)
    }

    override fun onBindViewHolder(holder: PurchaseExtrasViewHolder, position: Int) {
        val item = inputs[position]

        when (item) {
            is PurchaseExtrasInputs.InputText -> holder.bindInputText(item)
            is PurchaseExtrasInputs.Checker -> holder.bindChecker(item)
            is PurchaseExtrasInputs.MultipleOptions -> holder.bindMultipleOptions(item)
            is PurchaseExtrasInputs.AlertView -> holder.bindAlertView(item)

        }
    }



    override fun getItemCount() = inputs.size
}
