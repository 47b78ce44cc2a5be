/*
 * Shows one order's purchase details, picked by an int extra that the companion's starts method
 * puts on the intent. onCreate checks the id, lays the content out edge to edge, asks
 * UserOrdersViewModel to load the order and observes selectedOrder. Each non-null emission is
 * converted to UserOrders, stored in order, and the screen is rebuilt by setupUI, which runs
 * initUI first; a null emission closes the screen. The pay views open a browser page whose base is
 * picked from a Koin property.
 */
package com.sollezo.core.ui.orders.tickets

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityPurchaseDetailBinding
import com.sollezo.core.helpers.LinksHelper
import com.sollezo.core.helpers.toModel
import com.sollezo.core.models.UserOrders
import com.sollezo.core.viewmodels.UserOrdersViewModel
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class PurchaseDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPurchaseDetailBinding

    /**
     * Lazy, so the intent is read once on first use in onCreate; -1 is the fallback when the extra
     * is missing, which is why -1 can't be used as a real id.
     */
    private val orderId by lazy {
        intent.getIntExtra(ARG_ORDER_ID, -1)
    }

    /**
     * Assigned only inside the selectedOrder observer just before setupUI, so every method that
     * reads it must run after the first non-null emission.
     */
    private lateinit var order: UserOrders

    private val ordersViewModel: UserOrdersViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops before inflating the layout, so binding stays uninitialized on this path.
        if (orderId == -1) {
            finish()
            return
        }

        binding = ActivityPurchaseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With this off, the app draws behind the status and navigation bars, which is why the
        // inset listener below is needed.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Adjust top inset so header aligns under status bar, and reserve bottom space for system nav
        val statusBarOverlay = binding.statusBarOverlay
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // set overlay height to status bar height so content under it is not covered
            (statusBarOverlay.layoutParams as ViewGroup.LayoutParams).height = statusBarInsets.top
            statusBarOverlay.layoutParams = statusBarOverlay.layoutParams
            statusBarOverlay.requestLayout()

            // pad root bottom so content isn't hidden behind navigation bar
            v.setPadding(0, 0, 0, navBarInsets.bottom)
            // Returned unconsumed so child views still receive the same insets.
            insets
        }

        ordersViewModel.getOrderById(orderId)
        // The observer can fire more than once; setupUI sets every view's state again each time,
        // so a later emission fully replaces the earlier one.
        ordersViewModel.selectedOrder.observe(this) { orderEntity ->
            if (orderEntity == null) finish()
            else {
                order = orderEntity.toModel()
                setupUI()
            }

        }
    }

    /**
     * Both branches set visibility explicitly, so an order whose isPaid changes between emissions
     * doesn't keep stale payment views.
     */
    private fun setupUI() {
        initUI()
        if (order.isPaid) {
            binding.tvPendingPay.visibility = View.GONE
            binding.btnPay.visibility = View.GONE
            binding.tvTotalPay.visibility = View.GONE
            (binding.tvName.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
            binding.linePayments.visibility = View.GONE
            binding.tvQuantityPays.visibility = View.GONE
            binding.tvPayments.visibility = View.GONE
            binding.rvPays.visibility = View.GONE
        } else {
            binding.tvPendingPay.visibility = View.VISIBLE
            binding.btnPay.visibility = View.VISIBLE
            binding.tvTotalPay.visibility = View.VISIBLE
            binding.linePayments.visibility = View.VISIBLE
            binding.tvQuantityPays.visibility = View.VISIBLE
            binding.tvPayments.visibility = View.VISIBLE
            binding.rvPays.visibility = View.VISIBLE
            // The count shown is the size of the payments list, not a sum of amounts.
            binding.tvQuantityPays.text = order.payments.size.toString()
            binding.rvPays.layoutManager = LinearLayoutManager(this)
            binding.rvPays.adapter = PaymentsAdapter(order.payments)
            binding.tvTotalPay.text = formatDecimal(order.balance)
        }
        binding.tvName.text = order.event.name
        binding.tvDate.text = checkDate()
        binding.tvOrder.text = order.id.toString()
        binding.tvStatus.text = getString(if (order.isPaid) R.string.paid else R.string.outstanding)
        binding.tvTypeOfPay.text = getString(
            if (order.creditPayment > 0) R.string.credit else R.string.payment_complete
        )
        // createdAt is treated as Unix seconds; see convertUnixTime.
        binding.tvDateOfBuy.text = convertUnixTime(order.createdAt.toLong())
        binding.tvSubTotal.text = formatDecimal(order.subtotal)
        binding.tvComision.text = formatDecimal(order.fee)
        binding.tvTotal.text = formatDecimal(order.total)
        binding.tvQuantitySeats.text = order.seats.size.toString()
        binding.rvSeats.layoutManager = LinearLayoutManager(this)
        binding.rvSeats.adapter = DetailsAdapter(order.seats)

        binding.ivCancel.setOnClickListener { onBackPressed() }
        // The lambda reads order at click time, so it uses the latest order from the observer.
        binding.btnPay.setOnClickListener { openNavWeb(order.id.toString()) }
        binding.tvTotalPay.setOnClickListener { openNavWeb(order.id.toString()) }

    }

    private fun initUI() {
        if (order.comment.isNullOrEmpty()) {
            binding.tvCommentLayout.visibility = View.GONE
            binding.tvComment.visibility = View.GONE
        } else {
            binding.tvCommentLayout.visibility = View.VISIBLE
            binding.tvComment.visibility = View.VISIBLE
            binding.tvComment.text = order.comment
        }
        // Computed once per initUI call; the link is hidden when terms are null or empty, and the
        // listener checks the same flag again.
        val hasTerms = !order.terms.isNullOrEmpty()
        binding.tvTermsAndConditionsLink.isVisible = hasTerms
        binding.tvTermsAndConditionsLink.setOnClickListener {
            if (hasTerms) order.terms?.let { terms ->
                LinksHelper.openExternalUrl(this, terms)
            }
        }
    }

    private fun openNavWeb(order: String) {
        // A missing property gives null, and Kotlin's toBoolean on a null string is false, so the
        // production base is used unless the property equals "true", ignoring case.
        val development = getKoin().getProperty<String>("DEVELOPMENT").toBoolean()
        val urlBase = if (development) URL_BASE_DEV else URL_BASE_PROD
        val url = urlBase + order
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Uses the device locale's currency; for example, 12.5 under a US English locale gives
     * "$12.50".
     */
    private fun formatDecimal(number: Double): String {
        val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        return format.format(number)
    }

    private fun checkDate(): String {
        // Only 0 formats the event's date string and 2 returns fixed text; 1 and any other value
        // give an empty string.
        return when (order.event.dateless) {
            0 -> converDate(order.event.dateString.toString())
            1 -> ""
            2 -> "Por definir"
            else -> ""
        }
    }

    private fun converDate(date: String): String {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
        val spanishDateFormat = SimpleDateFormat("EEEE, d MMMM yyyy, HH:mm 'Hrs'", Locale.getDefault())
        // A parse failure or null result falls back to the current time, so a bad date string
        // shows now rather than failing.
        val dateString = runCatching { dateFormat.parse(date) }.getOrNull() ?: Date()
        return spanishDateFormat.format(dateString).uppercase(Locale.ROOT)
    }

    private fun convertUnixTime(time: Long): String {
        // Seconds are multiplied by 1000 because Date takes milliseconds; for example, 1_000
        // becomes 1_000_000 ms.
        val date = Date((time * 1000))
        return SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
            .format(date)
            .uppercase(Locale.ROOT)
    }

    companion object {
        const val ARG_ORDER_ID = "ORDER_ID"
        const val URL_BASE_DEV = "https://test.ticketapp.example/pago/orden/"
        const val URL_BASE_PROD = "https://ticketapp.example/pago/orden/"

        /**
         * Lets Java callers call starts directly on the class.
         */
        @JvmStatic
        fun starts(context: Context, orderId: Int) {
            context.startActivity(
                Intent(context, PurchaseDetailActivity::class.java).putExtra(
                    ARG_ORDER_ID, orderId
                )
            )
        }
    }
}
