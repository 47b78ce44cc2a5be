/*
 * Runs the code-entry step after the number is sent. It shows the phone number held by the shared
 * PhoneLoginViewModel and focuses the PIN field. Next is enabled only when exactly 6 characters
 * are entered. Back, resend and next each call the view model, which handles navigation and
 * verification.
 */
package com.sollezo.core.ui.auth.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.databinding.FragmentBmPhoneValidationBinding
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.viewmodels.PhoneLoginViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BMPhoneValidationFragment : Fragment() {
    private var _binding: FragmentBmPhoneValidationBinding? = null
    /**
     * The !! throws if the binding is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val phoneLoginViewModel: PhoneLoginViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBmPhoneValidationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            // Back does not finish the activity; it asks the shared view model to return to the
            // number form.
            phoneLoginViewModel.goToForm()
        }

        binding.tvPhone.text = phoneLoginViewModel.phoneNumber
        // Focus goes to the PIN field so typing can start at once.
        binding.pinView.requestFocus()

        // Length must equal 6: five or seven characters both leave next disabled.
        binding.pinView.addOnTextChanged { text ->
            binding.btnNext.isEnabled = text.length == 6
        }

        binding.btnResendCode.setOnClickListener {
            phoneLoginViewModel.resendPhone()
        }

        binding.btnNext.setOnClickListener {
            // The code is submitted exactly as typed.
            phoneLoginViewModel.verifyPhone(binding.pinView.text.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view.
        _binding = null
    }
}
