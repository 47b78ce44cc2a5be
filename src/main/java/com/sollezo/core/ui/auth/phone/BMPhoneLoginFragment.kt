/*
 * Runs the phone-number entry step of login. It reads a country list from a raw JSON resource,
 * moves the configured default country to the top and preselects it, then lets the user pick
 * another country from an options dialog. The send button is enabled only when a country is set
 * and the typed number has at least 9 characters. The chosen country and the number go to a
 * PhoneLoginViewModel that is shared with the activity, which starts verification.
 */
package com.sollezo.core.ui.auth.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentBmPhoneLoginBinding
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.models.Country
import com.sollezo.core.ui.dialogs.OptionsManager
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.PhoneLoginViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent

class BMPhoneLoginFragment : Fragment() {
    private var _binding: FragmentBmPhoneLoginBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! throws.
     */
    private val binding get() = _binding!!
    private val dialogViewModel: SollezoDialogViewModel by sharedViewModel()
    /**
     * sharedViewModel gives the activity-scoped instance, so the country and number set here are
     * the same ones the validation screen reads.
     */
    private val phoneLoginViewModel: PhoneLoginViewModel by sharedViewModel()
    /**
     * Read once when the fragment is built. If no country's phone matches it, nothing is
     * preselected and send stays disabled until the user picks a country.
     */
    private val defaultPhoneCountryCode = KoinJavaComponent.getKoin().getProperty<String>("DEFUALT_PHONE_COUNTRY_CODE")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBmPhoneLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The JSON is an object keyed by strings. Only the map's values are kept, in the order the
        // map yields them, and the list is mutable so the default can be moved.
        val countries = BufferedReader(InputStreamReader(resources.openRawResource(R.raw.phone_countries))).use { reader ->
            Gson()
                .fromJson<Map<String, Country>>(
                    reader,
                    object : TypeToken<Map<String, Country>>() {}.type
                )
        }.values.toMutableList()

        // Put the configured default country first and preselect it
        countries
            .firstOrNull { it.phone == defaultPhoneCountryCode }
            ?.let { defaultCountry ->
                countries.remove(defaultCountry)
                // Removing before inserting keeps the default in the list only once, at index 0.
                countries.add(0, defaultCountry)
                binding.tvCountryCode.text = String.format(
                    "%s +%s",
                    defaultCountry.emoji,
                    defaultCountry.phone
                )
                // Setting the country here is what lets the text listener enable send without a
                // manual pick.
                phoneLoginViewModel.country = defaultCountry
            }

        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.tvCountryCode.setOnClickListener {
            // The dialog gets a copy of the list. The first lambda builds each row label and the
            // trailing lambda handles the pick.
            dialogViewModel.showOptionsDialog(
                requireActivity(),
                OptionsManager(
                    countries.toList(),
                    phoneLoginViewModel.country,
                    { country ->
                        String.format(
                            "%s %s    +%s",
                            country.emoji,
                            country.name,
                            country.phone
                        )
                    }
                ) { country ->
                    binding.tvCountryCode.text = String.format(
                        "%s +%s",
                        country.emoji,
                        country.phone
                    )
                    phoneLoginViewModel.country = country
                    // The text listener only runs when the text changes, so the rule is checked
                    // again here. For example, "123456789" typed before picking a country enables
                    // send now that the country is set.
                    binding.btnSend.isEnabled = binding.etPhone.text.toString().length >= 9
                }
            )
        }

        // Checked when the text changes; picking a country also refreshes the button.
        binding.etPhone.addOnTextChanged { text ->
            binding.btnSend.isEnabled = phoneLoginViewModel.country != null && text.length >= 9
        }

        binding.btnSend.setOnClickListener {
            // The raw field text is passed without trimming or adding the country prefix.
            phoneLoginViewModel.startPhoneNumberVerification(binding.etPhone.text.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping the destroyed view hierarchy.
        _binding = null
    }
}
