/*
 * Builds the rows of a purchase summary list. setItems flattens the chosen seats, the extra
 * features selected in the view model and the money figures into one ordered list of PurchaseItem
 * rows, then refreshes the list. getItemViewType maps each row kind to a number, and
 * onCreateViewHolder turns that number back into a matching holder. onBindViewHolder then casts
 * the row to the kind that holder expects, so all three must stay in step. Every holder reads from
 * the one backing list, which only setItems changes.
 */
package com.sollezo.tickets.ui.purchase

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ItemBmPurchaseBalanceBinding
import com.sollezo.tickets.databinding.ItemComplementConfirmationTitleBinding
import com.sollezo.tickets.databinding.ItemPurchaseTotalBinding
import com.sollezo.tickets.databinding.ItemSeatBinding
import com.sollezo.tickets.models.BMSeat
import com.sollezo.tickets.models.ExtraFeatureItems
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import kotlin.math.abs

class PurchaseDetailAdapter(
    val purchaseViewModel: PurchaseViewModel,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Display order is seats, then for each selected feature a title row followed by its item
     * rows, then an optional balance row, then the subtotal, commission and total rows.
     */
    private val _items = mutableListOf<PurchaseItem>()

    fun setItems(
        seats: List<BMSeat>,
        subtotal: Float,
        commission: Float,
        credits: Float? = null,
        complementsTotal: Float = 0.0f
    ) {
        _items.clear()
        _items.addAll(seats.map { seat -> PurchaseItem.SeatDetail(seat) })
        // Feature rows are built only when the view model holds selections; each selection carries
        // a feature ID, an item ID and a quantity.
        if (purchaseViewModel.extraFeatures.isNotEmpty()) {
            val event = purchaseViewModel.reservation.value?.event
            val lstExtraFeatures = event?.extraFeatures
            val features = purchaseViewModel.extraFeatures

            // Distinct feature IDs in first-seen order, which fixes the order of the feature
            // groups.
            val setList = features.map { it.featureID }.toSet()

            val mapOfLists by lazy {
                mutableMapOf<Int, MutableList<Int>>()
            }

            // Group the selected item IDs by their feature ID
            setList.forEach { featureID ->
                features.forEach { item ->
                    if (item.featureID == featureID) {
                        val list = mapOfLists[featureID]
                        if (list.isNullOrEmpty()) {
                            mapOfLists[featureID ?: 0] = mutableListOf(item.itemID ?: 0)
                        } else {
                            list.add(item.itemID ?: 0)
                            mapOfLists[featureID ?: 0] = list
                        }
                    }
                }
            }

            // Each feature gets a title row even when the event has no matching feature; then the
            // title is empty and no item rows follow.
            setList.forEach { featureID ->
                val feature = lstExtraFeatures?.find { it.id == featureID }
                _items.add(
                    PurchaseItem.ComplementTitle(
                        title = feature?.title ?: ""
                    )
                )
                val lstFeature = mapOfLists[featureID]
                lstFeature?.forEach { itemID ->
                    val selectedItem =
                        lstExtraFeatures?.find { eFeature ->
                            feature?.let { eFeature.equals(it) } == true
                        }?.items?.find { pItem ->
                            pItem.id == itemID
                        }
                    // Selections whose item ID is not among the event feature's items are dropped
                    // without a row.
                    if (selectedItem != null) {
                        // The quantity comes from the first selection matching both IDs, or 0 if
                        // none does.
                        val foundedItem = features.find {
                            it.featureID == featureID && it.itemID == itemID
                        }
                        _items.add(
                            PurchaseItem.ComplementDetail(
                                complement = selectedItem,
                                quantity = foundedItem?.quantity ?: 0
                            )
                        )
                    }
                }
            }
        }

        // Only prices that parse as whole numbers count; a missing or non-integer price adds 0.
        val sumOfSeats = seats.sumOf { it.price?.toIntOrNull() ?: 0 }
        // The complement money comes from the caller, not from the rows built above.
        val sumOfExtraFeatures = complementsTotal
        val total = sumOfSeats + sumOfExtraFeatures

        // Credits never discount more than the purchase total
        val balance = credits?.let {
            // Example: seats of 300 plus complements of 50 give a total of 350. Credits of -500
            // exceed that in size, so the balance becomes -350 and the subtotal 0. Credits of -100
            // pass through unchanged and give a subtotal of 250.
            if (abs(it) > total) {
                (-sumOfSeats - sumOfExtraFeatures)
            } else {
                it
            }
        } ?: 0f
        // The balance row appears only when credits were passed, even if they are 0.
        if (credits != null) {
            _items.add(PurchaseItem.Balance(balance))
        }
        val subtotal = total + balance
        // Commission is added after credits, so it is charged even when credits cover the whole
        // total.
        val grandTotal = subtotal + commission

        val commissionLabel = context.getString(R.string.purchase_label_commission)

        _items.add(PurchaseItem.AmountDetail(PurchaseAmount("Subtotal", "$" + "%.2f".format(subtotal))))
        // AmountHolder gives this row a second, smaller line only when the label equals Comisión
        // exactly.
        _items.add(PurchaseItem.AmountDetail(PurchaseAmount(commissionLabel, "$" + "%.2f".format(commission))))
        _items.add(PurchaseItem.AmountDetail(PurchaseAmount("Total", "$" + "%.2f".format(grandTotal))))

        // The whole list is rebound because rows may be added or removed anywhere.
        notifyDataSetChanged()
    }

    /**
     * These numbers must match the branches of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (_items[position]) {
            is PurchaseItem.SeatDetail -> 0
            is PurchaseItem.AmountDetail -> 1
            is PurchaseItem.Balance -> 2
            is PurchaseItem.ComplementTitle -> 3
            is PurchaseItem.ComplementDetail -> 4
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> SeatHolder(ItemSeatBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> AmountHolder(ItemPurchaseTotalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2 -> BalanceHolder(ItemBmPurchaseBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_complement_confirmation_title, parent, false)
                ComplementTitleHolder(view)
            }
            // Complement rows reuse the seat row layout; their holder binds the view itself.
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_seat, parent, false)
                ComplementDetail(view)
            }
            else -> throw IllegalStateException("View type not implemented")
        }
    }

    override fun getItemCount(): Int = _items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = _items[position]
        // Each cast relies on getItemViewType having chosen the holder from this same row's kind.
        when (holder) {
            is SeatHolder -> holder.bind((item as PurchaseItem.SeatDetail).seat)
            is AmountHolder -> holder.bind((item as PurchaseItem.AmountDetail).amount)
            is BalanceHolder -> holder.bind((item as PurchaseItem.Balance).amount)
            is ComplementTitleHolder -> holder.bind((item as PurchaseItem.ComplementTitle).title)
            is ComplementDetail -> {
                val detail = item as PurchaseItem.ComplementDetail
                holder.bind(detail.complement, detail.quantity)
            }
        }
    }

    inner class SeatHolder(val binding: ItemSeatBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(seat: BMSeat) {
            binding.tvRowSeat.text = String.format("%s  %s", seat.zone, seat.section)
            // With an original price, the cell shows two lines: the original price struck through
            // in a light color, above the current price. Without one, it shows only the current
            // price.
            binding.tvSeatAmount.text = seat.originalPrice?.let {
                val text = String.format("%s\n%s", "$%.2f".format(it.toFloat()), "$%.2f".format(seat.price?.toFloat()))
                val spannable = SpannableString(text).apply {
                    val firstStr = "$%.2f".format(it.toFloat())
                    // indexOf finds the first line, since the original price is written first.
                    val start = text.indexOf(firstStr)
                    val end = start + firstStr.length
                    setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.bm_tickets_text_light)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                spannable
            } ?: "$%.2f".format(seat.price?.toFloat())
        }
    }

    inner class AmountHolder(val binding: ItemPurchaseTotalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(purchaseAmount: PurchaseAmount) {
            binding.tvAmountName.text = if (purchaseAmount.name == "Comisión") {
                val text = "Comisión\n(no reembolsable)"
                SpannableString(text).apply {
                    // The span from 9 to 26 covers exactly the second line, because Comisión and
                    // the line break take indices 0 to 8. It shrinks that line to 80%.
                    setSpan(RelativeSizeSpan(0.8f), 9, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            } else purchaseAmount.name

            binding.tvAmount.text = purchaseAmount.amount
        }
    }

    inner class BalanceHolder(val binding: ItemBmPurchaseBalanceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(balance: Float) {
            binding.tvBalanceAmount.text = "$" + "%.2f".format(balance)
        }
    }

    inner class ComplementTitleHolder(val v: View) : RecyclerView.ViewHolder(v) {
        fun bind(title: String) {
            // The binding is looked up from the view on every bind rather than kept.
            val binding = ItemComplementConfirmationTitleBinding.bind(v)
            binding.tvTitle.text = title
        }
    }

    inner class ComplementDetail(val v: View) : RecyclerView.ViewHolder(v) {
        fun bind(complement: ExtraFeatureItems, quantity: Int) {
            val binding = ItemSeatBinding.bind(v)
            binding.tvRowSeat.text = complement.title
            // A price of 50 with quantity 2 shows as $50.00  x2; the .00 is appended literally.
            binding.tvSeatAmount.text = "$${complement.price}.00  x$quantity"
        }
    }

}
