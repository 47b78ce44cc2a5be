/*
 * Shows the full details of one store order passed in through the intent. It fills the header,
 * shipping, totals and status views from that order during onCreate, and hands the product list to
 * OrderProductAdapter. It also sets up the email and phone buttons, which open other apps for the
 * store. Callers launch it through start, which stores the order under the same key the activity
 * reads back.
 */
package com.sollezo.core.ui.orders.store

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityOrderDetailsBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.formatISODate
import com.sollezo.core.extensions.withClickableSpan
import com.sollezo.core.models.StoreOrder

class OrderDetailsActivity : AppCompatActivity() {

  private lateinit var binding: ActivityOrderDetailsBinding

  /**
   * Read through the argument delegate with ARG_ORDER, the key that start writes, so the activity
   * expects to be opened with that extra.
   */
  private val storeOrder by argument<StoreOrder>(ARG_ORDER)

  /**
   * Lazy, so the products are only read when onCreate assigns the adapter.
   */
  private val orderProductAdapter: OrderProductAdapter by lazy {
    OrderProductAdapter(storeOrder.products)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityOrderDetailsBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.toolbar.setNavigationOnClickListener {
      onBackPressed()
    }

    binding.tvOrderNumber.text = "No. de Pedido: ${storeOrder.reference}"
    binding.tvDate.text = storeOrder.updatedAt.formatISODate("dd MMMM yyyy")
    binding.rvOrderProducts.adapter = orderProductAdapter
    // An order that has tracking is shown as sent, and one without tracking is shown as paid, the
    // same rule StoreOrderAdapter uses.
    binding.tvStatus.text = getString(
      if (storeOrder.tracking != null) R.string.store_order_status_sent else R.string.store_order_status_paid
    )

    storeOrder.shippingAddress.let { shipping ->
      binding.tvName.text = "${shipping.firstName} ${shipping.lastName}"
      binding.tvShippingInfo.text =
        "${shipping.address1} ${shipping.address2 ?: ""}\n${shipping.zipCode} ${shipping.city}, ${shipping.state}, ${shipping.country}\n${shipping.phone}"
    }

    // Only the first transaction whose status is "paid" fills the amounts. If there is none, these
    // four views keep their layout text. String.format follows the default locale, so a subtotal
    // of 12.5 shows as "$12.50", or as "$12,50" where the comma is the decimal sign.
    storeOrder.transactions.firstOrNull { it.status == "paid" }?.let { transaction ->
      binding.tvSubtotal.text = String.format("$%.2f", transaction.subtotal)
      binding.tvShippingFee.text = String.format("$%.2f", transaction.shippingFee)
      binding.tvTotal.text = String.format("$%.2f", transaction.total)
      binding.tvPaymentProviderMethod.text = transaction.providerMethodName
    }

    // Takes the theme's primary colour attribute and falls back to bm_colorPrimary. Any exception
    // gives null, and recycle runs in both cases because it follows the try expression.
    val primaryColor = theme.obtainStyledAttributes(R.styleable.SollezoCoreStyleAttributes).run {
      try {
        getColor(
          R.styleable.SollezoCoreStyleAttributes_bm_primary_color,
          ContextCompat.getColor(this@OrderDetailsActivity, R.color.bm_colorPrimary)
        )
      } catch (e: java.lang.Exception) {
        null
      }.also {
        recycle()
      }
    }

    // With a null colour, the contact message is left as the layout sets it.
    if (primaryColor != null) {
      binding.tvStoreContactMessage.text = SpannableString(
        getString(R.string.store_contact_message_holder, storeOrder.store.name)
      ).withClickableSpan(
        storeOrder.store.name,
        color = primaryColor
      ) {
      }
    }

    binding.btnSendEmail.setOnClickListener {
      Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:${storeOrder.store.email}")
      }.also {
        // If no app handles the mailto intent, the exception is caught and the tap does nothing.
        try {
          startActivity(it)
        } catch (e: ActivityNotFoundException) {
        }
      }
    }

    binding.btnContact.setOnClickListener {
      Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:${storeOrder.store.phone}")
      }.also {
        try {
          startActivity(it)
        } catch (e: ActivityNotFoundException) {
        }
      }
    }
  }

  companion object {

    private const val ARG_ORDER = "ORDER"

    /**
     * This is the entry point that puts the order in the extra this activity reads back.
     */
    @JvmStatic
    fun start(
      callingActivity: FragmentActivity,
      storeOrder: StoreOrder
    ) {
      callingActivity
        .startActivity(
          Intent(callingActivity, OrderDetailsActivity::class.java)
            .putExtra(ARG_ORDER, storeOrder)
        )
    }
  }
}
