/*
 * The base adapter owns the items and one chosen position. Subclasses supply the text and fill the
 * list through replace, or move the choice through select. bind outlines the card in the accent
 * colour when its position equals chosen, and a tap first selects the row, then passes its item to
 * onSelect.
 */
package com.sollezo.tickets.ui.purchase

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.sollezo.core.models.UserTaxResponse
import com.sollezo.tickets.R
import com.sollezo.tickets.models.TransactionProvider

/**
 * A list of purchase choices, one card each (a title and a detail line), with at most one chosen:
 * a tap chooses the row and hands its item to [onSelect].
 */
abstract class PurchaseOptionAdapter<T>(private val onSelect: (T) -> Unit) : RecyclerView.Adapter<PurchaseOptionAdapter<T>.OptionHolder>() {

    protected val items = mutableListOf<T>()
    /**
     * RecyclerView.NO_POSITION (-1) means no row is chosen; every row then gets the divider
     * colour.
     */
    private var chosen = RecyclerView.NO_POSITION

    abstract fun title(item: T): String

    abstract fun detail(item: T): String

    @SuppressLint("NotifyDataSetChanged")
    protected fun replace(list: List<T>, selected: Int) {
        items.clear()
        items.addAll(list)
        chosen = selected
        notifyDataSetChanged()
    }

    /**
     * Redraws only the old and the new row: moving from 2 to 5 rebinds rows 2 and 5. NO_POSITION
     * on either side is skipped.
     */
    protected fun select(position: Int) {
        val previous = chosen
        chosen = position
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bm_purchase_option, parent, false))

    override fun onBindViewHolder(holder: OptionHolder, position: Int) = holder.bind(items[position], position == chosen)

    inner class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val card = view.findViewById<MaterialCardView>(R.id.optionCard)
        private val tvTitle = view.findViewById<TextView>(R.id.tvOptionTitle)
        private val tvDetail = view.findViewById<TextView>(R.id.tvOptionDetail)

        fun bind(item: T, selected: Boolean) {
            tvTitle.text = title(item)
            tvDetail.text = detail(item)
            // A row with an empty detail hides that line instead of leaving a blank gap.
            tvDetail.visibility = if (tvDetail.text.isEmpty()) View.GONE else View.VISIBLE
            card.strokeColor = ContextCompat.getColor(itemView.context, if (selected) R.color.bm_colorAccent else R.color.bm_dividerColor)
            itemView.setOnClickListener {
                // bindingAdapterPosition is read at tap time because a recycled holder may now
                // stand at a different position than when it was bound.
                select(bindingAdapterPosition)
                onSelect(item)
            }
        }
    }
}

/** The payment providers of the reservation; [selected] starts chosen when it is among them. */
class TransactionProviderAdapter(
    private val selected: TransactionProvider?,
    onSelect: (TransactionProvider) -> Unit,
) : PurchaseOptionAdapter<TransactionProvider>(onSelect) {

    val providers: List<TransactionProvider> get() = items

    /**
     * indexOfFirst gives -1 when selected is null or not in the list, which equals NO_POSITION, so
     * no row starts chosen.
     */
    fun setProviders(list: List<TransactionProvider>) = replace(list, list.indexOfFirst { it.id == selected?.id })

    override fun title(item: TransactionProvider) = item.name

    override fun detail(item: TransactionProvider) = item.details
}

/** The user's saved tax identifications; while a new one is being added none is chosen. */
class TaxIdentificationAdapter(onSelect: (UserTaxResponse) -> Unit) : PurchaseOptionAdapter<UserTaxResponse>(onSelect) {

    fun setItems(list: List<UserTaxResponse>) = replace(list, RecyclerView.NO_POSITION)

    fun setSelectedPosition(position: Int) = select(position)

    fun setAddingNew(addingNew: Boolean) {
        // Passing false does nothing, so the current choice is kept.
        if (addingNew) select(RecyclerView.NO_POSITION)
    }

    /**
     * Null name parts are dropped before joining: a first name "A" with no last name reads "A",
     * with no trailing space.
     */
    override fun title(item: UserTaxResponse) = listOfNotNull(item.first_name, item.last_name).joinToString(" ")

    override fun detail(item: UserTaxResponse) = listOfNotNull(item.identity_type, item.identityID).joinToString(" ")
}
