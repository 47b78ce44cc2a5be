/*
 * Shows the result of a purchase: either an immediate success screen or a status view that keeps
 * asking PurchaseViewModel about the operation until it reports approval. onViewCreated wires
 * everything up. It observes the view model's 3DS-challenge and error events, clears any stored
 * QueueIt session, binds the reservation, then either calls succesShopping or starts a
 * CountDownTimer that calls getOrderInfo on each tick. A 3DS challenge runs in
 * ThreeDSChallengeActivity through the result launcher, and both a cancelled challenge and the
 * error dialog send the shared view model back to the TransactionProviders step. The timer is kept
 * in a field so that onDestroyView can cancel it.
 */
package com.sollezo.tickets.ui.purchase

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.queueit.QueueIt
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.QueueItViewModel
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentPurchaseSummaryBinding
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.ui.utils.ThreeDSChallengeActivity
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * El [PurchaseSummaryFragment] es el fragmento encargado de mostrar
 * el resumen y el estado de la operación de compra.
 */
class PurchaseSummaryFragment : Fragment() {
    /**
     * Set in onCreateView and read only through binding, so any binding access before onCreateView
     * throws.
     */
    private var _binding: FragmentPurchaseSummaryBinding? = null
    /**
     * Stays false until one poll has shown the in-process state; getOrderInfo shows the success
     * screen only when this is already true.
     */
    private var first: Boolean = false
    /**
     * Null when the operation id is "0" or empty, because no polling is started; the safe calls in
     * getOrderInfo and onDestroyView rely on this.
     */
    private var timer: CountDownTimer? = null
    private val binding get() = _binding!!
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private val accountViewModel: AccountViewModel by sharedViewModel()
    private val queueItViewModel: QueueItViewModel by sharedViewModel()
    private val dialogViewModel: SollezoDialogViewModel by sharedViewModel()
    /**
     * Overwritten in onViewCreated from the view model; "0" and empty both mean there is no
     * operation to poll.
     */
    private var idOperation: String  = "0"

    /**
     * Registered as a property so the launcher exists before the fragment is started, which the
     * Activity Result API requires. A cancelled challenge sends the flow back to the
     * transaction-provider step with the bottom bar shown again; any other result code is passed on for
     * validation.
     */
    private val threeDSChallengeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            purchaseViewModel.uiController.value =
                PurchaseUIController(bottomBarVisible = true)
            purchaseViewModel.purchaseStep.value =
                PurchaseStep.TransactionProviders
        } else {
            purchaseViewModel.validateChallengeResult()
        }
    }

    /**
     * newInstance takes no arguments; all purchase data comes from the shared view models, not
     * from fragment arguments.
     */
    companion object {

        /**
         * Genera una nueva instancia del [PurchaseSummaryFragment].
         *
         * @return una nueva instancia de [PurchaseSummaryFragment].
         */
        @JvmStatic
        fun newInstance(): PurchaseSummaryFragment {
            return PurchaseSummaryFragment()
        }
    }

    /**
     * Infla una nueva vista en el [binding] de la clase [PurchaseSummaryFragment] y la retorna.
     * @param inflater El objeto [LayoutInflater] usado para inflar la vista.
     * @param container El contenedor en el cual la vista se va a agregar, si el valor no es nulo.
     * @param savedInstanceState A [Bundle] que contiene el estado guardado de la actividad.
     * @return La vista inflada.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPurchaseSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Método sobrescrito llamado luego de que la vista ha sido creada.
     * Se utiliza para inicializar las variables de la interfaz de usuario y establecer los event listeners.
     * @param view La vista creada.
     * @param savedInstanceState El último estado guardado de la actividad.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each event is cleared right after the challenge launches, so a re-delivered value (for
        // example after the view is recreated) does not start a second challenge.
        purchaseViewModel.startChallengeEvent.observe(viewLifecycleOwner) { challengeData ->
            challengeData?.let { (transactionId, payload) ->
                startThreeDSChallenge(transactionId, payload)
                purchaseViewModel.clearStartChallengeEvent()
            }
        }

        // Clearing after showing keeps the same message from opening the dialog again when the
        // observer re-attaches.
        purchaseViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let {
                showModalError(it)
                purchaseViewModel.clearErrorMessage()
            }
        }

        // shouldRemoveQueueItInfo always returns true, so this cleanup runs on every view
        // creation; an empty stored token skips it.
        if (shouldRemoveQueueItInfo()) {
            val queueIt = QueueIt()
            val queueId: String = queueIt.getTokenInSharedPreferences(requireActivity())
            if (queueId.isNotEmpty()) {
                Log.i(
                    PurchaseSummaryFragment::class.java.name,
                    "calling remove session with queueID = $queueId"
                )
                // Assumes a logged-in user with a public key; a null user or key throws here,
                // before the remote call is made.
                val user = accountViewModel.user.value
                // The response is only logged. The local token is cleared on the following lines
                // straight away, without waiting for this callback.
                queueItViewModel.removeSession(
                    user!!.publicKey!!,
                    queueId
                ) { response ->
                    if (response.error != null) {
                        Log.i(
                            PurchaseSummaryFragment::class.java.name,
                            "error=${response.error}"
                        )
                    }
                    if (response.response != null) {
                        Log.i(
                            PurchaseSummaryFragment::class.java.name,
                            "error=${response.response}"
                        )
                    }
                }
                // Removing the stored token means a later view creation finds an empty queueId and
                // skips the remote removal.
                val queueIt2 = QueueIt()
                queueIt2.clearQueueIdFromSharedPreferences(requireActivity())
            }
        }

        // Fills the order number and event name from the reservation as soon as one exists;
        // getOrderInfo later overwrites both from the status model.
        purchaseViewModel.reservation.nonNullObserve(this) { publicReservation ->
            binding.norder.text = "${publicReservation.id}"
            binding.evento.text = publicReservation.event.name
        }

        // The progress view keeps running until succesShopping or an approved poll finishes and
        // hides it.
        binding.progressView.startProgress()

        idOperation = purchaseViewModel.idOperation
        // With no operation id there is nothing to poll, so the success screen is shown at once.
        if ( idOperation == "0" || idOperation == "" ){
            succesShopping()
        }else{
            // Consulta el estado de la operación cada 3 segundos durante 5 minutos
            timer = object : CountDownTimer(300000, 3000) {
                override fun onTick(millisUntilFinished: Long) {
                    getOrderInfo()
                }

                // When the five minutes run out, nothing changes: the screen keeps whatever state
                // the last poll set.
                override fun onFinish() {
                }
            }.apply {
                start()
            }
        }

        // Opens the main activity by explicit class name with the goOrder extra set, and closes
        // this activity.
        binding.btnorders.setOnClickListener {
            val intent = Intent()
            intent.setClassName(
                requireContext(),
                "com.prilero.charros.ui.main.MainActivity"
            )
            intent.putExtra("goOrder", true)
            // CLEAR_TOP removes any activities above an existing MainActivity instance in its
            // task, so the purchase screens are not left on the back stack.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            requireActivity().finish()
        }

        // The package id comes from the Koin property APPLICATION_ID; a missing property leaves an
        // empty id in the store links.
        binding.btnrate.setOnClickListener {
            var appPackageName =
                getKoin().getProperty<String>("APPLICATION_ID") ?: ""

            // One application id is swapped for a different package before the store page is
            // opened.
            if (appPackageName == "com.sollezo.app") {
                appPackageName = "com.prilero.prilero"
            }

            val uri = Uri.parse("market://details?id=$appPackageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)

            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
            )

            // The market: scheme needs an installed store app; if none can handle it, the browser
            // is tried with the web store URL.
            try {
                startActivity(goToMarket)
            } catch (_: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName"),
                    ),
                )
            }
        }

        // The chooser lets the user pick a mail app; subject and body start empty and the
        // recipient is fixed.
        binding.btncomment.setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "")
            emailIntent.setType("message/rfc822")
            startActivity(Intent.createChooser(emailIntent, "feedback@mail.example"))
        }
    }

    /**
     * Success layout used when there is no operation to poll. It matches the approved branch of
     * getOrderInfo except that the order number and event come only from the reservation observer.
     */
    private fun succesShopping() {
        binding.progressView.finishProgress()
        binding.progressView.visibility = View.GONE
        binding.bgstatus.visibility = View.VISIBLE
        binding.ivPrevious.visibility = View.VISIBLE
        binding.tvEventInfoHeader.visibility = View.VISIBLE
        binding.tvMessage2.visibility = View.VISIBLE
        binding.tvMessage3.visibility = View.VISIBLE
        binding.estatus.text = getString(R.string.succes_shopping)
        binding.description.text = getString(R.string.thanks_shopping)
        // No status model exists on this path, so the total shown is a fixed zero amount rather
        // than a formatted value.
        binding.total.text = "$0.00"
        binding.tvMessage2.text = getString(R.string.lbl_success_shopping)
        binding.tvMessage3.text = getString(R.string.lbl_success_shopping2)
        binding.btnorders.visibility = View.VISIBLE
        binding.txtfavorite.visibility = View.VISIBLE
        binding.btnrate.visibility = View.VISIBLE
        binding.btncomment.visibility = View.VISIBLE

        binding.bgstatus.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bgsuccess
        )
        binding.bgevento.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bgsuccessvent
        )
        // The same fixed success color is used on the three labels here and in the approved branch
        // of getOrderInfo.
        binding.description.setTextColor(Color.parseColor("#557860"))
        binding.lblnorden.setTextColor(Color.parseColor("#557860"))
        binding.lbltotal.setTextColor(Color.parseColor("#557860"))
        binding.ivPrevious.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.check)
        )
    }

    /**
     * Builds the challenge intent and launches it through threeDSChallengeLauncher, whose callback
     * either returns to provider selection or calls validateChallengeResult.
     */
    private fun startThreeDSChallenge(transactionId: String, payload: String) {
        val intent = ThreeDSChallengeActivity.start(
            context = requireContext(),
            transactionId = transactionId,
            payload = payload
        )
        threeDSChallengeLauncher.launch(intent)
    }

    /**
     * Runs on each timer tick; every call asks for the status of idOperation and updates the
     * screen when a model comes back.
     */
    private fun getOrderInfo() {
        purchaseViewModel.getStatusOperation(idOperation) { maybeValue ->
            val (model, error) = maybeValue
            if (model != null) {
                Log.i(
                    PurchaseSummaryFragment::class.java.name,
                    "getOrderInfo() = $model"
                )
                binding.bgstatus.visibility = View.VISIBLE
                binding.tvEventInfoHeader.visibility = View.VISIBLE
                binding.tvMessage2.visibility = View.VISIBLE
                binding.tvMessage3.visibility = View.VISIBLE
                binding.ivPrevious.visibility = View.VISIBLE
                // Approval is accepted only after at least one earlier poll took the else branch
                // and set first. If the first reply is already approved, it is shown as in
                // process, and the success screen appears on the next tick.
                if (model.approved == 1 && first) {
                    binding.progressView.finishProgress()
                    // Cancelling the timer stops further polls once success is shown.
                    timer?.cancel()
                    binding.estatus.text = getString(R.string.succes_shopping)
                    binding.description.text =
                        getString(R.string.thanks_shopping)
                    binding.norder.text = "" + model.purchaseID
                    // The total is formatted with two decimals and a leading dollar sign, so
                    // 1234.5 becomes "$1234.50". String.format uses the default locale, so the
                    // decimal separator can differ. A null total keeps the previous text.
                    model.total?.toFloat()?.let { value ->
                        val strDouble = String.format("$%.2f", value)
                        binding.total.text = strDouble
                    }
                    binding.evento.text = model.event
                    binding.tvMessage2.text =
                        getString(R.string.lbl_success_shopping)
                    binding.tvMessage3.text =
                        getString(R.string.lbl_success_shopping2)

                    binding.btnorders.visibility = View.VISIBLE
                    binding.txtfavorite.visibility = View.VISIBLE
                    binding.btnrate.visibility = View.VISIBLE
                    binding.btncomment.visibility = View.VISIBLE

                    binding.bgstatus.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bgsuccess
                    )
                    binding.bgevento.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bgsuccessvent
                        )
                    binding.description.setTextColor(Color.parseColor("#557860"))
                    binding.lblnorden.setTextColor(Color.parseColor("#557860"))
                    binding.lbltotal.setTextColor(Color.parseColor("#557860"))
                    binding.ivPrevious.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.check
                        )
                    )
                    binding.progressView.visibility = View.GONE
                } else {
                    // The user may be null here; the email is then written into the HTML as the
                    // text "null".
                    val user = accountViewModel.user.value

                    binding.estatus.text  = getText(R.string.payinproccess)
                    // The message is built as HTML so that the user's email appears in bold
                    // between the two localized text parts.
                    binding.description.text = Html.fromHtml(
                        "<html>" + getString(R.string.lbl_description_proccess) + " <b>" + user?.email + "</b> " + getString(
                            R.string.lbl_description_proccess2
                        ) + "</html>"
                    )
                    // In this branch the order number comes from model.id; the approved branch
                    // uses model.purchaseID instead.
                    binding.norder.text = "" + model.id
                    model.total?.toFloat()?.let { value ->
                        val strDouble = String.format("$%.2f", value)
                        binding.total.text = strDouble
                    }
                    binding.evento.text = model.event
                    binding.tvMessage2.text =
                        getString(R.string.lbl_proccess_shopping)
                    binding.tvMessage3.text =
                        getString(R.string.lbl_proccess_shopping2)

                    // INVISIBLE rather than GONE keeps the space of the post-purchase actions, so
                    // the layout does not shift when they appear on success.
                    binding.btnorders.visibility = View.INVISIBLE
                    binding.txtfavorite.visibility = View.INVISIBLE
                    binding.btnrate.visibility = View.INVISIBLE
                    binding.btncomment.visibility = View.INVISIBLE

                    // From here on, the next approved reply is allowed to show the success screen.
                    first = true
                }
            }
        }
    }

    /**
     * A non-dismissable alert whose only button restarts the flow at the transaction-provider
     * step; the caller clears the error afterwards, so the alert is not shown twice.
     */
    private fun showModalError(errorMessage: String) {
        val currentActivity = requireActivity()
        dialogViewModel.showAlert(
            currentActivity,
            DialogSettings(
                type = DialogType.ALERT,
                title = errorMessage,
                message = getString(R.string.purchase_failed_message),
                cancelable = false,
                positiveButton = DialogButton("Aceptar") {
                    // Same recovery as a cancelled 3DS challenge: restart at the
                    // transaction-provider step with the bottom bar shown again.
                    purchaseViewModel.uiController.value =
                        PurchaseUIController(bottomBarVisible = true)
                    purchaseViewModel.purchaseStep.value =
                        PurchaseStep.TransactionProviders
                }
            )
        )
    }

    /**
     * Always true, so the QueueIt cleanup in onViewCreated is never skipped by this check.
     */
    private fun shouldRemoveQueueItInfo(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops ticks from calling getOrderInfo after the view is gone. A status
        // request that is already in flight can still deliver its result.
        timer?.cancel()
    }
}
