/*
 * Backs a drop-down text field with PurchaseExtrasItem entries and filters them by name as the
 * user types. publishResults clears and refills the adapter's own list, so a snapshot taken at
 * construction keeps the full set. Each filter pass therefore starts from every item rather than
 * from the last result, and an empty constraint brings all items back. getView draws each row from
 * the item's name, and convertResultToString gives the text put into the field when a row is
 * chosen.
 */
package com.sollezo.tickets.ui.extras.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.sollezo.tickets.R
import java.util.ArrayList
import java.util.Locale

class PurchaseExtrasInputAdapter(
    context: Context, items:List<PurchaseExtrasItem>
): ArrayAdapter<PurchaseExtrasItem>(context, 0, items) {
    private val itemsCopy: ArrayList<PurchaseExtrasItem> = ArrayList(items)

    private val inputFilter: Filter = object : Filter(){
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterResults = FilterResults()
            val matchedValues: MutableList<PurchaseExtrasItem> = mutableListOf()
            if (constraint.isEmpty()) {
                matchedValues.addAll(itemsCopy)
            }
            else {
                // Both sides are lowercased and trimmed, so typing " Ab" matches an item named
                // "Cabo".
                val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim()
                val matches = itemsCopy.filter {
                    it.name.lowercase(Locale.ROOT).trim().contains(filterPattern)
                }
                matchedValues.addAll(matches)
            }
            filterResults.values = matchedValues
            filterResults.count = matchedValues.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            this@PurchaseExtrasInputAdapter.clear()
            this@PurchaseExtrasInputAdapter.addAll(results.values as List<PurchaseExtrasItem>)
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any): CharSequence {
            return (resultValue as PurchaseExtrasItem).name
        }
    }

    override fun getFilter(): Filter {
        return inputFilter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused when one is passed, and a new one is inflated only otherwise.
        val view = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.item_purchase_extras_dropdown, parent, false
        )
        val option = view.findViewById<TextView>(R.id.tvOption)
        val item = getItem(position)
        item?.let { option.text = it.name }
        return view
    }

    /**
     * The index is not used; the call only redraws the rows.
     */
    fun updateFocus(index: Int) {
        notifyDataSetChanged()
    }
}
