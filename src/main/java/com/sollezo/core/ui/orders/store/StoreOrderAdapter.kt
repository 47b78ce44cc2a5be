/*
 * Shows store orders in two sections, each opened by a text header: untracked orders under the
 * ongoing title, then tracked ones under the last-orders title. setOrders rebuilds the flat items
 * list that the RecyclerView callbacks index by position. The view type that getItemViewType picks
 * decides which holder is inflated and which cast onBindViewHolder does. Tapping an order row
 * passes its StoreOrder to onOrderClick.
 */
package com.sollezo.core.ui.orders.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.databinding.ItemStoreOrderBinding
import com.sollezo.core.databinding.ItemStoreOrderHeaderBinding
import com.sollezo.core.extensions.formatISODate
import com.sollezo.core.models.StoreOrder

class StoreOrderAdapter(
  private val onOrderClick: (StoreOrder) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * A flat list of headers and orders, where each adapter position is an index into this list.
   */
  private val items = ArrayList<StoreOrderAdapterItem>()

  /**
   * Both headers are always added, even when a group is empty, and filter keeps the input order.
   * For example, A untracked and B, C tracked give [header, A, header, B, C], so the divider shows
   * on A and B but not on C.
   */
  fun setOrders(context: Context, orders: List<StoreOrder>) {
    items.clear()

    items += StoreOrderAdapterItem.Header(context.getString(R.string.ongoing_store_order))

    items += orders.filter { it.tracking == null }.map { StoreOrderAdapterItem.Order(it) }

    items += StoreOrderAdapterItem.Header(context.getString(R.string.last_store_orders))

    items += orders.filter { it.tracking != null }.map { StoreOrderAdapterItem.Order(it) }

    // The whole list is replaced, so every row is redrawn.
    notifyDataSetChanged()
  }

  /**
   * Header maps to 0 and order maps to 1, and these numbers must match onCreateViewHolder and the
   * casts in onBindViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is StoreOrderAdapterItem.Header -> 0
      is StoreOrderAdapterItem.Order -> 1
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> ItemStoreOrderHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
        HeaderHolder(it)
      }
      1 -> ItemStoreOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
        OrderHolder(it)
      }
      else -> throw IllegalStateException("View type not implemented")
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (val item = items[position]) {
      is StoreOrderAdapterItem.Header -> {
        (holder as HeaderHolder).bind(item.name)
      }
      is StoreOrderAdapterItem.Order -> {
        (holder as OrderHolder).bind(item.order, position)
      }
    }
  }

  inner class HeaderHolder(private val binding: ItemStoreOrderHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: String) {
      binding.root.text = header
    }
  }

  inner class OrderHolder(private val binding: ItemStoreOrderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(storeOrder: StoreOrder, position: Int) {
      // Tracked (shipped) orders are dimmed to 30% opacity, while ongoing ones stay fully opaque.
      binding.root.alpha = if (storeOrder.tracking != null) 0.3f else 1.0f

      // The listener closes over this bind's order, so a recycled row reports the order it
      // currently shows.
      binding.root.setOnClickListener {
        onOrderClick(storeOrder)
      }

      // Show the divider only on the first order right after a section header
      binding.headerDivider.visibility =
        if (items.getOrNull(position - 1) is StoreOrderAdapterItem.Header) View.VISIBLE else View.GONE
      binding.tvDate.text = storeOrder.updatedAt.formatISODate("dd MMM yyyy")
      binding.tvReference.text = String.format("Pedido: %s", storeOrder.reference)
      binding.tvTotal.text = String.format("$%.2f", storeOrder.total)
      binding.tvStatus.text = binding.root.context.getString(
        if (storeOrder.tracking != null) R.string.store_order_status_sent else R.string.store_order_status_paid
      )
    }
  }
}
