/*
 * Lets the user transfer tickets from an order, or change the owner of a season pass, to another
 * phone number. The companion start puts seat, event, purchase and order data into the launching
 * Intent. onCreate reads those extras back through setInitialState and renders the order each time
 * UserOrdersViewModel.selectedOrder emits. The country picker, phone field and check box together
 * decide whether the send button is enabled. Tapping send builds recipientPhoneNumber and opens a
 * confirmation dialog, which leads either to sendphone (transferTicket) or, when
 * isSeassonChangeOwner is set, to changeTicketOwner through sendSeassonPass. On success the form
 * is hidden, a success layout appears and a timer is started, and finishtrafer reports RESULT_OK
 * to the caller.
 */
package com.sollezo.core.ui.orders.tickets

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentBmTransferBinding
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.helpers.toModel
import com.sollezo.core.models.Country
import com.sollezo.core.models.UserOrders
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.ui.dialogs.SollezoDialogFragment
import com.sollezo.core.ui.dialogs.OptionsManager
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.DialogState
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.core.viewmodels.PhoneLoginViewModel
import com.sollezo.core.viewmodels.UserOrdersViewModel
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ncorti.slidetoact.SlideToActView
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * Keeps the transfer request in fields: the raw extras, the seat selection derived once the order
 * arrives, and the recipient phone parts assembled on each send tap.
 */
class TransferFragment : SollezoActivity() {

    private lateinit var binding: FragmentBmTransferBinding

    /**
     * Assigned only after a successful transfer, so finishtrafer can cancel it before closing.
     */
    private var timer: CountDownTimer? = null

    /**
     * Holds the single-seat extra, while seatsID holds the multi-seat extra. Both are raw values,
     * and the validated pair below is what gets sent.
     */
    var seatID: Int? = null
    private var seatsID: Array<Int>? = null

    /**
     * Filled in setupUIWithOrder from count. When count > 1 only seatIDSValidated can be non-null,
     * and otherwise only seatIdValidated can be. Both stay null until the order arrives.
     */
    private var seatIdValidated: Int? = null
    private var seatIDSValidated: Array<Int>? = null

    /**
     * Decides the singular or plural label and which of the two seat fields is used.
     */
    private var count = 0
    var eventID = 0
    var purchaseID = 0
    /**
     * Flips on every check-box change event. The send button is enabled only while this is true
     * and the phone passes isAValidPhoneNumber.
     */
    private var check = false
    var resale = 0
    private var isMultipleTransferActive: Boolean = false
    /**
     * Switches titles, texts, the confirmation dialog and the server call between the two transfer
     * kinds.
     */
    private var isSeassonChangeOwner: Boolean = false

    private var userOrder: UserOrders? = null

    /**
     * Read from Koin when the activity is constructed. If the property is missing, the cast to
     * String throws.
     */
    private val defaultPhoneCountryCode: String =
        KoinJavaComponent.getKoin().getProperty<String>("DEFUALT_PHONE_COUNTRY_CODE") as String

    private val phoneLoginViewModel: PhoneLoginViewModel by viewModel()
    private val viewModel: AccountViewModel by viewModel()

    private val ordersViewModel: UserOrdersViewModel by viewModel()

    private val dialogViewModel: SollezoDialogViewModel by viewModel()
    /**
     * Shown from the dialog state observer in onCreate when the state becomes LOADING.
     */
    private val bmDialog by SollezoDialogFragment.lazyInstance()

    /**
     * The keys are shared by start, which writes them, and setInitialState, which reads them.
     */
    companion object {

        const val SEAT_ID = "seatID"
        private const val IS_SEASSON_CHANGE_OWNER = "IS_SEASSON_CHANGE_OWNER"
        const val SEATS_ID = "seatsID"
        const val ORDER_ID = "order_id"
        const val COUNT = "count"
        const val EVENT_ID = "eventID"
        const val PURCHASE_ID = "purchaseID"
        const val RESALE = "resale"
        const val IS_MULTIPLE_TRANSFER_ACTIVE = "isMultipleTransferActive"

        // Se usan para definir el `requestCode` en *startActivityForResult* y *requestPermissions*
        const val PERMISSIONS_REQUEST_READ_CONTACTS = 1
        const val REQUEST_CONTACT = 2

        // Launches the activity for a result under the caller's requestCode. Nullable values are
        // stored as Serializable, so a null seatID or purchaseID is kept as a null extra, which
        // setInitialState then reads back as 0 through getInt.
        fun start(
            context: Activity,
            seatID: Int?,
            seatsIDs: Array<out Int?>?,
            count: Int,
            eventID: Int,
            purchaseID: Int?,
            resale: Int,
            orderId: Int,
            isMultipleTransferActive: Boolean,
            requestCode: Int,
            isSeassonChangeOwner: Boolean = false,
        ) {
            val starter = Intent(context, TransferFragment::class.java)
                .putExtra(SEAT_ID, seatID as Serializable?)
                .putExtra(SEATS_ID, seatsIDs as Serializable?)
                .putExtra(COUNT, count)
                .putExtra(EVENT_ID, eventID)
                .putExtra(PURCHASE_ID, purchaseID as Serializable?)
                .putExtra(RESALE, resale)
                .putExtra(ORDER_ID, orderId)
                .putExtra(IS_MULTIPLE_TRANSFER_ACTIVE, isMultipleTransferActive)
                .putExtra(IS_SEASSON_CHANGE_OWNER, isSeassonChangeOwner)
            context.startActivityForResult(starter, requestCode)
        }
    }

    /**
     * Set on each send tap. For example, with country phone "1" and field "5550001111", code is
     * "+1", phoneWithoutCode is "5550001111" and recipientPhoneNumber is "+15550001111".
     */
    private var code = ""
    private var phoneWithoutCode = ""
    private var recipientPhoneNumber = ""

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentBmTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before the selectedOrder observer, because setupUIWithOrder reads eventID,
        // count and isSeassonChangeOwner, which are set here. setInitialState also asks the view
        // model for the order.
        setInitialState()
        // Use the selected order for order and event information
        ordersViewModel.selectedOrder.observe(this) { order ->
            if (order == null) {
                // A null selection closes the screen, so userOrder is never set and neither send
                // path can use it.
                finish()
                return@observe
            }

            // Convert the entity to the UserOrders model
            val userOrders =  order.toModel()
            // Setup the UI with the order data
            setupUIWithOrder(userOrders)

            // Store the order for the transfer
            userOrder = userOrders
        }

        binding.btnbacktransfer.setOnClickListener {
            finish()
        }

        dialogViewModel.state.nonNullObserve(this) { dialogHandler ->
            // Show bmDialog fragment only once
            if (dialogHandler.dialogState == DialogState.LOADING && !bmDialog.isVisible) {
                // The isVisible check keeps a second LOADING emission from showing the fragment
                // again while it is already on screen. Other states are ignored here.
                bmDialog.show(supportFragmentManager, SollezoDialogFragment.TAG)
            }
        }

        binding.btnShowMore.setOnClickListener {
            // Toggles the details list, with rotation 0 for collapsed and 180 for expanded.
            when (binding.rvTranferDetails.isVisible) {
                true -> {
                    binding.rvTranferDetails.isVisible = false
                    binding.btnShowMore.rotation = 0F
                }
                false -> {
                    binding.btnShowMore.rotation = 180F
                    binding.rvTranferDetails.isVisible = true

                }
            }

        }

        // Get the countries list
        val jsonFileString = BufferedReader(InputStreamReader(resources.openRawResource(R.raw.phone_countries)))
        // The raw JSON is an object whose values are Country entries. Only the values are kept, in
        // the map's iteration order, and use closes the reader even if parsing throws.
        val gson = Gson()
        val countries = jsonFileString.use { gson.fromJson<Map<String, Country>>(it, object : TypeToken<Map<String, Country>>() {}.type) }.values.toMutableList()

        // Set the default country code in the first position and select it
        val defaultCountry = countries.find { it.phone == defaultPhoneCountryCode }

        // If no country's phone equals the configured default, the list keeps its file order and
        // phoneLoginViewModel.country is left as it was.
        if (defaultCountry != null) {
            countries.remove(defaultCountry)
            countries.add(0, defaultCountry)

            binding.otpCountryCode.text = String.format("%s +%s", defaultCountry.emoji, defaultCountry.phone)
            phoneLoginViewModel.country = defaultCountry
        }

        // The dialog receives a copy of the list. On selection, the send button is rechecked with
        // the new code because the length rule depends on it.
        binding.otpCountryCode.setOnClickListener {
            dialogViewModel.showOptionsDialog(this,
                OptionsManager(countries = countries.toList(), country = phoneLoginViewModel.country,
                    labelBuilder = { String.format("%s %s    +%s",it.emoji, it.name, it.phone) },
                    onSelect = {
                        binding.otpCountryCode.text = String.format("%s +%s", it.emoji, it.phone)

                        phoneLoginViewModel.country = it
                        binding.btnSend.isEnabled = isAValidPhoneNumber(it.phone, binding.otpPhone.text.toString()) && check
                        setConfirmColorButton(binding.btnSend.isEnabled)
                    })

            )
        }

        // The phone parts are captured at tap time. An open confirmation dialog and the later send
        // both use these values until the next tap.
        binding.btnSend.setOnClickListener {
            code = "+" + phoneLoginViewModel.country?.phone
            phoneWithoutCode = binding.otpPhone.text.toString()
            recipientPhoneNumber = code + phoneWithoutCode

            // Season-pass owner changes go through the slide-to-confirm dialog, and ticket
            // transfers use the button dialog.
            if (isSeassonChangeOwner) {
                alertTransferPassSeasson()
                return@setOnClickListener
            }
            alertTransfer()
        }

        binding.circlecheck.setOnCheckedChangeListener { view, isChecked ->
            check = !check
            // The rule is the same one used by the country picker and the text listener.
            binding.btnSend.isEnabled = isAValidPhoneNumber(phoneLoginViewModel.country?.phone ?: "", binding.otpPhone.text.toString()) && check
            setConfirmColorButton(binding.btnSend.isEnabled)
        }

        binding.otpPhone.addOnTextChanged { text ->
            binding.btnSend.isEnabled = isAValidPhoneNumber(phoneLoginViewModel.country?.phone ?: "", binding.otpPhone.text.toString()) && check
            setConfirmColorButton(binding.btnSend.isEnabled)
        }

        // Opens the contact picker directly if permission is already granted, otherwise it asks
        // for permission first.
        binding.btncontact.setOnClickListener {
            requestContactPermission()
        }

        // setUI runs after this, so when isSeassonChangeOwner is set its own check text replaces
        // this one.
        if (isMultipleTransferActive) {
            binding.textCheck.text = getString(R.string.text_check_transfer_multi_transfer)
        }

        setUI()
    }

    /**
     * Closes the screen when there are no extras or when the order id is -1, which is also the
     * value used when the key is absent. Otherwise it stores the extras and requests the order.
     */
    private fun setInitialState() {
        val extras = intent.extras

        if (extras == null) {
            finish()
            return
        }

        // A null Serializable extra reads as 0 here. For example, start(seatID = null, seatsIDs =
        // [7]) gives seatID = 0, which validateSeatID then resolves to seatsID[0] = 7.
        seatID = extras.getInt(SEAT_ID)
        // The safe cast gives null if the stored value is not an Int array.
        @Suppress("UNCHECKED_CAST")
        seatsID = extras.getSerializable(SEATS_ID) as? Array<Int>
        count = extras.getInt(COUNT)
        eventID = extras.getInt(EVENT_ID)
        purchaseID = extras.getInt(PURCHASE_ID)
        resale = extras.getInt(RESALE)

        val orderId = extras.getInt(ORDER_ID, -1)

        isMultipleTransferActive = extras.getBoolean(IS_MULTIPLE_TRANSFER_ACTIVE)

        isSeassonChangeOwner = extras.getBoolean(IS_SEASSON_CHANGE_OWNER)

        if (orderId == -1) {
            finish()
            return
        }
        // Get the order from the viewModel
        ordersViewModel.getOrderById(orderId)
    }

    /**
     * Picks titles by transfer kind. For season passes it also shows the irreversible-action
     * notice and the change-owner check text.
     */
    private fun setUI() {
        binding.Titulo.text = getString(if (isSeassonChangeOwner) R.string.seasson_pass_transfer else R.string.ticket_transfer)
        binding.otpTitle.text = getString(if (isSeassonChangeOwner) R.string.transfer_seasson_pass_one else R.string.transfer_ticket_one)

        if (isSeassonChangeOwner) {
            binding.tvActionIrreversible.visibility = View.VISIBLE
            binding.textCheck.text = getString(R.string.text_check_transfer_change_owner)
        }
    }
    /**
     * With permission granted it goes straight to getContacts. Otherwise it asks for permission,
     * showing the rationale dialog first when the system says one should be shown.
     */
    private fun requestContactPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // After an earlier denial, an explanation is shown first. Confirming it requests the
            // permission again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_CONTACTS
                )
            ) {
                val alert = Dialog(this)
                alert.setContentView(R.layout.alert_cuestion)
                alert.findViewById<TextView>(R.id.Titulo).text = getString(R.string.read_contact)
                alert.findViewById<TextView>(R.id.subtitledelete).text = getString(R.string.enable_contact)
                // The rationale dialog offers only the confirming button, and tapping it closes
                // the dialog and requests the permission.
                alert.findViewById<TextView>(R.id.No).visibility = View.INVISIBLE
                alert.findViewById<TextView>(R.id.si).setTextColor(resources.getColor(R.color.bm_colorAccent))
                alert.findViewById<TextView>(R.id.si).setOnClickListener {
                    alert.dismiss()
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.READ_CONTACTS),
                        PERMISSIONS_REQUEST_READ_CONTACTS
                    )
                }
                alert.setCancelable(false)
                alert.setCanceledOnTouchOutside(false)
                alert.show()

            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    PERMISSIONS_REQUEST_READ_CONTACTS
                )
            }
        } else {
            getContacts()
        }
    }

    private fun converDate(date: String): String {
        // The input must match "dd-MM-yyyy HH:mm"; unparseable text shows the current time. The
        // output uses the device locale for day and month names.
        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
        val outputFormat = SimpleDateFormat("EEEE, d MMMM yyyy, HH:mm 'Hrs'", Locale.getDefault())
        return outputFormat.format(runCatching { sdf.parse(date) }.getOrNull() ?: Date())
    }

    @Suppress("DEPRECATION")
    private fun getContacts() {
        // The picked contact returns through onActivityResult under REQUEST_CONTACT.
        val intent = Intent(this, ContactList::class.java)
        startActivityForResult(intent, REQUEST_CONTACT)
    }

    /**
     * Changes the season-pass owner to recipientPhoneNumber. The purchase id comes from the first
     * ticket of the first event that has tickets, not from the purchaseID extra. The !! operators
     * throw if the order has not arrived or no event has tickets. When seatsID is null, listOf(0)
     * is sent.
     */
    internal fun sendSeassonPass() {
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.transfer_seasson_pass))
        loadingScreen.show(supportFragmentManager, "")

        val purchaseId = userOrder!!.events.firstOrNull { it.tickets.isNotEmpty() }?.tickets?.get(0)?.purchaseID
        // Transferir Pass de temporada
        viewModel.changeTicketOwner(
            purchaseId!!,
            eventID,
            recipientPhoneNumber,
            seatsID?.toList() ?: listOf(0)
        ) { (transfer, error) ->
            loadingScreen.dismiss()

            // The error and transfer results are checked independently, so both branches run if
            // both are present. On error the form views are left as they are.
            if (error != null) {
                alertError(error.toString())
            }
            transfer?.let {
                binding.otpPhoneCardtransfer.visibility = View.GONE
                binding.btnSend.visibility = View.GONE
                binding.cvMain.visibility = View.GONE
                binding.succeslayouttrasnsfer.visibility = View.VISIBLE

                // Kept in the field so finishtrafer can cancel it.
                timer = SendSeassonPassTimer(false, this)
                timer!!.start()
            }
        }
    }

    /**
     * Sends the transfer using the validated seat values from setupUIWithOrder, together with the
     * eventID, purchaseID and resale extras.
     */
    fun sendphone() {
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.transfer_ticket))
        loadingScreen.show(supportFragmentManager, "")

        viewModel.transferTicket(recipientPhoneNumber, seatIdValidated, seatIDSValidated,eventID,purchaseID,resale){ (transfer, error) ->
            if (!isFinishing && !isDestroyed) {
                loadingScreen.dismiss()

                if (error != null) {
                    // The form views are made visible again, so the user can retry from the same
                    // screen.
                    binding.otpPhoneCardtransfer.visibility = View.VISIBLE
                    binding.btnSend.visibility = View.VISIBLE
                    binding.cvMain.visibility = View.VISIBLE
                    alertError(error.toString())
                }
                if (transfer != null) {
                    binding.otpPhoneCardtransfer.visibility = View.GONE
                    binding.btnSend.visibility = View.GONE
                    binding.cvMain.visibility = View.GONE
                    binding.succeslayouttrasnsfer.visibility = View.VISIBLE

                    timer = SendphoneTimer(false, this)
                    timer!!.start()
                }
            }
        }
    }

    /**
     * Fills the header from the order. For ticket transfers the event is matched by eventID, and
     * when nothing matches, the title and date are left unchanged. For season passes the order's
     * own event is used. This is also where the validated seat values are computed, so sending
     * depends on the order having arrived.
     */
    @SuppressLint("SetTextI18n")
    private fun setupUIWithOrder(userOrder: UserOrders) {
        val tvTitleMain = findViewById<TextView>(R.id.tvTitleMain)

        if (!isSeassonChangeOwner) {
            // Get the event
            val event = userOrder.events.firstOrNull { it.id == eventID }

            if (event != null) {
                tvTitleMain.text = event.name
                binding.tvDate.text = converDate(event.dateString.toString())
            }
        } else {
            tvTitleMain.text = userOrder.event.name
            binding.tvDate.text = if (userOrder.event.dateString != null) converDate(userOrder.event.dateString.toString()) else ""
        }
        binding.tvOrder.text = userOrder.id.toString()

        // Validate both seatID and seatsID
        seatIDSValidated = validateSeatIDs()
        seatIdValidated = validateSeatID()

        // For example, count = 3 gives "3 " plus tickets_selected, and count = 1 or 0 gives the
        // singular text.
        val ticketSelectedString = if (isSeassonChangeOwner) {
            R.string.seasson_pass_selected
        } else if (count > 1) {
            R.string.tickets_selected
        } else {
            R.string.ticket_selected
        }

        // Set the amount tickets
        binding.rbTickets.text = "$count "+ getString(ticketSelectedString)

        binding.rvTranferDetails.layoutManager = LinearLayoutManager(this)
        val transferAdapter = TransferAdapter(
            userOrder, null, null, null, seatIdValidated, seatIDSValidated)
        binding.rvTranferDetails.adapter = transferAdapter
        // Called after the adapter is attached to the list.
        transferAdapter.setLogicIdentifier(2)
    }

    /**
     * Refreshes the account orders and then closes with RESULT_OK. The ?. calls let this work
     * whether or not the layout contains swipeRefreshLayout.
     */
    internal fun getOrders() {
        val swipeRefreshLayout = binding.root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout?.isRefreshing = true
        viewModel.getOrdersAccount(){
            swipeRefreshLayout?.isRefreshing = false
            finishtrafer()
        }
    }

    /**
     * Cancels any pending timer so it does not fire after the screen closes, then reports
     * RESULT_OK and finishes.
     */
    fun finishtrafer() {
        timer?.cancel()
        setResult(Activity.RESULT_OK)
        finish()
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Shows a bottom-aligned error dialog with only an accept button. It returns null when the
     * activity is finishing or destroyed, or when show throws.
     */
    private fun alertError(messageError: String): Dialog? {
        if (!isFinishing && !isDestroyed) {
            val alert = Dialog(this)
            alert.setContentView(R.layout.alert_recover_ticket)
            alert.window?.setBackgroundDrawableResource(android.R.color.transparent)
            alert.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            alert.window?.setGravity(Gravity.BOTTOM)

            alert.findViewById<TextView>(R.id.tvRecoverTicket).text = getString(R.string.text_view_sorry)
            alert.findViewById<TextView>(R.id.tvConfirmation).text = messageError

            alert.findViewById<TextView>(R.id.btnCancel).visibility = View.GONE
            alert.findViewById<TextView>(R.id.btnAcept).apply {
                text = getString(R.string.accept)
                setTextColor(resources.getColor(R.color.bm_danger))
                backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                setOnClickListener { alert.dismiss() }
            }

            alert.setCancelable(false)
            alert.setCanceledOnTouchOutside(false)

            try {
                alert.show()
                return alert
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return null
    }

    /**
     * Shows a bottom-aligned confirmation dialog with the recipient number in bold. The span
     * covers the first occurrence of the number in the formatted message. Accepting dismisses the
     * dialog and then calls sendphone, and cancelling only dismisses it.
     */
    private fun alertTransfer(): Dialog {

        val alert = Dialog(this)
        alert.setContentView(R.layout.alert_recover_ticket)
        alert.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alert.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        alert.window?.setGravity(Gravity.BOTTOM)

        val messageText = getString(R.string.confirmation_transfer_ticket, recipientPhoneNumber)
        val spannable = SpannableString(messageText)
        val startIndex = messageText.indexOf(recipientPhoneNumber)
        val endIndex = startIndex + recipientPhoneNumber.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0)

        alert.findViewById<TextView>(R.id.tvConfirmation).text = spannable
        alert.findViewById<TextView>(R.id.tvRecoverTicket).text = getString(R.string.transfer_ticket_label)

        alert.findViewById<MaterialButton>(R.id.btnCancel).setOnClickListener {
            alert.dismiss()
        }
        alert.findViewById<TextView>(R.id.btnAcept).setOnClickListener {
            alert.dismiss()
            sendphone()
        }

        alert.setCancelable(false)
        alert.setCanceledOnTouchOutside(false)
        alert.show()
        return alert
    }

    /**
     * Asks for the season-pass owner change with a slide control. Unlike the other dialogs, it can
     * be dismissed by back or by an outside touch. The slide-complete handling is delegated to
     * AlertTransferPassSeassonListener, which receives this dialog and the activity.
     */
    private fun alertTransferPassSeasson(): Dialog {

        val alert = Dialog(this)
        alert.setContentView(R.layout.alert_change_seasson_pass_owner)
        alert.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alert.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        alert.window?.setGravity(Gravity.BOTTOM)

        // Groups the local number in pairs. For example, code "+1" with "5550001111" becomes "+1
        // 55-50-00-11-11", and an odd length leaves a final single digit.
        val buildPhone =  code + " " + phoneWithoutCode.chunked(2).joinToString("-")
        val messageText = getString(R.string.confirmation_transfer_pass, buildPhone)
        val spannable = SpannableString(messageText)
        val startIndex = messageText.indexOf(buildPhone)
        val endIndex = startIndex + buildPhone.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0)

        val slideToActBtn = alert.findViewById<SlideToActView>(R.id.slideToActBtn)

        alert.findViewById<TextView>(R.id.tvConfirmation).text = spannable

        slideToActBtn.onSlideCompleteListener = AlertTransferPassSeassonListener(alert, this)

        alert.setCancelable(true)
        alert.setCanceledOnTouchOutside(true)
        alert.show()
        return alert
    }

    /**
     * Returns seatsID only for multi-seat transfers (count > 1), otherwise null.
     */
    private fun validateSeatIDs(): Array<Int>? {
        if (count > 1) {
            return seatsID
        }
        return null
    }

    /**
     * For count <= 1, a non-zero seatID is used as is. For example, seatID = 12 gives 12, while
     * seatID = 0 falls back to seatsID[0], or to null when seatsID is null.
     */
    private fun validateSeatID(): Int? {
        if (count > 1) {
            return null
        }

        if (seatID == null || seatID != 0) {
            return seatID
        }

        return seatsID?.get(0)
    }

    /**
     * Colours the button to match its enabled state, since the tint is set by hand.
     */
    private fun setConfirmColorButton(isActive: Boolean) {
        val color =  if (isActive) R.color.bm_colorAccent else R.color.gray_400
        binding.btnSend.backgroundTintList = ContextCompat.getColorStateList(this, color)
    }

    private fun isAValidPhoneNumber(phoneCode: String, phone: String): Boolean {
        // The whole string must be digits. Phone code "52" requires exactly 10 digits and any
        // other code allows 8 to 12, so "+", spaces or dashes fail.
        val regex = if (phoneCode == "52") Regex("^\\d{10}$") else Regex("^\\d{8,12}$")
        return phone.matches(regex)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK) {
            // Needs a "phone" string extra, and the !! throws without one. Parentheses, dashes and
            // spaces are removed, but a leading "+" is kept.
            val contactPhone = data?.getStringExtra("phone")?.replace("(", "")?.replace(")", "")?.replace("-", "")?.replace(" ", "")!!
            var auxPhone = contactPhone

            // For example, "+52 (55) 1234-5678" becomes "+525512345678" (13 characters), which is
            // trimmed to its last 10 digits, "5512345678". Other numbers keep their "+" and fail
            // the digits-only check until edited.
            if (auxPhone.contains("+52") && auxPhone.length > 12) {
                auxPhone = auxPhone.substring(auxPhone.length - 10)
            }

            binding.otpPhone.setText(auxPhone)
        }
    }
}
