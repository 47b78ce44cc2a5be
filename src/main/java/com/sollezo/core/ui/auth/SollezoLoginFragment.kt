/*
 * Runs a phone-number login screen. It loads a country list from a raw JSON resource, moves the
 * configured default country to the top, and lets the user pick a country and a message channel
 * (WhatsApp or SMS). The send button is enabled only while the number length suits the chosen
 * country. Sending stores the full number in preferences, shows a loading dialog and calls
 * accountViewModel.signInPhone. An auth code in the reply opens BM_Validate_code for a result, and
 * a RESULT_OK from it finishes the host activity with RESULT_OK.
 */
package com.sollezo.core.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentBmLoginBinding
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.models.Country
import com.sollezo.core.ui.dialogs.OptionsManager
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.core.viewmodels.PhoneLoginViewModel
import com.facebook.CallbackManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class SollezoLoginFragment : Fragment() {
    companion object {
        const val ARG_SHOW_BACK = "SHOW_BACK"
        fun newInstance(showBack: Boolean = false) =
                SollezoLoginFragment().withArguments(ARG_SHOW_BACK to showBack)

        const val publicKey = "publicKey"

        /**
         * Passed to startActivityForResult for the validation screen and matched in
         * onActivityResult to recognise its result.
         */
        const val REQUEST_CODE_PHONE_AUTHENTICATION = 80

        /**
         * Keys for the validation screen's intent extras. AUTH and auth hold the same string, as
         * do PHONE and phone, so either spelling reads the same extra.
         */
        const val AUTH = "auth"
        const val PHONE = "phone"
        const val auth = "auth"
        const val phone = "phone"
        const val typeMsg = "typeMsg"
    }

    private var _binding: FragmentBmLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val accountViewModel by viewModel<AccountViewModel>()

    /**
     * sharedViewModel scopes these to the host activity, so the chosen country outlives this
     * fragment's view.
     */
    private val dialogViewModel by sharedViewModel<SollezoDialogViewModel>()

    private val phoneLoginViewModel by sharedViewModel<PhoneLoginViewModel>()

    /**
     * Read once when the fragment is constructed. If it is null or matches no country's phone
     * code, no country is moved to the top or preselected.
     */
    private val defaultPhoneCountryCode: String? =
            KoinJavaComponent.getKoin().getProperty("DEFUALT_PHONE_COUNTRY_CODE")

    /**
     * Only receives activity results forwarded from onActivityResult; nothing else in this
     * fragment registers with it.
     */
    private val callbackManager =  CallbackManager.Factory.create()

    /**
     * Channel sent with the sign-in request and forwarded to the validation screen. It starts as
     * "whatsapp" and the radio group listener keeps it in step.
     */
    private var selectedTypeMsg = "whatsapp"

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBmLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
        // The TypeToken keeps the generic Map type, which Gson needs to build Country values
        // rather than untyped maps.
        val type = object : TypeToken<Map<String, Country>>() {}.type
        val bf =
                BufferedReader(
                    InputStreamReader(resources.openRawResource(R.raw.phone_countries))
                )
        // use closes the reader after parsing. Only the map values are kept, in a mutable list so
        // the default country can be moved.
        val countries = bf.use { Gson().fromJson<Map<String, Country>>(it, type) }.values.toMutableList()

        // Move the default country to the top of the list
        val defaultCountry=countries.find { it.phone==defaultPhoneCountryCode }
        // With a default of "52", the matching country is removed, inserted at index 0 and shown
        // as its emoji followed by "+52".
        defaultCountry?.let{ country ->
            countries.remove(country)
            countries.add(0,country)
            binding.otpCountryCode.text = "${country.emoji} +${country.phone}"
            phoneLoginViewModel.country=country
        }
        // Select country
        binding.otpCountryCode.setOnClickListener {
            // Shows the list with the current country preselected; each row reads as emoji, name
            // and +code. On a pick, the label, the view model and the send button state are all
            // updated.
            dialogViewModel.showOptionsDialog(
                    requireActivity(),
                    OptionsManager(
                            countries.toList(),
                            phoneLoginViewModel.country,
                            { "${it.emoji} ${it.name}    +${it.phone}" }
                    ) {
                        binding.otpCountryCode.text = "${it.emoji} +${it.phone}"
                        phoneLoginViewModel.country = it
                        binding.btnSendSms.isEnabled =
                                isAValidPhoneNumber(
                                        phoneLoginViewModel.country,
                                        binding.otpPhone.text.toString()
                                ) && (binding.rbSms.isChecked || binding.rbWhatsapp.isChecked)
                    }
            )
        }
        // Sets the starting button state when WhatsApp is checked from the layout. If it is not,
        // the button keeps its layout state until the text or radio selection changes.
        if (binding.rbWhatsapp.isChecked) {
            selectedTypeMsg = "whatsapp"
            binding.btnSendSms.isEnabled =
                    isAValidPhoneNumber(
                            phoneLoginViewModel.country,
                            binding.otpPhone.text.toString()
                    )
        }

        // Enable the send button on text field change
        binding.otpPhone.addOnTextChanged {
            // Requires both a valid length for the current country and a checked channel.
            binding.btnSendSms.isEnabled =
                    isAValidPhoneNumber(phoneLoginViewModel.country, it) &&
                            (binding.rbSms.isChecked || binding.rbWhatsapp.isChecked)
        }

        binding.btnSendSms.setOnClickListener {
            login()
        }

        // Select sms or whatsapp
        binding.rgMain.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // A channel is necessarily checked here, so only the number is validated.
                R.id.rbWhatsapp -> {
                    selectedTypeMsg = "whatsapp"
                    binding.btnSendSms.isEnabled =
                            isAValidPhoneNumber(
                                    phoneLoginViewModel.country,
                                    binding.otpPhone.text.toString()
                            )

                }
                R.id.rbSms -> {
                    selectedTypeMsg = "sms"
                    binding.btnSendSms.isEnabled =
                            isAValidPhoneNumber(
                                    phoneLoginViewModel.country,
                                    binding.otpPhone.text.toString()
                            )
                }
            }
        }
    }

    private fun setUI(){
        // The version label is looked up in the host activity's layout, not in this fragment's
        // binding.
        getAppVersionAndCode()?.let{
            val txvVersion = requireActivity().findViewById<TextView>(R.id.tvAppVersion)
            txvVersion.visibility=View.VISIBLE
            txvVersion.text =  it
        }
    }

    /**
     * For example, build code "42" and version "1.3" give "42 (1.3)". If either property is null
     * or empty, the label is hidden and null is returned.
     */
    private fun getAppVersionAndCode():String?{
        val appBuildCode:String? = getKoin().getProperty("APPLICATION_BUILD_CODE")
        val appVersion: String? = getKoin().getProperty("APPLICATION_VERSION")
        if(appVersion.isNullOrEmpty() || appBuildCode.isNullOrEmpty()) {
            requireActivity().findViewById<TextView>(R.id.tvAppVersion).visibility=View.GONE
        } else{
            return "$appBuildCode ($appVersion)"
        }
        return null
    }

    private fun login() {
        // Builds "+" plus the country code plus the typed digits, for example "+52" and
        // "5512345678" give "+525512345678".
        var telefono = "+${phoneLoginViewModel.country?.phone}"
        telefono += binding.otpPhone.text

        if (telefono.isNotBlank()) {
            // The number is saved to the private "USER_LOGIN" preferences before the request,
            // whatever its outcome.
            val editor =
                requireActivity().getSharedPreferences("USER_LOGIN", Context.MODE_PRIVATE).edit()
            editor.putString(
                "USER_LOGIN_PHONE_NUMBER", telefono
            )
            editor.apply()
            val loadingDialog: DialogFragment =
                LoadingScreen.getInstance(getString(R.string.loging))
            // Shown on the activity's fragment manager and dismissed in the sign-in callback. Any
            // earlier error text is cleared first.
            loadingDialog.show(requireActivity().supportFragmentManager, "")
            binding.tvErro.text = ""
            binding.tvErro.visibility = View.GONE

            // Api login phone request
            accountViewModel.signInPhone(telefono, selectedTypeMsg) {
                // The callback can arrive after the fragment is detached, and then the binding
                // must not be touched.
                if (!isAdded) {
                    return@signInPhone
                }

                loadingDialog.dismiss()
                // A non-empty error is shown inline. Otherwise an auth code launches validation
                // with the code, the full number and the channel. With no auth code, nothing
                // visible changes.
                if (it.error != null && it.error!!.isNotEmpty()) {
                    binding.tvErro.visibility = View.VISIBLE
                    binding.tvErro.text = it.error.toString()
                } else {
                    it.response?.auth?.let { authCode ->
                        context?.let {
                            startActivityForResult(
                                Intent(it, BM_Validate_code::class.java)
                                    .putExtra(AUTH, authCode)
                                    .putExtra(phone, telefono)
                                    .putExtra(typeMsg, selectedTypeMsg),
                                REQUEST_CODE_PHONE_AUTHENTICATION
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Check if a phone number is correct
     * @param country selected country, whose phone code is checked, example "52"
     * @param phone string phone number without country code
     * @return true if the phone number is correct, false if not
     */
    private fun isAValidPhoneNumber(country: Country?, phone: String): Boolean {
        // Length counts characters, not digits. Code "52" needs exactly 10, so "5512345678"
        // passes. Any other code accepts 8 to 12 characters. A null country always fails.
        country ?: return false
        val phoneSizeCount = phone.length
        if (country.phone == "52") {
            return phoneSizeCount == 10
        } else if (phoneSizeCount < 8 || phoneSizeCount >= 13) {
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go to the callback manager before this fragment handles its own request code.
        this.callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        // Any other code or result leaves the user on this screen.
        if (requestCode == REQUEST_CODE_PHONE_AUTHENTICATION && resultCode == Activity.RESULT_OK) {
            activity?.let {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }
}
