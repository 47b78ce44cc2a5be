/*
 * Shows the pre-sale tickets held for one event and sends the user on to add more or to buy them.
 * When the account user is observed, the activity asks PreSaleViewModel to load tickets for the
 * event id. The preSaleTickets stream then fills PreSaleTicketAdapter and switches the empty text
 * and the continue button. Results from the add and purchase screens arrive in onActivityResult,
 * which either reloads the list or passes RESULT_OK back to the activity that called start().
 */
package com.sollezo.tickets.ui.presale

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.tickets.databinding.ActivityPreSaleBinding
import com.sollezo.tickets.models.BMEvent
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.ui.purchase.PurchaseActivity
import com.sollezo.tickets.viewmodels.PreSaleViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreSaleActivity : AppCompatActivity() {

    private val accountViewModel by viewModel<AccountViewModel>()
    private val preSaleViewModel by viewModel<PreSaleViewModel>()

    /**
     * Keyed by ARG_EVENT, the same key start() uses when it puts the event in the intent.
     */
    private val event: BMEvent by argument(ARG_EVENT)
    private lateinit var binding: ActivityPreSaleBinding

    private val preSaleTicketAdapter by lazy { PreSaleTicketAdapter() }
    /**
     * Set the first time an empty list opens the add screen, so that screen opens by itself at
     * most once. It is kept only in memory, so a recreated activity starts again from false.
     */
    private var addPreSaleTicketOpened: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreSaleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lets the content draw under the system bars, which is why the insets listener below
        // sizes and pads views by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val statusBarOverlay = binding.statusBarOverlay
        // Makes the status-bar overlay as tall as the top inset and pads the bottom of the root by
        // the navigation-bar inset. The insets are returned unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            statusBarOverlay.updateLayoutParams { height = statusBarInsets.top }
            statusBarOverlay.requestLayout()
            view.setPadding(0, 0, 0, navigationBarInsets.bottom)
            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.tvTitle.text = event.name
        binding.rvPreSaleTickets.adapter = preSaleTicketAdapter
        binding.btnAdd.setOnClickListener {
            AddPreSaleTicketActivity.start(this, event)
        }

        binding.btnContinue.setOnClickListener {
            PurchaseActivity.start(this, PurchaseInput(event.id.toString(), true))
        }

        with(preSaleViewModel) {
            preSaleTickets.nonNullObserve(this@PreSaleActivity) {
                binding.progressBar.visibility = View.GONE
                // An empty list opens the add screen only if it has not been opened before, so
                // returning from it with nothing added does not reopen it.
                if (it.isEmpty() && !addPreSaleTicketOpened) {
                    AddPreSaleTicketActivity.start(this@PreSaleActivity, event)
                    addPreSaleTicketOpened = true
                }
                preSaleTicketAdapter.preSaleTickets = it
                // The sum of available counts decides the button: items with 0 and 2 sum to 2,
                // which enables it. All zeros, or an empty list, sum to 0 and disable it.
                binding.btnContinue.isEnabled = it.sumOf { item -> item.available } > 0
                binding.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }

        // Each non-null user emission loads the tickets again, so loading waits until a user is
        // known.
        accountViewModel.user.nonNullObserve(this) {
            getPreSaleTickets()
        }
    }

    private fun getPreSaleTickets() {
        preSaleViewModel.getPreSaleTickets(event.id.toString()) { (result, error) ->
            result?.let {
                setResult(Activity.RESULT_OK)
                finish()
            }
            // The check skips showing the dialog fragment while the activity is finishing or
            // destroyed. The dialog's only button closes this screen.
            if (error != null && !isFinishing && !isDestroyed) {
                BMGenericDialogFragment.newInstance(
                    DialogSettings(
                        type = DialogType.ALERT,
                        message = error,
                        positiveButton = DialogButton("Aceptar") { finish() }
                    )
                ).show(supportFragmentManager, BMGenericDialogFragment.TAG)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Only RESULT_OK is handled. A confirmed add reloads the list, and a completed
                // purchase hands RESULT_OK back to the caller and closes this screen.
                AddPreSaleTicketActivity.REQUEST_CODE_ADD_EVENT -> getPreSaleTickets()
                PurchaseActivity.REQUEST_CODE_PURCHASE -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    companion object {
        private const val ARG_EVENT = "EVENT"

        fun start(callingActivity: FragmentActivity?, event: BMEvent) {
            callingActivity?.let { activity ->
                val intent = Intent(activity, PreSaleActivity::class.java)
                    .putExtra(ARG_EVENT, event)
                // Started for result, so the setResult(RESULT_OK) calls in this activity reach the
                // calling activity.
                activity.startActivityForResult(intent, 45086)
            }
        }
    }
}
