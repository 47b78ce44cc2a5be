/*
 * Collects card details for a ticket purchase, checks them, and passes them to the payment
 * provider chosen in the shared PurchaseViewModel. Each keystroke is pushed into the view model as
 * a partial BMCardInfo. The observer of the merged cardInfo rebinds the purchase button and the
 * keyboard GO action, so both always validate the latest values. Once the number reaches eight
 * digits, those digits are sent to look up interest-free installment options (MSI), which are
 * filtered by the order total and offered in a dropdown. After validation passes, the provider
 * identifier picks the path: an OpenPay token, Stripe registration, or moving straight to the
 * confirmation step.
 */
package com.sollezo.tickets.ui.cards

import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.span
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentCardBinding
import com.sollezo.tickets.extensions.createToken
import com.sollezo.tickets.helpers.PaymentProcessors.CONEKTA
import com.sollezo.tickets.helpers.PaymentProcessors.FISERV_3DS
import com.sollezo.tickets.helpers.PaymentProcessors.OPENPAY_3DS
import com.sollezo.tickets.helpers.PaymentProcessors.OPENPAY_API
import com.sollezo.tickets.helpers.PaymentProcessors.STRIPE
import com.sollezo.tickets.helpers.PaymentProcessors.STRIPE_3DS
import com.sollezo.tickets.helpers.PaymentProcessors.VISA_CYBERSOURCE
import com.sollezo.tickets.helpers.getCardMethodsAmexSupported
import com.sollezo.tickets.models.BMCardInfo
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.models.TransactionProvider
import com.sollezo.tickets.ui.utils.ExpiryTextWatcher
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import kotlinx.coroutines.launch
import mx.openpay.android.Openpay
import mx.openpay.android.exceptions.OpenpayServiceException
import mx.openpay.android.exceptions.ServiceUnavailableException
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CardFragment : Fragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws outside that window.
     */
    private var _binding: FragmentCardBinding? = null
    private val binding get() = _binding!!
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private val dialogViewModel: SollezoDialogViewModel by sharedViewModel()
    /**
     * Read from the fragment arguments under ARG_IS_ADDING_CARD, which newInstance writes.
     */
    private val isAddingCard by argument<Boolean>(ARG_IS_ADDING_CARD)

    // Cache for API results
    private var lastFirst8Digits: String = ""
    private var lastCheckedLength: Int = 0

    /**
     * Inflates the binding without attaching it; the fragment manager adds the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive while the fragment instance
        // remains.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The last-name field and the save-card checkbox appear only for the Visa Cybersource and
        // Conekta providers, which validateForPurchase also makes require a last name.
        purchaseViewModel.selectedProvider.observe(viewLifecycleOwner) { provider ->
            val providerIsVisaCybersource = provider?.identifier == VISA_CYBERSOURCE.identifier
            val providerIsConekta = provider?.identifier == CONEKTA.identifier
            binding.tilLastnameHolder.visibility = if (providerIsVisaCybersource || providerIsConekta) View.VISIBLE else View.GONE
            binding.cbSaveCard.visibility = if (providerIsVisaCybersource || providerIsConekta) View.VISIBLE else View.GONE
        }

        val remember = getString(R.string.bm_remember_card)
        val security = getString(R.string.bm_security_number_message)
        // The checkbox shows two lines, and the span call gets the security sentence and the
        // secondary text color for it.
        binding.cbSaveCard.text =
            SpannableString("$remember\n$security")
                .span(
                    security,
                    color = ContextCompat.getColor(requireContext(), R.color.bm_secondaryText),
                )

        // Prefills from card data already in the view model, for example when returning to this
        // step. The text listeners are attached only after this, so these setText calls do not
        // reach them.
        purchaseViewModel.cardInfo.value?.let { cardInfo ->
            binding.tiCardHolder.setText(cardInfo.holder)
            binding.tiLastnameHolder.setText(cardInfo.lastName)
            binding.tiCardNumber.setText(cardInfo.number)
            binding.tiExpiration.setText(cardInfo.expiration)
            binding.tiCvv.setText(cardInfo.cvv)
        }

        binding.tiCardHolder.addOnTextChanged {
            purchaseViewModel.updateCardInfo(BMCardInfo(holder = it))
        }

        binding.tiLastnameHolder.addOnTextChanged {
            purchaseViewModel.updateCardInfo(BMCardInfo(lastName = it))
        }

        // Each number change first re-checks the installment lookup and then stores the number.
        binding.tiCardNumber.addOnTextChanged {
            validateMSI(it)
            purchaseViewModel.updateCardInfo(BMCardInfo(number = it))
        }
        binding.tiExpiration.addTextChangedListener(
            ExpiryTextWatcher(binding.tiExpiration) {
                purchaseViewModel.updateCardInfo(BMCardInfo(expiration = it))
            },
        )
        binding.tiCvv.addOnTextChanged {
            purchaseViewModel.updateCardInfo(BMCardInfo(cvv = it))
        }

        // The GO action and the button action are set up again on every cardInfo change, so
        // validateForPurchase always gets the newest merged card data rather than a stale copy.
        purchaseViewModel.cardInfo.nonNullObserve(
            viewLifecycleOwner,
        ) { cardInfo ->
            binding.tiCvv.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    validateForPurchase(cardInfo)
                    true
                } else {
                    false
                }
            }
            purchaseViewModel.uiController.value =
                PurchaseUIController(
                    buttonEnabled = true,
                    buttonAction = { validateForPurchase(cardInfo) },
                )
        }

        // The CVV length limit is set when the number field loses focus: 4 characters for a
        // 15-digit number starting with 34 or 37, and 3 otherwise. This check ignores the
        // provider, unlike the one in validateForPurchase.
        binding.tiCardNumber.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val cardNumber = binding.tiCardNumber.text.toString()
                val maxCvvLength =
                    if (isAmexCard(
                            cardNumber = cardNumber,
                        )
                    ) {
                        4
                    } else {
                        3
                    }
                binding.tiCvv.filters = arrayOf(InputFilter.LengthFilter(maxCvvLength))
            }
        }
        // Starts with an empty number, so the installment panel is hidden and the options are
        // cleared until eight digits are typed.
        validateMSI("")
    }

    /**
     * Runs only when the reservation has an event ID. An error or an empty answer clears the
     * options and hides the panel. A non-empty answer is filtered by the provider total, and the
     * dropdown is shown only if something survives the filter.
     */
    private fun getInstallments(bin: String) {
        purchaseViewModel.reservation.value?.eventID?.let { eventID ->
            purchaseViewModel.getInstallments(bin, eventID) { (response, error) ->
                error?.let {
                    purchaseViewModel.setMsiOption(emptyList())
                    binding.clMSI.visibility = View.GONE
                }
                response?.let {
                    if (it.isNotEmpty()) {
                        response.let {
                            val filteredList =
                                it.filterMSI(
                                    purchaseViewModel.selectedProvider.value?.total
                                        ?: 0.0f,
                                )
                            purchaseViewModel.setMsiOption(filteredList)
                            if (filteredList.isNotEmpty()) {
                                showAndSetMSIOption(filteredList)
                            }
                        }
                    } else {
                        purchaseViewModel.setMsiOption(emptyList())
                        binding.clMSI.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Below eight trimmed characters, clears the options and hides the panel. Otherwise it queries
     * again only when the first eight digits differ from the last ones queried. For example,
     * typing a ninth digit with the same prefix sends no request, while editing the prefix does.
     */
    private fun validateMSI(
        number: String,
    ) {
        val currentFirst8Digits = number.trim().take(8)
        val currentLength = number.trim().length

        if (currentLength < 8) {
            purchaseViewModel.setMsiOption(emptyList())
            binding.clMSI.visibility = View.GONE
            return
        }

        if (currentFirst8Digits != lastFirst8Digits && currentLength >= 8) {
            lastFirst8Digits = currentFirst8Digits
            lastCheckedLength = currentLength
            getInstallments(currentFirst8Digits)
        } else if (currentLength < lastCheckedLength) {
            // Reset the last checked length if the user deletes characters
            lastCheckedLength = currentLength
        }
    }

    /**
     * Keeps month counts allowed by the order total. With total 1000, "3", "5", "6", "9" and "10"
     * pass, but "12" needs 1200 and "18" needs 1500. With total 0, only "5" and "10" pass. Any
     * other string is dropped.
     */
    private fun List<String>.filterMSI(
        total: Float,
    ): List<String> {
        val filteredList = mutableListOf<String>()

        for (mes in this) {
            when {
                mes == "3" && total >= 650f -> filteredList.add(mes)
                mes == "5" -> filteredList.add(mes)
                mes == "6" && total >= 650f -> filteredList.add(mes)
                mes == "9" && total >= 900f -> filteredList.add(mes)
                mes == "10" -> filteredList.add(mes)
                mes == "12" && total >= 1200f -> filteredList.add(mes)
                mes == "18" && total >= 1500f -> filteredList.add(mes)
            }
        }

        return filteredList
    }

    private fun isAmexCard(
        cardNumber: String,
    ): Boolean = cardNumber.matches(Regex("^3[47][0-9]{13}$"))

    /**
     * Checks every field and shows all errors together instead of stopping at the first one. Each
     * error is cleared before its check, so fixed fields lose their old message. Proceeds only if
     * nothing failed.
     */
    private fun validateForPurchase(
        cardInfo: BMCardInfo,
    ) {
        var isFormValidated = true

        // Name on Card Text Input Layout
        binding.tilCardHolder.error = null
        if (cardInfo.holder.isNullOrEmpty()) {
            binding.tilCardHolder.error =
                getString(R.string.card_error_enter_name)
            isFormValidated = false
        }

        // Last name
        val selectedProvider = purchaseViewModel.selectedProvider.value
        // A last name is required only for the providers that show the last-name field.
        if (selectedProvider?.identifier == VISA_CYBERSOURCE.identifier ||
            selectedProvider?.identifier == CONEKTA.identifier
        ) {
            binding.tilLastnameHolder.error = null
            if (cardInfo.lastName.isNullOrEmpty()) {
                binding.tilLastnameHolder.error =
                    getString(R.string.card_error_enter_last_name)
                isFormValidated = false
            }
        }

        // AMEX only counts for providers that support it
        val isAmex =
            selectedProvider?.identifier in getCardMethodsAmexSupported() &&
                cardInfo.number?.let { isAmexCard(it) } == true

        // Credit or Debit Card Number Text Input Layout
        binding.tilCardNumber.error = null
        val validLength = if (isAmex) 15 else 16
        if (cardInfo.number?.length != validLength) {
            binding.tilCardNumber.error =
                getString(R.string.card_error_invalid_number_length)
            isFormValidated = false
        }

        // Expiration
        binding.tilExpiration.error = null
        // Empty month or year, or a year rejected by isValidYear, fails expiration.
        if (cardInfo.expirationMonth.isNullOrEmpty() ||
            cardInfo.expirationYear.isNullOrEmpty() ||
            !cardInfo.isValidYear()
        ) {
            binding.tilExpiration.error =
                getString(R.string.card_error_invalid_expiry_date)
            isFormValidated = false
        }

        // Security code Text Input Layout
        binding.tilCvv.error = null
        val validCVVLength = if (isAmex) 4 else 3
        // A null CVV never equals the expected length, so a missing CVV also fails here.
        if (cardInfo.cvv?.length != validCVVLength) {
            binding.tilCvv.error =
                getString(R.string.card_error_invalid_cvv)
            isFormValidated = false
        }

        if (!isFormValidated) return

        val loading = LoadingScreen.getInstance(getString(R.string.card_loading_generating_token))
        loading.show(parentFragmentManager, "")
        loading.dismiss()

        // Dispatches on the provider identifier, and an identifier not listed here does nothing.
        // The OpenPay, Fiserv 3DS and Cybersource paths record the chosen installment count first,
        // and the Conekta and Cybersource paths record the save-card choice.
        purchaseViewModel.selectedProvider.value?.let {
            when (it.identifier) {
                OPENPAY_API.identifier,
                OPENPAY_3DS.identifier,
                -> {
                    addMSI()
                    createOpenPayToken(
                        transactionProvider = it,
                        cardInfo = cardInfo,
                    )
                }
                CONEKTA.identifier -> {
                    binding.cbSaveCard.let { cb ->
                        purchaseViewModel.setTokenizedCard(cb.isChecked)
                    }
                    purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
                }

                // Shows a purchasing screen until the Stripe 3DS registration answers, then
                // reports the error or moves to confirmation.
                STRIPE_3DS.identifier -> {
                    val loading =
                        LoadingScreen.getInstance(
                            title =
                                getString(
                                    R.string.purchasing,
                                ),
                        )
                    loading.show(parentFragmentManager, "")
                    purchaseViewModel.registerStripe3DS { (_, error) ->
                        loading.dismiss()
                        if (error != null) {
                            dialogViewModel.onError(error)
                        } else {
                            purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
                        }
                    }
                }

                // Same flow as the 3DS branch but through plain Stripe registration.
                STRIPE.identifier -> {
                    val loading =
                        LoadingScreen.getInstance(
                            title =
                                getString(
                                    R.string.purchasing,
                                ),
                        )
                    loading.show(parentFragmentManager, "")
                    purchaseViewModel.registerStripe { (_, error) ->
                        loading.dismiss()
                        if (error != null) {
                            dialogViewModel.onError(error)
                        } else {
                            purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
                        }
                    }
                }

                FISERV_3DS.identifier -> {
                    addMSI()
                    purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
                }

                VISA_CYBERSOURCE.identifier -> {
                    addMSI()
                    binding.cbSaveCard.let { cb ->
                        purchaseViewModel.setTokenizedCard(cb.isChecked)
                    }
                    purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
                }
            }
        }
    }

    /**
     * Entry 0 is always the single-payment label, and it is preselected with msi "1". The other
     * labels are built from the month strings in order.
     */
    private fun showAndSetMSIOption(msiOptions: List<String>) {
        binding.clMSI.visibility = View.VISIBLE

        val items =
            mutableListOf<String>().apply {
                add(getString(R.string.card_payment_single_installment))

                msiOptions.forEach { months ->
                    add(getString(R.string.card_payment_months_no_interest, months))
                }
            }

        val adapter =
            ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_dropdown_item_1line,
                items,
            )

        binding.autoCompleteTextView.setAdapter(adapter)

        // Passing false to setText sets the text without filtering the dropdown list.
        binding.autoCompleteTextView.setText(items[0], false)
        purchaseViewModel.reservation.value?.msi = "1"
    }

    /**
     * A hidden panel means no installments (null). The single-payment label maps to "1". Any other
     * label gives the text before its first space, which is the month count only if the formatted
     * label starts with the number.
     */
    private fun addMSI() {
        if (binding.clMSI.visibility == View.GONE) {
            purchaseViewModel.reservation.value?.msi = null
        } else {
            purchaseViewModel.reservation.value?.msi =
                if (binding.autoCompleteTextView.text.toString() ==
                    getString(
                        R.string.card_payment_single_installment,
                    )
                ) {
                    "1"
                } else {
                    binding.autoCompleteTextView.text
                        .toString()
                        .split(" ")[0]
                }
        }
    }

    /**
     * The DEVELOPMENT Koin property chooses between the production and sandbox OpenPay endpoints;
     * if it is missing or is not "true", production is used. Missing merchantID or publicKey
     * values become empty strings.
     */
    private fun createOpenPayToken(
        transactionProvider: TransactionProvider,
        cardInfo: BMCardInfo,
    ) {
        val isDev = getKoin().getProperty<String>("DEVELOPMENT")?.toBoolean() ?: false
        val merchantId = transactionProvider.config["merchantID"] as String? ?: ""
        val publicAPIKey = transactionProvider.config["publicKey"] as String? ?: ""
        val openpay =
            Openpay(
                merchantId,
                publicAPIKey,
                !isDev,
            )

        val loading = LoadingScreen.getInstance(getString(R.string.card_loading_generating_token))
        loading.show(parentFragmentManager, "")

        // The coroutine is tied to the fragment lifecycle. The non-null assertions rely on
        // validateForPurchase having already rejected an empty holder, month or year and a number
        // or CVV of the wrong length.
        lifecycleScope.launch {
            try {
                val token =
                    openpay.createToken(
                        cardInfo.holder!!,
                        cardInfo.number!!,
                        cardInfo.expirationMonth!!,
                        cardInfo.expirationYear!!,
                        cardInfo.cvv!!,
                    )
                // On success, stores the token, moves to confirmation, and passes the reservation
                // id as the operation id if there is one.
                loading.dismiss()
                dialogViewModel.onSuccess()
                purchaseViewModel.setToken(
                    token.id,
                )
                purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
                purchaseViewModel.reservation.value
                    ?.id
                    ?.let {
                        purchaseViewModel.setIdOperation(
                            it.toString(),
                        )
                    }
            } catch (e: Exception) {
                // The loading screen is dismissed before any error alert appears.
                loading.dismiss()
                createOpenPayTokenExceptionHandler(e)
            }
        }
    }

    /**
     * Chooses the OpenPay description, or the message for other exceptions. When neither is
     * present, no alert is shown. Confirming the alert clears the card data and returns to the
     * provider selection step.
     */
    private val createOpenPayTokenExceptionHandler: (Exception?) -> Unit =
        handler@{ error: Exception? ->
            val errorMessage =
                when (error) {
                    is OpenpayServiceException -> error.description
                    is ServiceUnavailableException -> error.message
                    else -> error?.message
                } ?: return@handler // No alert without a message
            dialogViewModel.showAlert(
                this@CardFragment.requireActivity(),
                DialogSettings(
                    type = DialogType.ALERT,
                    message = errorMessage,
                    positiveButton =
                        DialogButton(
                            onClick = {
                                purchaseViewModel.clearCardInfo()
                                purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                            },
                        ),
                ),
            )
        }

    companion object {
        /**
         * The returned fragment carries the flag in its arguments, so the value is still there
         * when the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(isAddingCard: Boolean = false) =
            CardFragment().withArguments(ARG_IS_ADDING_CARD to isAddingCard)

        private const val ARG_IS_ADDING_CARD = "IS_ADDING_CARD"
    }
}
