/*
 * Lets the user choose seats from one order and passes them to the transfer screen, closing with
 * RESULT_OK once that screen reports success. The order comes from the intent extra that
 * newInstance writes under ARG_ORDER. onCreate builds the seat adapter, whose callbacks read and
 * write the shared selectedSeatIDs set, and then fills the header. Each toggle changes that set
 * and runs setSendStatusButton again, so the button and the counter follow the selection. The
 * transfer screen is started with REQUEST_TRANSFER, and onActivityResult checks for that same
 * code.
 */
package com.sollezo.core.ui.orders.abono

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityTransferAbonoSelectBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.models.UserOrders
import com.sollezo.core.ui.orders.abono.recyclerviews.TransferAbonoListAdapter
import com.sollezo.core.ui.orders.tickets.TransferFragment

class TransferAbonoSelectActivity : AppCompatActivity() {

    companion object {
        const val ARG_ORDER = "ARG_ORDER"
        /**
         * Passed to TransferFragment.start and checked again in onActivityResult; the two must
         * match for this screen to close after a transfer.
         */
        const val REQUEST_TRANSFER = 11

        fun newInstance(context: Context, order: UserOrders) {
            // The order goes in under ARG_ORDER, the key the order delegate below reads back.
            val intent = Intent(context, TransferAbonoSelectActivity::class.java).apply {
                putExtra(ARG_ORDER, order)
            }
            context.startActivity(intent)
        }

    }

    /**
     * Resolved through the argument delegate with the same ARG_ORDER key that newInstance uses.
     */
    private val order: UserOrders by argument(ARG_ORDER)

    private lateinit var binding: ActivityTransferAbonoSelectBinding
    private lateinit var adapter: TransferAbonoListAdapter

    /**
     * Ids of the checked seats. Being a set, checking a seat twice adds no duplicate. It is shared
     * by the adapter callbacks, the transfer button and setSendStatusButton.
     */
    private val selectedSeatIDs = mutableSetOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransferAbonoSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Content is drawn under the system bars, which is why the overlay below has to take the
        // status bar height.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // El overlay toma la altura de la status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            binding.statusBarOverlay.updateLayoutParams { height = topInset }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        setInitialState()
        initUI()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request closes the screen; a cancel or another request
        // code keeps the current selection.
        if (requestCode == REQUEST_TRANSFER && resultCode == RESULT_OK) {
            // Passes the success on to whatever opened this screen.
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun setInitialState() {
        // isSelected lets recycled rows restore their checkbox from the set; onToggle adds or
        // removes the id and refreshes the button.
        adapter = TransferAbonoListAdapter(
            items = order.seats,
            isSelected = { seatId -> seatId in selectedSeatIDs },
            onToggle = { seat, checked ->
                if (checked) selectedSeatIDs.add(seat.id) else selectedSeatIDs.remove(seat.id)
                setSendStatusButton()
            }
        )
        binding.rvSeats.adapter = adapter
        binding.clBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnTransfer.setOnClickListener {
            // Extra guard, in addition to the button being disabled while nothing is selected.
            if (selectedSeatIDs.isEmpty()) return@setOnClickListener
            // For example, with seats 4 and 9 checked in that order, seatsIDs is [4, 9] and count
            // is 2. seatID is fixed at 0, and order.id goes in as both purchaseID and orderId.
            TransferFragment.start(
                context = this,
                seatID = 0,
                seatsIDs = selectedSeatIDs.toTypedArray(),
                count = selectedSeatIDs.size,
                eventID =order.event.id,
                purchaseID = order.id,
                resale = order.resale,
                orderId = order.id,
                isMultipleTransferActive = false,
                requestCode = REQUEST_TRANSFER,
                isSeassonChangeOwner = true

            )
        }
        // Runs once at start, while the set is still empty, so the button begins disabled and grey
        // with the counter hidden.
        setSendStatusButton()
    }

    private fun initUI() {
        binding.tvName.text = order.event.name
        binding.tvOrder.text = order.id.toString()
    }

    private fun setSendStatusButton() {
        val hasSelection = selectedSeatIDs.isNotEmpty()
        binding.btnTransfer.isEnabled = hasSelection

        if (hasSelection) {
            binding.tvTotalPay.visibility = View.VISIBLE
            // Shows the number of chosen seats, for example "3" when three are checked.
            binding.tvTotalPay.text = "${selectedSeatIDs.size}"
            binding.btnTransfer.backgroundTintList = ContextCompat.getColorStateList(this, R.color.bm_colorAccent
            )

        } else {

            binding.tvTotalPay.visibility = View.GONE
            binding.btnTransfer.backgroundTintList = ContextCompat.getColorStateList(this,R.color.gray_buttons
            )

        }
    }

}
