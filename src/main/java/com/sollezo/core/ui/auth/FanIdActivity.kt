/*
 * Lets the user import a QR code from an image in the system photo picker, keeps its text
 * Base64-encoded in SollezoMemoryService, and shows it again as a freshly drawn QR image, with an
 * option to clear it. onCreate loads the stored value into fanId, and initUI picks the empty or
 * saved layout from it. In the empty layout the main button launches the picker. The picked image
 * goes through readUri, which decodes it, reads the QR text, encodes and stores it, switches to
 * the saved layout and shows a success dialog. In the saved layout the same button opens a warning
 * dialog whose accept clears storage and leaves the screen.
 */
package com.sollezo.core.ui.auth

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityFanIdBinding
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.utils.BarcodeUtil
import com.sollezo.core.utils.EncodeUtil
import com.google.android.material.button.MaterialButton

/**
 * Activity that guides users through their Fan ID setup flow.
 *
 * This activity can display different UI states based on whether the user has previously
 * configured their Fan ID:
 * - Empty state: Shows instructions and options to upload or create a Fan ID
 * - Saved state: Displays the QR code with option to remove
 */
class FanIdActivity : AppCompatActivity() {

    companion object {
        /** URL for creating a new Fan ID account. */
        const val URL_CREATE_FAN_ID = "https://fanliga.mx/"

        /** URL for learning more about Fan ID. */
        const val URL_ABOUT_FAN_ID = "https://fanliga.mx/"

        /**
         * Starts the [FanIdActivity].
         *
         * @param context The context from which to start the activity.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FanIdActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * All of these are assigned in onCreate, so any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFanIdBinding
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var successDialog: Dialog
    private lateinit var errorDialog: Dialog
    private lateinit var warningDialog: Dialog
    private lateinit var memoryService: SollezoMemoryService
    /**
     * Holds the Base64 form of the QR text; an empty string means nothing is saved. storeFanID and
     * the warning dialog's accept handler keep it equal to memoryService.bmUserFanId.
     */
    private lateinit var fanId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFanIdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Draw content behind system bars (edge-to-edge)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The overlay's height follows the status bar inset and the root gets bottom padding for
        // the navigation bar; for example, a 63 px status bar gives a 63 px overlay. The insets
        // are returned unconsumed, so child views still receive them.
        val overlay = binding.statusBarOverlay
        // Size the status bar overlay and pad the bottom for the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val layoutParams: ViewGroup.LayoutParams = overlay.layoutParams
            layoutParams.height = top
            overlay.layoutParams = layoutParams
            view.setPadding(0, 0, 0, bottom)
            insets
        }

        // Set status bar color to background_new_style and use light icons (dark background)
        window.statusBarColor =
            ContextCompat.getColor(this, R.color.background_new_style)
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // False asks for light status bar icons, which stay readable on the dark background colour
        // set above.
        windowInsetsController.isAppearanceLightStatusBars = false

        // The three dialogs are created once and reused, and their content is set again each time
        // one is launched.
        successDialog = Dialog(this, R.style.TransparentDialogTheme)
        errorDialog = Dialog(this, R.style.TransparentDialogTheme)
        warningDialog = Dialog(this, R.style.TransparentDialogTheme)
        memoryService = SollezoMemoryService(this)
        // Read only once here; later changes go through storeFanID or the warning dialog's accept
        // handler.
        fanId = memoryService.bmUserFanId

        binding.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // The launcher is registered in onCreate because registerForActivityResult must be called
        // before the activity is started. The callback re-enables the button that was disabled
        // when the picker opened. A null uri, meaning the user left the picker without choosing,
        // puts the empty layout back.
        pickMedia =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                binding.btnPay.isEnabled = true
                uri?.let {
                    readUri(uri)
                }
                    ?: applyQrEmpty()

            }

        binding.llMakeOne.setOnClickListener { openNavWeb(URL_CREATE_FAN_ID) }
        binding.llLearMoreFanID.setOnClickListener { openNavWeb(URL_ABOUT_FAN_ID) }
        initUI()
    }

    /**
     * If the bitmap cannot be loaded, or the QR text is null or empty, only the error dialog
     * appears and the stored value stays as it was. Storing, switching layout and the success
     * dialog happen only when encoding returns a non-null string.
     */
    private fun readUri(uri: Uri) {
        val bitmap = BarcodeUtil.uriToBitmap(contentResolver, uri)
        val qrText = bitmap?.let { BarcodeUtil.readQRCodeFromBitmap(it) }
        if (qrText.isNullOrEmpty()) {
            launchErrorModal()
            return
        }
        val encodedFanID = EncodeUtil.encodeStringToBase64(qrText)
        encodedFanID?.let {
            storeFanID(encodedFanID)
            applySavedQrSaved()
            launchSuccessModal()
        }
    }

    private fun initUI() {
        if (isFanIdSaved()) {
            applySavedQrSaved()
        } else {
            applyQrEmpty()
        }
    }

    /**
     * Saved means the Base64 string is not empty, so clearing it to "" counts as not saved.
     */
    private fun isFanIdSaved(): Boolean = fanId.isNotEmpty()

    /**
     * Updates UI to show the saved state with QR code and remove button.
     */
    private fun applySavedQrSaved() {
        // Hide empty state elements
        binding.imgMain.visibility = View.GONE
        binding.tvLinkFanId.visibility = View.GONE
        binding.tvSelectFanID.visibility = View.GONE
        binding.tvQuestionFanID.visibility = View.GONE
        binding.llMakeOne.visibility = View.GONE
        binding.viewLine.visibility = View.GONE
        binding.llLearMoreFanID.visibility = View.GONE

        // Show saved state elements
        binding.ivFanIdCard.visibility = View.VISIBLE
        binding.llQrWrapper.visibility = View.VISIBLE

        // Configure button for removal
        binding.btnPay.text = getText(R.string.fan_id_remove_image)
        binding.btnPay.backgroundTintList =
            ContextCompat.getColorStateList(this, R.color.bm_error)
        binding.btnPay.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.btnPay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // The button's listener is replaced each time the layout switches. Here a click asks for
        // confirmation first and does not remove anything directly.
        binding.btnPay.setOnClickListener { removeImage() }

        // Generate and display QR code
        val mFanId = EncodeUtil.decodeBase64ToString(fanId)
        // With 24 dp at density 3.0 this gives 24 * 3.0 + 0.5 = 72.5, which truncates to 72 px of
        // padding.
        val paddingPx = dpToPixeles(24)
        // The code is drawn at 1200 x 1200 and then scaled to the view's width for both sides, so
        // it stays square. The width is only known after layout, which is why a global layout
        // listener is used. The listener removes itself so the scaling runs once.
        BarcodeUtil.generateQRCode(
            mFanId,
            1200,
            1200,
            paddingPx)?.let { qr ->
            binding.imgQrFanId.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val width = binding.imgQrFanId.width
                        val bitmap = Bitmap.createScaledBitmap(qr, width, width, true)
                        binding.imgQrFanId.setImageBitmap(bitmap)
                        binding.imgQrFanId.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }

    /**
     * Updates UI to show the empty state with upload button and instructions.
     */
    private fun applyQrEmpty() {
        // Show empty state elements
        binding.imgMain.visibility = View.VISIBLE
        binding.tvLinkFanId.visibility = View.VISIBLE
        binding.tvSelectFanID.visibility = View.VISIBLE
        binding.tvQuestionFanID.visibility = View.VISIBLE
        binding.llMakeOne.visibility = View.VISIBLE
        binding.viewLine.visibility = View.VISIBLE
        binding.llLearMoreFanID.visibility = View.VISIBLE

        // Hide saved state elements
        binding.ivFanIdCard.visibility = View.GONE
        binding.llQrWrapper.visibility = View.GONE

        // Configure button for upload
        binding.btnPay.text = getText(R.string.fan_id_upload_image)
        // Disabling the button stops a second picker launch before the first result arrives; the
        // picker callback enables it again.
        binding.btnPay.setOnClickListener {
            binding.btnPay.isEnabled = false
            uploadImage()
        }
        binding.btnPay.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.btnPay.setBackgroundResource(R.drawable.rounded_button)
        binding.btnPay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_link, 0, 0, 0)
        binding.btnPay.setStrokeColorResource(R.color.green_new_style)
    }

    // Image activity result
    private fun uploadImage() {
        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    // Remove banner
    private fun removeImage() {
        launchWarningModal()
    }

    // Success banner
    private fun launchSuccessModal() {
        successDialog.setContentView(R.layout.dialog_success)
        successDialog.setCancelable(false)

        val title: TextView = successDialog.findViewById(R.id.tvSuccessModalTextTitle)
        val description: TextView = successDialog.findViewById(R.id.tvSuccessModalTextDescription)
        val buttonAccept: MaterialButton = successDialog.findViewById(R.id.btnSuccessAccept)

        title.text = getText(R.string.modal_success_header)
        description.text = getText(R.string.modal_success_body)
        buttonAccept.text = getText(R.string.modal_success_button)

        buttonAccept.setOnClickListener {
            onCloseModal(successDialog)
        }

        // When another of the three dialogs is already visible, this one is prepared but not
        // shown, so at most one appears at a time.
        if (!isAnyDialogShowing()) {
            successDialog.show()
        }
    }

    // Error banner
    private fun launchErrorModal() {
        errorDialog.setContentView(R.layout.dialog_error)
        errorDialog.setCancelable(false)

        val title: TextView = errorDialog.findViewById(R.id.tvErrorModalTextTitle)
        val description: TextView = errorDialog.findViewById(R.id.tvErrorModalTextDescription)
        val buttonAccept: MaterialButton = errorDialog.findViewById(R.id.btnErrorAccept)

        title.text = getText(R.string.fanid_modal_error_header)
        description.text = getText(R.string.fanid_modal_error_body)
        buttonAccept.text = getText(R.string.modal_success_button)

        buttonAccept.setOnClickListener {
            onCloseModal(errorDialog)
        }

        if (!isAnyDialogShowing()) {
            errorDialog.show()
        }
    }

    // Warning banner
    private fun launchWarningModal() {
        warningDialog.setContentView(R.layout.dialog_remove_fanid)
        warningDialog.setCancelable(false)

        val title: TextView = warningDialog.findViewById(R.id.tvWarningModalTextTitle)
        val description: TextView = warningDialog.findViewById(R.id.tvWarningModalTextDescription)
        val buttonAccept: MaterialButton = warningDialog.findViewById(R.id.btnWarningAccept)
        val buttonCancel: MaterialButton = warningDialog.findViewById(R.id.btnWarningCancel)

        title.text = getText(R.string.fanid_modal_warning_header)
        description.text = getText(R.string.fanid_modal_warning_body)
        buttonAccept.text = getText(R.string.modal_success_button)
        buttonCancel.text = getText(R.string.fanid_modal_cancel)

        buttonCancel.setOnClickListener {
            onCloseModal(warningDialog)
        }

        // Both the persisted value and the field are cleared so that isFanIdSaved agrees with
        // storage. The layout is then reset and back navigation is dispatched, which finishes the
        // activity when no other back callback is registered. The dialog that is still showing is
        // dismissed in onDestroy.
        buttonAccept.setOnClickListener {
            memoryService.bmUserFanId = ""
            fanId = ""
            applyQrEmpty()
            onBackPressedDispatcher.onBackPressed()
        }

        if (!isAnyDialogShowing()) {
            warningDialog.show()
        }
    }

    // Banner close
    private fun onCloseModal(dialog: Dialog) {
        // setCancelable(false) only blocks the back key and outside touches, so this programmatic
        // cancel still closes the dialog.
        dialog.cancel()
    }

    /**
     * The field and the persisted value are updated together, so the layout chosen from fanId
     * matches what is stored.
     */
    private fun storeFanID(base64Str: String) {
        fanId = base64Str
        memoryService.bmUserFanId = base64Str
    }

    private fun isAnyDialogShowing(): Boolean =
        successDialog.isShowing || errorDialog.isShowing || warningDialog.isShowing


    /**
     * Converts density-independent pixels (dp) to actual pixels.
     *
     * @param dpValue The value in dp to convert.
     * @return The equivalent value in pixels.
     */
    private fun dpToPixeles(dpValue: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 24 dp at density
        // 2.625 gives 63.5, which becomes 63.
        return (dpValue * resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Opens a URL in the browser.
     *
     * @param url The URL to open.
     */
    private fun openNavWeb(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    /**
     * Any dialog still showing is dismissed so it does not outlive the activity's window, which
     * would cause a leaked-window error.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (successDialog.isShowing) successDialog.dismiss()
        if (errorDialog.isShowing) errorDialog.dismiss()
        if (warningDialog.isShowing) warningDialog.dismiss()
    }
}
