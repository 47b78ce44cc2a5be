/*
 * Lists the products of one order as rows that each hold the product image, name, brand, quantity,
 * option and price. The list is fixed when the adapter is built and uses one row type, so position
 * maps straight to an index.
 */
package com.sollezo.core.ui.orders.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.databinding.ItemStoreOrderProductBinding
import com.sollezo.core.models.StoreOrderItem
import com.bumptech.glide.Glide

class OrderProductAdapter(
  private val _orderProducts: List<StoreOrderItem>
) : RecyclerView.Adapter<OrderProductAdapter.OrderProductHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductHolder {
    return ItemStoreOrderProductBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    ).let {
      OrderProductHolder(it)
    }
  }

  override fun getItemCount() = _orderProducts.size

  override fun onBindViewHolder(holder: OrderProductHolder, position: Int) {
    holder.bind(_orderProducts[position])
  }

  inner class OrderProductHolder(private val binding: ItemStoreOrderProductBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(orderProduct: StoreOrderItem) {
      // Glide is bound to the row's context and loads the image into ivProduct, replacing whatever
      // a recycled row showed.
      Glide.with(binding.root.context).load(orderProduct.image).into(binding.ivProduct)
      binding.tvProduct.text = orderProduct.productName
      binding.tvBrand.text = String.format("Marca: %s", orderProduct.vendor)
      // Quantity 3 shows as "3x", and the price uses the same default-locale "$%.2f" format as the
      // details screen.
      binding.tvQuantity.text = String.format("%dx", orderProduct.quantity)
      binding.tvOptions.text = orderProduct.variantName
      binding.tvPrice.text = String.format("$%.2f", orderProduct.price)
    }
  }
}
