/*
 * Shows one unnumbered section and lets the user choose a seat count. Both view models are Koin
 * shared view models scoped to the host activity, so section, quantity and the purchase UI
 * controller are shared with the other purchase screens. When a section arrives, the fragment
 * fills its labels, wires the plus and minus buttons to the view model and resets the quantity to
 * 1. Each quantity value is turned into a PurchaseUIController written back to the view model.
 */
package com.sollezo.tickets.ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentUnnumberedSectionBinding
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UnnumberedSectionFragment : Fragment() {

    private val accountViewModel: AccountViewModel by sharedViewModel()
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()

    private var _binding: FragmentUnnumberedSectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUnnumberedSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        purchaseViewModel.section.nonNullObserve(this) { section ->
            binding.tvZone.text = section.zone?.name ?: ""
            binding.tvSection.text = section.name
            binding.tvSeatPrice.text = getString(R.string.price_holder_float, section.price)
            // Availability is shown unless the event explicitly disables it
            binding.tvAvailableSeats.text =
                if (purchaseViewModel.venue.value?.event?.showAvailability ?: 1 == 0) "" else
                    getString(
                        R.string.availability_holder,
                        section.availability
                    )
            binding.btnSubstract.setOnClickListener { purchaseViewModel.removeUnnumberedSeat() }
            binding.btnAdd.setOnClickListener { purchaseViewModel.addUnnumberedSeat() }
            // Every newly observed section starts again from one seat.
            purchaseViewModel.setQuantity(1)

            purchaseViewModel.lQuantity.nonNullObserve(this@UnnumberedSectionFragment) { seatCount ->
                binding.tvQuantity.text = seatCount.toString()
                // Example: price 12.5 and 3 seats give "$37.50"; with min 2, max 10 and multiple
                // 2, a count of 3 fails the step check and disables the button.
                purchaseViewModel.uiController.value = PurchaseUIController(
                    infoText = "SUBTOTAL (${seatCount})",
                    originalPrice = section.originalPrice?.times(seatCount)?.let {
                        String.format("$%.2f", it)
                    },
                    totalText = String.format("$%.2f", section.price * seatCount),
                    textVisible = true,
                    // Quantity must lie within the section's limits and match its step
                    buttonEnabled = seatCount <= section.max &&
                            seatCount >= section.min &&
                            seatCount % section.multiple == 0
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the view.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = UnnumberedSectionFragment()
    }
}
