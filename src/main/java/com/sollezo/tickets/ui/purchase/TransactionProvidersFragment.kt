/*
 * Hosts the payment-provider step of a ticket purchase and turns the reservation returned by
 * PurchaseViewModel into the list of providers the user can pick from. Control flows from the
 * account user observer, through a profile-completeness check, into a reservation observer that
 * may first offer the wallet balance, then calls getReservation and filters the returned providers
 * before handing them to providerAdapter. The shared view models carry state between this screen
 * and the rest of the purchase flow: the selected provider, the Openpay id, uiController text and
 * the purchaseStep that the bottom button advances. Once a provider is selected, the button action
 * routes to a card, saved-card or confirmation step depending on the provider identifier.
 */
package com.sollezo.tickets.ui.purchase

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.auth.SollezoLoginManager
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentTransactionProvidersBinding
import com.sollezo.tickets.helpers.PaymentProcessors
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.models.TransactionProvider
import com.sollezo.tickets.ui.utils.PaymentMethods
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TransactionProvidersFragment : Fragment() {

    /**
     * Factory used instead of the constructor; it takes no arguments, so the fragment carries no
     * Bundle state.
     */
    companion object {
        @JvmStatic
        fun newInstance() = TransactionProvidersFragment()
    }

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentTransactionProvidersBinding? = null
    /**
     * Throws if read outside the view's lifetime, for example from a callback that fires after
     * onDestroyView has set _binding to null.
     */
    private val binding get() = _binding!!

    /**
     * Activity-scoped through Koin's sharedViewModel, so reservation, selection and step state
     * outlive this fragment and are shared with the other purchase screens.
     */
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()

    private val dialogViewModel: SollezoDialogViewModel by sharedViewModel()

    private val accountViewModel: AccountViewModel by sharedViewModel()

    /**
     * Latch that makes the wallet prompt and the getReservation call happen once per fragment
     * instance, even if the reservation observer fires again.
     */
    var isDialogShown = false

    /**
     * Identifiers of every PaymentProcessors entry, used in the no-balance path to keep only
     * providers whose identifier the app knows.
     */
    private var strinProvider = PaymentProcessors.values().map { it.identifier }
    /**
     * Working list of providers that the filtering steps rebuild; the no-balance path appends to
     * whatever it already holds.
     */
    var allproviders = arrayListOf<TransactionProvider>()

    /**
     * Created lazily at first access, so the initial selection it gets is whatever
     * selectedProvider holds then; on the first view that is after clearSelectedProvider has run.
     * Taps forward the chosen provider to the view model, which feeds the selectedProvider
     * observer below.
     */
    private val providerAdapter by lazy {
        TransactionProviderAdapter(purchaseViewModel.selectedProvider.value) {
            purchaseViewModel.setTransactionProvider(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTransactionProvidersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("TransactionProvidersFragment", "========== onViewCreated START ==========")
        // Resets purchase state left from an earlier visit: the Openpay id, the provider list and
        // the selection are cleared before the adapter is attached, so stale providers are never
        // shown.
        purchaseViewModel.setIdOpenpay("")
        purchaseViewModel.clearTransactionProviders()
        purchaseViewModel.clearSelectedProvider()
        binding.rvProviders.adapter = providerAdapter

        // The loading screen stays up until one of the reservation callbacks or the
        // missing-profile branch dismisses it.
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.getting_transaction_providers))
        loadingScreen.show(parentFragmentManager, "")

        // Everything else on this screen depends on the user. Providers are only requested once
        // the profile has both a name and an email.
        accountViewModel.user.nonNullObserve(this) { user ->
            Log.d("TransactionProvidersFragment", "User observed: name='${user.name}', email='${user.email}'")

            // isNullOrEmpty treats both null and "" as missing. A user with a name but an empty
            // email still blocks the purchase here.
            val missingName = user.name.isNullOrEmpty()
            val missingEmail = user.email.isNullOrEmpty()

            if (missingName || missingEmail) {
                Log.d("TransactionProvidersFragment", "⚠️ Missing profile info: missingName=$missingName, missingEmail=$missingEmail")

                // Dismissed before handing control to a handler or dialog so the loading overlay
                // does not cover them.
                loadingScreen.dismiss()

                // Check if custom handler exists
                val customHandler = SollezoLoginManager.getLoginHandler()
                Log.d("TransactionProvidersFragment", "Custom handler: ${customHandler?.javaClass?.simpleName}")

                when {
                    customHandler != null -> {
                        // Let the custom app handle the profile update
                        Log.d("TransactionProvidersFragment", "✅ Calling custom handler requestProfileUpdate")
                        // The host app's handler receives which fields are missing and the shared
                        // request code, so its result can be matched when it comes back to the
                        // activity.
                        customHandler.requestProfileUpdate(
                            activity = requireActivity(),
                            requestCode = SollezoLoginManager.PROFILE_UPDATE_REQUEST_CODE,
                            missingName = missingName,
                            missingEmail = missingEmail
                        )
                    }
                    else -> {
                        // Fallback: show a dialog and go back
                        Log.d("TransactionProvidersFragment", "No custom handler, showing default update dialog")
                        // The alert cannot be cancelled, so the only way out is OK, which pops
                        // back from this step.
                        dialogViewModel.showAlert(
                            activity = requireActivity(),
                            dialogSettings = DialogSettings(
                                type = DialogType.ALERT,
                                message = getString(R.string.name_required_message),
                                cancelable = false,
                                positiveButton = DialogButton("OK") {
                                    requireActivity().onBackPressedDispatcher.onBackPressed()
                                }
                            )
                        )
                    }
                }
            } else {
                Log.d("TransactionProvidersFragment", "✅ User profile is complete, proceeding with reservation")

                // Registered only after a complete profile has been seen. Each reservation
                // emission refreshes the summary bar, while the block guarded by isDialogShown
                // runs just once.
                purchaseViewModel.reservation.nonNullObserve(this) {
                    // Count falls back from quantity to the number of seats, then to 0; for
                    // example, quantity null and three seats gives "Total (3)". A subtotal of 100
                    // with complements of 15 shows "$115.00".
                    purchaseViewModel.uiController.value = PurchaseUIController(
                        infoText = String.format(
                            "Total (%d)",
                            purchaseViewModel.quantity ?: purchaseViewModel.seats.value?.size ?: 0
                        ),
                        totalText = String.format(
                            "$%.2f",
                            (purchaseViewModel.reservation.value?.subtotal ?: 0f) + (purchaseViewModel.complementsTotal ?: 0)
                        ),
                        textVisible = true
                    )

                    if (!isDialogShown) {
                        isDialogShown = true

                        // The wallet prompt appears only when the reservation has a positive
                        // balance and the user has not already chosen to use it; a balance of 0 or
                        // useBalance == true goes straight to the else branch.
                        if (it.balance > 0 && purchaseViewModel.useBalance != true) {
                            dialogViewModel.showAlert(
                                activity = requireActivity(),
                                dialogSettings = DialogSettings(
                                    type = DialogType.ALERT,
                                    message = String.format(getString(R.string.wallet_message), it.balance),
                                    title = getString(R.string.wallet_title),
                                    positiveButton = DialogButton(text = getString(R.string.wallet_apply)) {
                                        // The choice is stored before getReservation is called
                                        // again, so that request reflects the wallet decision.
                                        purchaseViewModel.useBalance = true
                                        // The callback's result is a pair: first holds the
                                        // reservation data with providers, second holds an error
                                        // if there is one. The two are handled independently, so
                                        // both branches can run.
                                        purchaseViewModel.getReservation {
                                            loadingScreen.dismiss()

                                            dialogViewModel.onSuccess()

                                            if (it.first != null) {
                                            val totalAgregated = purchaseViewModel.complementsTotal?.toInt() ?: 0

                                            // Replaces the working list with the freshly returned
                                            // providers, then narrows it to the card-method
                                            // selection made by
                                            // filterProvidersWithFirstCardMethod.
                                            allproviders = it.first?.providers as ArrayList<TransactionProvider>
                                            allproviders = filterProvidersWithFirstCardMethod(allproviders) as ArrayList<TransactionProvider>

                                            // Verificar si existe un BmPay con total (más complementos) = 0
                                            val hasBmpayZero = allproviders.any { p -> p.identifier == PaymentProcessors.BMPAY.identifier && p.total + (purchaseViewModel.complementsTotal ?: 0) == 0f }

                                                // BMPAY counts as zero here when its total plus
                                                // complements is 0, for example a total of -20 with
                                                // complements of 20. In that case only BMPAY stays
                                                // visible. Otherwise a provider with display > 0 is
                                                // shown only while the reservation subtotal is above
                                                // 0, and every provider with display <= 0 is hidden.
                                                val visibleProviders: List<TransactionProvider> = allproviders.filter { p ->
                                                    when {
                                                        // Si existe un BMPay con total 0, solo mostrar ese
                                                        hasBmpayZero -> p.identifier == PaymentProcessors.BMPAY.identifier
                                                        p.display > 0 -> (purchaseViewModel.reservation.value?.subtotal ?: 0f) > 0f
                                                        else -> false
                                                    }
                                                }

                                                // Replaces the adapter contents with the filtered
                                                // list. The unfiltered list is never shown in this
                                                // branch.
                                                providerAdapter.setProviders(visibleProviders)
                                            }

                                            // Errors go to the shared dialog model even when
                                            // providers were also set above.
                                            it.second?.let { err ->
                                                dialogViewModel.onError(err)
                                            }
                                        }
                                    },
                                    negativeButton = DialogButton(text = getString(R.string.wallet_later)) {
                                        // Declining the wallet stores false, so the prompt is not
                                        // shown again for this purchase while useBalance keeps
                                        // that value.
                                        purchaseViewModel.useBalance = false
                                        purchaseViewModel.getReservation {
                                            loadingScreen.dismiss()

                                            dialogViewModel.onSuccess()

                                            if (it.first != null) {
                                            val totalAgregated = purchaseViewModel.complementsTotal?.toInt() ?: 0

                                            allproviders = it.first?.providers as ArrayList<TransactionProvider>
                                            allproviders = filterProvidersWithFirstCardMethod(allproviders) as ArrayList<TransactionProvider>

                                            // Verificar si existe un BmPay con total = 0
                                            val hasBmpayZero = allproviders.any { p -> p.identifier == PaymentProcessors.BMPAY.identifier && p.total == 0f }

                                                // Unlike the apply branch, the BMPAY zero check here
                                                // compares the provider total alone with 0, without
                                                // adding complements. A BMPAY total of 0 therefore
                                                // hides every other provider whatever the
                                                // complements are.
                                                val visibleProviders: List<TransactionProvider> = allproviders.filter { p ->
                                                    when {
                                                        // Si existe un BMPay con total 0, solo mostrar ese
                                                        hasBmpayZero -> p.identifier == PaymentProcessors.BMPAY.identifier
                                                        p.display > 0 -> (purchaseViewModel.reservation.value?.subtotal ?: 0f) > 0f
                                                        else -> false
                                                    }
                                                }

                                                providerAdapter.setProviders(visibleProviders)
                                            } else {
                                                // A missing reservation in this branch pops the back
                                                // stack instead of leaving an empty list.
                                                requireActivity().onBackPressedDispatcher.onBackPressed()
                                            }

                                            it.second?.let { err ->
                                                dialogViewModel.onError(err)
                                            }
                                        }
                                    }
                                )
                            )
                        } else {
                            isDialogShown = true
                            // Path with no balance to offer. The loading screen is dismissed after
                            // the providers are handled, whether the request succeeded or failed.
                            purchaseViewModel.getReservation {
                                if (it.first != null) {
                                    // An empty provider list leaves the adapter as it was and
                                    // skips the filtering.
                                    it.first?.providers?.let { providers ->
                                        if (providers.isNotEmpty()) {
                                            // The adapter first receives the full list. The loop
                                            // below reads it back from providerAdapter.providers
                                            // to build allproviders, and the filtered list
                                            // replaces it at the end.
                                            providerAdapter.setProviders(providers)

                                            // Keeps providers whose identifier matches a
                                            // PaymentProcessors identifier, in adapter order,
                                            // appending to the current contents of allproviders.
                                            for (i in providerAdapter.providers) {
                                                for (j in strinProvider){
                                                    if(i.identifier == j){
                                                        allproviders.add(i)
                                                    }
                                                }
                                            }
                                            allproviders = filterProvidersWithFirstCardMethod(allproviders) as ArrayList<TransactionProvider>

                                            // Verificar si existe un BmPay con total (más complementos) = 0
                                            val hasBmpayZero = allproviders.any { p -> p.identifier == PaymentProcessors.BMPAY.identifier && p.total + (purchaseViewModel.complementsTotal ?: 0) == 0f }

                                            // Same BMPAY-only rule as the apply branch. Otherwise
                                            // a provider with display > 0 is kept only when
                                            // subtotal plus complements is positive: a subtotal of
                                            // 0 with complements of 10 still shows it, while 0 and
                                            // 0 hides it.
                                            val visibleProviders: List<TransactionProvider> = allproviders
                                                .filter { p ->
                                                // Si existe un BMPay con total 0, solo mostrar ese y ocultar otros
                                                if (hasBmpayZero) {
                                                    p.identifier == PaymentProcessors.BMPAY.identifier
                                                } else {
                                                    if (p.display.toInt() > 0) {
                                                        (purchaseViewModel.reservation.value?.subtotal ?: 0f) + (purchaseViewModel.complementsTotal
                                                            ?: 0) > 0f
                                                    } else false
                                                }
                                            }

                                            providerAdapter.setProviders(visibleProviders)
                                        }
                                    }
                                }

                                // Cierra el LoadingScreen, sea que se complete con éxito o con error
                                loadingScreen.dismiss()

                                // Guards only the error dialog. It is skipped once the fragment is
                                // detached, while the list updates above are not guarded.
                                if (isAdded) {
                                    // Si hay algún error, mostrar el dialog de error
                                    it.second?.let { err ->
                                        dialogViewModel.onError(err)
                                    }
                                }
                            }
                        }

                        // Registered once, inside the isDialogShown block. Each new selection
                        // rebuilds the summary bar and enables the continue button with an action
                        // bound to that provider.
                        purchaseViewModel.selectedProvider.nonNullObserve(this) { provider ->
                            /**
                             * Suma o no complementsTotal según el proveedor seleccionado
                             * (con bmpay no se suma)
                             */
                            val complementsTotal = if(purchaseViewModel.selectedProvider.value?.identifier != "bmpay") {
                                purchaseViewModel.complementsTotal ?: 0
                            } else 0
                            // Complements are left out when the selected identifier is "bmpay".
                            // For example, a provider total of 200 with complements of 30 shows
                            // "$230.00", but "$200.00" for bmpay.
                            Log.i(TransactionProvidersFragment::class.java.name, "complementsTotal=" + complementsTotal)
                            // buttonAction captures the provider from this emission, so the button
                            // follows the latest selection. An identifier not listed in the when
                            // below does nothing when the button is pressed.
                            purchaseViewModel.uiController.value = PurchaseUIController(
                                infoText = String.format(
                                    "Total (%d)",
                                    purchaseViewModel.quantity ?: purchaseViewModel.seats.value?.size ?: 0
                                ),
                                totalText = String.format(
                                    "$%.2f",
                                    provider.total + complementsTotal
                                ),
                                textVisible = true,
                                buttonEnabled = true,
                                buttonAction = {
                                    when (provider.identifier) {
                                        // Both Stripe variants go through createStripeIntent. Its
                                        // callback argument is shown as the alert message, and the
                                        // purchase step is not changed here.
                                        PaymentProcessors.STRIPE_3DS.identifier -> {
                                            if (provider.identifier == PaymentProcessors.STRIPE_3DS.identifier) {
                                                purchaseViewModel.createStripeIntent {
                                                    dialogViewModel.showAlert(
                                                        activity = requireActivity(),
                                                        dialogSettings = DialogSettings(
                                                            type = DialogType.ALERT,
                                                            message = it
                                                        )
                                                    )
                                                }
                                            }
                                        }

                                        PaymentProcessors.STRIPE.identifier -> {
                                            if (provider.identifier == PaymentProcessors.STRIPE.identifier) {
                                                purchaseViewModel.createStripeIntent {
                                                    dialogViewModel.showAlert(
                                                        activity = requireActivity(),
                                                        dialogSettings = DialogSettings(
                                                            type = DialogType.ALERT,
                                                            message = it
                                                        )
                                                    )
                                                }
                                            }
                                        }

                                        // Conekta BBVA skips card entry and goes straight to
                                        // confirmation.
                                        PaymentProcessors.CONEKTA_BBVA.identifier -> {
                                            purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
                                        }

                                        // Conekta: verificar si el usuario tiene tarjetas guardadas
                                        PaymentProcessors.CONEKTA.identifier -> {
                                            // A non-empty saved-card list in accountViewModel
                                            // sends the user to pick a saved card. A null or empty
                                            // list opens a new CardInfo step for entering a card.
                                            purchaseViewModel.purchaseStep.value = if (!accountViewModel.cards.value.isNullOrEmpty()) {
                                                PurchaseStep.UserCards
                                            } else {
                                                PurchaseStep.CardInfo()
                                            }
                                        }

                                        // Si es openpay-3ds ó openpay ó fiserv-3ds ó cybersource
                                        PaymentProcessors.OPENPAY_API.identifier,
                                        PaymentProcessors.OPENPAY_3DS.identifier,
                                        PaymentProcessors.FISERV_3DS.identifier,
                                        PaymentProcessors.VISA_CYBERSOURCE.identifier -> {
                                            // Si el usuario no tiene una tarjeta guardada se le pedirá una
                                            purchaseViewModel.purchaseStep.value = if (!accountViewModel.cards.value.isNullOrEmpty()) {
                                                PurchaseStep.UserCards
                                            } else {
                                                PurchaseStep.CardInfo()
                                            }
                                        }

                                        // Métodos que pasan directo a la confirmación
                                        PaymentProcessors.CONEKTA_OXXO_PAY.identifier,
                                        PaymentProcessors.PAYPAL_API.identifier,
                                        PaymentProcessors.PAYPAL_PLUS.identifier,
                                        PaymentProcessors.OPENPAY_SPEI.identifier,
                                        PaymentProcessors.CONEKTA_SPEI.identifier,
                                        PaymentProcessors.KREDITO_API.identifier,
                                        PaymentProcessors.KUESKI_PAY.identifier,
                                        PaymentProcessors.BMPAY.identifier,
                                        PaymentProcessors.OPENPAY_PSE.identifier,
                                        PaymentProcessors.OPENPAY_CASH.identifier,
                                        PaymentProcessors.MERCADOPAGO.identifier,
                                        PaymentProcessors.BITPAY.identifier,
                                        PaymentProcessors.MERCADOPAGO_BRICK.identifier -> {
                                            // These processors need no card data in this flow, so
                                            // setting the step to Confirmation is the whole
                                            // action.
                                            purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Filtra y reordena los proveedores según métodos de tarjeta
     *
     * - Guarda el id de openpay-3ds si está presente
     * - Detecta qué métodos de tarjeta escuchar desde PaymentMethods
     * - Separa los que pertenecen a cardMethods (queremos conservar solo el primero)
     * - Separa los que pertenecen a allCardMethods (queremos conservar todos)
     * - Excluye cualquier proveedor que NO esté en esas listas
     * - Mantiene el orden
     */
    fun filterProvidersWithFirstCardMethod(allProviders: List<TransactionProvider>): List<TransactionProvider> {
        // cardMethods decides which single card provider is kept; allCardMethods decides which
        // providers are all kept.
        val cardMethods = PaymentMethods.cardMethods
        val allCardMethods = PaymentMethods.allCardMethods

        // Side effect: the id of any "openpay-3ds" provider is stored in the view model, and with
        // several such providers the last one wins. onViewCreated clears this id first.
        for(i in allProviders){
            if(i.identifier == "openpay-3ds"){
                purchaseViewModel.setIdOpenpay(i.id)
            }
        }
        // Primer proveedor que pertenece a cardMethods
        val firstCardMethod = allProviders.firstOrNull { it.identifier in cardMethods }

        // Todos los proveedores que pertenecen a allCardMethods
        val allCardMethodProviders = allProviders.filter { it.identifier in allCardMethods }

        // The first cardMethods provider is placed in front, followed by all allCardMethods
        // providers in input order; everything else is dropped. For example, [A(card), B(card),
        // C(allCard), D(other)] gives [A, C], and with no card provider present only [C] is
        // returned.
        return listOfNotNull(firstCardMethod) + allCardMethodProviders
    }


    /**
     * The binding is released after super so the view hierarchy is not kept alive while the
     * fragment sits on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
