/*
 * Bottom sheet that collects a card security code and writes the result into the PurchaseViewModel
 * shared with other screens. Watching the selected card brand sets how many digits are allowed and
 * shows the stored card number. The submit button is enabled only when exactly that many digits
 * are entered. Submitting saves the code, moves the purchase step to Confirmation and closes the
 * sheet. The view binding is only valid between onCreateView and onDestroyView.
 */
package com.sollezo.tickets.ui.cards

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.tickets.databinding.FragmentBmCardSecurityCodeBinding
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class BMCardSecurityCodeFragment : BottomSheetDialogFragment() {

    // region Properties
    private var _binding: FragmentBmCardSecurityCodeBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView, because the backing field is
     * null then.
     */
    private val binding get() = _binding!!

    /**
     * sharedViewModel returns the activity-scoped instance, so brand, card number and purchase
     * step are the same values other screens read and write.
     */
    private val purchaseViewModel by sharedViewModel<PurchaseViewModel>()
    // endregion


    // region Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBmCardSecurityCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        purchaseViewModel.selectedCardBrand.observe(viewLifecycleOwner) {
            // The check ignores case, so "American Express" gives 4 digits, while null or any
            // other brand gives 3.
            val cvvNumber = if (it?.equals("american express", ignoreCase = true) == true) {
                4
            } else {
                3
            }
            val mockedCardNumber = purchaseViewModel.selectedCardNumber.value ?: ""
            binding.tvCardNumber.text = mockedCardNumber
            // LengthFilter blocks typing past cvvNumber characters, so the button only enables at
            // exactly that length.
            binding.tiCvv.filters = arrayOf(InputFilter.LengthFilter(cvvNumber))
            binding.tiCvv.addOnTextChanged {
                binding.btnSubmit.isEnabled = it.length == cvvNumber
            }

            binding.tilCvv.requestFocus()

            binding.btnSubmit.setOnClickListener {
                purchaseViewModel.saveCvv(binding.tiCvv.text.toString())
                // Setting the step notifies its observers, and the sheet then closes itself.
                purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field keeps the fragment from holding destroyed views.
        _binding = null
    }
    // endregion


    companion object {
        // region Companion Methods
        @JvmStatic
        fun newInstance() = BMCardSecurityCodeFragment()
        // endregion
    }
}
