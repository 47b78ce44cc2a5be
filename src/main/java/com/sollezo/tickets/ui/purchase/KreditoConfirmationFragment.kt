/*
 * Reads the shared purchase state: it fills the event name and the formatted reservation code once
 * the reservation is set, then takes over the purchase screen's button so that it reads close and
 * finishes the activity.
 */
package com.sollezo.tickets.ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.tickets.R
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Shown when a web payment comes back pending (a credit or transfer the provider still has to
 * settle): the purchase stays open under its reservation code, and the button closes the screen.
 */
class KreditoConfirmationFragment : Fragment() {

    /**
     * sharedViewModel scopes this to the activity, so it sees the same reservation the earlier
     * purchase steps held.
     */
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_kredito_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, even
        // if the fragment lives on.
        purchaseViewModel.reservation.nonNullObserve(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvPendingEvent).text = it.event.name
            // The reservation code fills the placeholder of the string resource.
            view.findViewById<TextView>(R.id.tvPendingCode).text = getString(R.string.tickets_payment_pending_code, it.code)
        }
        // Assigning value replaces whatever the previous step set; textVisible false hides the
        // screen's text. The trailing lambda is the button's action, and finishing the activity
        // ends the whole purchase flow, not just this fragment.
        purchaseViewModel.uiController.value = PurchaseUIController(
            textVisible = false,
            buttonEnabled = true,
            buttonText = getString(R.string.bm_purchase_close),
        ) { requireActivity().finish() }
    }

    companion object {
        @JvmStatic
        fun newInstance() = KreditoConfirmationFragment()
    }
}
