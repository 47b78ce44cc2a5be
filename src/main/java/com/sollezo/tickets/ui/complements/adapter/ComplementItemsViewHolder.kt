/*
 * Shows one selectable item of a complement section with its price, its current count and
 * plus/minus buttons. The counts come from the view model's complementsSummarized map, first keyed
 * by complement ID and then by item ID. Each button press changes the shown count and writes it
 * back through the view model. For a single-choice complement every item entry is replaced;
 * otherwise only this item is updated.
 */
package com.sollezo.tickets.ui.complements.adapter

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ItemComplementItemBinding
import com.sollezo.tickets.models.ComplementsItemsSummarized
import com.sollezo.tickets.models.ExtraFeatureItems
import com.sollezo.tickets.viewmodels.PurchaseViewModel

class ComplementItemsViewHolder(
    private val view: View,
    private val complementID: Int,
    private val purchaseViewModel: PurchaseViewModel
) : RecyclerView.ViewHolder(view) {

    fun bind(item: ExtraFeatureItems) {
        val binding = ItemComplementItemBinding.bind(view)
        val tvTitle = binding.tvTitle
        val tvLabel = binding.tvLabel
        val tvSubtitle = binding.tvSubtitle
        val tvError = binding.tvError
        val tvValue = binding.tvValue
        val btnMore = binding.btnMore
        val btnLess = binding.btnLess

        // Binding stops early if the summary map, this complement's entry or this item's entry is
        // missing, so the row keeps what a previous bind showed.
        val complementsSummarized= purchaseViewModel.complementsSummarized.value ?: return
        val complementSummarized = complementsSummarized[complementID] ?: return
        val complementItem = complementSummarized.items?.get(item.id) ?: return

        tvTitle.text = item.title
        tvSubtitle.text = item.subtitle ?: ""
        tvLabel.text = "MXN $${item.price}.00"
        tvValue.text = "${complementItem.selected}"

        tvSubtitle.visibility = if (item.subtitle.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The minimum error shows only once something is selected; with min 2 it appears at 1 but
        // not at 0.
        if(complementItem.selected != 0 && complementItem.selected < complementItem.min){
            tvError.visibility= View.VISIBLE
            tvError.text = "Elige almenos ${complementItem.min}"
        }else{
            tvError.visibility= View.GONE
        }

        // Both buttons are reset to active first because a recycled row keeps the backgrounds from
        // its previous bind; the checks below then disable them where needed.
        this.activateView(btnMore)
        this.activateView(btnLess)
        // With nothing selected and nothing remaining, as when another item of a single-choice
        // complement holds the choice, both buttons are shown disabled.
        if (complementItem.selected == 0) {
            if (complementItem.remaining == 0) {
                this.desactivateView(btnMore)
                this.desactivateView(btnLess)
            }
        }

        if (tvValue.text == "0")
            this.desactivateView(btnLess)
        // Plus is disabled when one more would go past max, e.g. 3 selected with max 3.
        if(tvValue.text.toString().toInt()+1 > complementItem.max)
            this.desactivateView(btnMore)

        btnLess.setOnClickListener {
            if (tvValue.text != "0") {
                tvValue.text = this.applySub(tvValue.text.toString())
                // isSingle and isRequired come from the extraFeatures entry with this complement's
                // ID in the reservation's event; a missing entry counts as false for both.
                this.applyNewValue(
                    complementID,
                    item.id ?: 0,
                    tvValue.text.toString().toInt(),
                    item.max ?: 0,
                    isSingle = purchaseViewModel.reservation.value?.event?.extraFeatures
                        ?.find { it.id == complementID }?.single == 1,
                    isRequired = purchaseViewModel.reservation.value?.event?.extraFeatures
                        ?.find { it.id == complementID }?.required == 1
                )
            }
        }

        btnMore.setOnClickListener{

            // complementItem is the snapshot taken at bind time, so these remaining and max checks
            // use the values from the last bind.
            if(complementItem.remaining != 0){
                if(tvValue.text.toString().toInt()+1 <= complementItem.max){
                    tvValue.text = this.applySum(tvValue.text.toString())
                    this.applyNewValue(
                        complementID,
                        item.id ?: 0,
                        tvValue.text.toString().toInt(),
                        item.max ?: 0,
                        isSingle = purchaseViewModel.reservation.value?.event?.extraFeatures
                            ?.find { it.id == complementID }?.single == 1,
                        isRequired = purchaseViewModel.reservation.value?.event?.extraFeatures
                            ?.find { it.id == complementID }?.required == 1
                    )
                }
            }
        }
    }

    private fun desactivateView(view: LinearLayout) {
        view.setBackgroundResource(R.drawable.item_bg_donations_update_disable)
    }

    private fun activateView(view: LinearLayout) {
        view.setBackgroundResource(R.drawable.item_bg_donations_update_active)
    }

    /**
     * Lowers a numeric string by one and never goes below "0"; unparsable text also gives "0".
     */
    private fun applySub(value: String): String {
        return try {
            val n = value.toInt() - 1
            if (n < 0) {
                return "0"
            }
            return n.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return "0"
        }
    }

    /**
     * Raises a numeric string by one; unparsable text gives "0".
     */
    private fun applySum(value: String): String {
        return try {
            (value.toInt() + 1).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return "0"
        }
    }

    private fun applyNewValue(featureID: Int, itemID: Int, newValue: Int, max:Int, isSingle: Boolean, isRequired: Boolean){
        Log.i(ComplementItemsAdapter::class.java.name,"featureID=${featureID} itemID=${itemID} newValue=${newValue} max=${max} isSingle=${isSingle}")
        val originalMap = purchaseViewModel.complementsSummarized.value
            ?.get(featureID)?.items ?: return

        val itemsIDs = originalMap.keys
        // Each entry is copied into a new ComplementsItemsSummarized, so the changes below do not
        // touch the objects in the view model's current value.
        val mutableMap = originalMap.map { (k, v) ->
            k to ComplementsItemsSummarized(selected = v.selected, remaining = v.remaining, max = v.max, min = v.min)
        }.toMap()

        // In single-choice mode the chosen item gets newValue and remaining max - newValue. Every
        // other item drops to 0 selected, with remaining max if the choice was cleared and 0
        // otherwise. With max 1 and newValue 1, all items end with remaining 0.
        if(isSingle){
            for (itemId in itemsIDs) {
                if (itemId == itemID) {
                    // Activar el elemento seleccionado
                    mutableMap[itemId]?.selected = newValue
                    mutableMap[itemId]?.remaining = max - newValue
                } else {
                    // Desactivar los demás elementos
                    mutableMap[itemId]?.remaining = if(newValue == 0) max else 0
                    mutableMap[itemId]?.selected = 0
                }
            }
            purchaseViewModel.setItemsInComplements(featureID, mutableMap as MutableMap<Int, ComplementsItemsSummarized>)
        }else{
            // Otherwise only this item changes, with remaining max - newValue; max 5 and newValue
            // 2 give 3.
            purchaseViewModel.updateComplementItemValue(featureID, itemID, newValue, max - newValue )
        }
    }
}
