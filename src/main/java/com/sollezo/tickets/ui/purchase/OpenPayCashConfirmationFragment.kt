/*
 * Shows the confirmation screen for a cash payment charge. It fills in the amount, reference,
 * expiry and event name from the PurchaseResponse argument and from the reservation held by the
 * shared PurchaseViewModel. It installs a bottom-bar action on the shared uiController that saves
 * an image of the whole screen content as a JPEG in Pictures/Screenshots. Below Android 10 the
 * save first needs the write-storage permission, and a granted request resumes through
 * onRequestPermissionsResult; from Android 10 it goes straight to MediaStore. The save draws the
 * bitmap on the main thread and writes it on IO while a loading screen shows, then reports success
 * or failure through the shared dialog view model.
 */
package com.sollezo.tickets.ui.purchase

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentOpenpayCashPayConfirmationBinding
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OpenPayCashConfirmationFragment : Fragment() {
    /**
     * Read lazily from the fragment arguments under ARG_OPENPAY_CASH_CHARGE, which newInstance
     * sets, so a fragment built any other way has no value to read here.
     */
    private val purchaseResponse: PurchaseResponse by argument(ARG_OPENPAY_CASH_CHARGE)
    /**
     * Shared through Koin with the host activity, so the uiController assigned below drives a
     * bottom bar outside this fragment, and the reservation read here comes from earlier purchase
     * steps.
     */
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private val bmDialogViewModel: SollezoDialogViewModel by sharedViewModel()

    private var _binding: FragmentOpenpayCashPayConfirmationBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; after onDestroyView the backing field is
     * null and this getter throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentOpenpayCashPayConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Uses two decimals after a literal dollar sign, so 150.5 shows as $150.50. String.format
        // without a Locale uses the default locale, so the decimal separator follows the device
        // settings.
        binding.tvAmount.text = String.format("$%.2f", purchaseResponse.amount)
        binding.tvReference.text =
            purchaseResponse
                .payment
                ?.reference
                ?: ""

        // referenceExpiresAt is treated as seconds and multiplied into the milliseconds Date
        // expects, so 1700000000 becomes 1700000000000. A null value falls back to 0, the epoch
        // start. Quoted parts of the pattern are literal text, and MMM prints the locale's short
        // month name.
        binding.tvExpiration.text =
            SimpleDateFormat(
                "'Expira el' dd 'de' MMM yyyy',' HH:mm 'hrs'",
                Locale.getDefault(),
            ).format(Date(purchaseResponse.referenceExpiresAt?.times(1000L) ?: 0L))
        binding.tvHeaderMessage.text = getString(R.string.instructions_openpaycash)
        binding.tvOxxoPay.text =
            purchaseViewModel.reservation.value
                ?.event
                ?.name
                ?: ""
        val fullText = getString(R.string.openpay_step1_instruction_full)
        val boldText = getString(R.string.openpay_step1_link_text)

        val spannableString = SpannableString(fullText)
        // The clickable range is found by searching for the second string resource inside the
        // first, so the two resources must stay in step for the span to cover the right words.
        val boldStart = fullText.indexOf(boldText)
        val boldEnd = boldStart + boldText.length

        val clickableSpan =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent =
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://docs.openpay.co/docs/mapa-de-tiendas.html?_gl=1*lu5fx7*_gcl_au*MTkxNjMwNDk5MC4xNzM4OTY2Mzgw".toUri(),
                        )
                    startActivity(intent)
                }

                // Colours the span with colorPrimary and underlines it so it reads as a link;
                // requireContext needs the fragment to be attached when the text is drawn.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    ds.isUnderlineText = true
                }
            }

        spannableString.setSpan(clickableSpan, boldStart, boldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvStep1.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and
        // onClick never fires.
        binding.tvStep1.movementMethod = LinkMovementMethod.getInstance()

        // The trailing lambda is the bottom-bar button's action; assigning the value replaces
        // whatever controller an earlier step installed.
        purchaseViewModel.uiController.value =
            PurchaseUIController(
                buttonText = getString(R.string.save),
                bottomBarVisible = true,
            ) {
                // Start permission check before saving
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Android 10, writing to the public Pictures folder needs
                    // WRITE_EXTERNAL_STORAGE. If it is missing, the answer arrives in
                    // onRequestPermissionsResult, which calls saveScreenshot only when the
                    // permission is granted.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        saveScreenshot()
                    } else {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION,
                        )
                    }
                } else {
                    saveScreenshot() // No permissions needed for scoped storage
                }
            }
    }

    /**
     * Shows a loading screen, then works on the view lifecycle scope, so the job is tied to the
     * fragment's view. Drawing stays on Main because it touches views, writing moves to IO, and
     * finally dismisses the loader on both success and failure.
     */
    private fun saveScreenshot() {
        // Show loading indicator
        val loadingScreen =
            LoadingScreen.getInstance(
                getString(R.string.saving_image),
            )
        loadingScreen.show(parentFragmentManager, "")

        // Launch coroutine on main thread
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Capture bitmap on main thread
                val bitmap =
                    withContext(Dispatchers.Main) {
                        // Draws the scroll view's child at its full laid-out size rather than only
                        // the visible part, so content scrolled off screen is included. A child
                        // with width or height 0 makes createBitmap throw, and that lands in the
                        // catch below.
                        val scrollView = binding.cashScrollView.getChildAt(0) // Get the actual content view
                        val width = scrollView.width
                        val height = scrollView.height

                        val bitmap = createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)

                        // First draw the background, or white when there is none
                        binding.cashScrollView.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)

                        // Then draw the scrollView content
                        scrollView.draw(canvas)
                        bitmap
                    }

                // Save bitmap on IO thread
                withContext(Dispatchers.IO) {
                    Log.d(TAG, "Saving cash payment image...")
                    // Any exception raised here, whether from the error calls in the save helpers
                    // or from IO, propagates out of withContext into the catch and shows the error
                    // dialog.
                    saveMediaToStorage(bitmap)
                }

                // Show success dialog on main thread
                val activity = requireActivity()
                bmDialogViewModel.showAlert(
                    activity,
                    DialogSettings(
                        DialogType.ALERT,
                        message = getString(R.string.image_saved),
                        cancelable = true,
                        positiveButton =
                            DialogButton(
                                onClick = { this@OpenPayCashConfirmationFragment.activity?.onBackPressed() },
                            ),
                    ),
                )
            } catch (e: Exception) {
                Log.e(TAG, "Error saving screenshot", e)
                // Show error dialog on main thread
                val activity = requireActivity()
                bmDialogViewModel.showAlert(
                    activity,
                    DialogSettings(
                        DialogType.ALERT,
                        message = getString(R.string.error_saving_image),
                        cancelable = true,
                    ),
                )
            } finally {
                // Hide loading indicator on main thread
                loadingScreen.dismiss()
            }
        }
    }

    /**
     * The name is made unique by the current millisecond, for example
     * cash_payment_1700000000000.jpg. Below Android 10, a second save in the same millisecond
     * overwrites the first file.
     */
    private fun saveMediaToStorage(bitmap: Bitmap) {
        val filename = "cash_payment_${System.currentTimeMillis()}.jpg"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and above
            saveImageAndroid10AndAbove(filename, bitmap)
        } else {
            // Below Android 10
            saveImageBelowAndroid10(filename, bitmap)
        }
    }

    private fun saveImageAndroid10AndAbove(
        filename: String,
        bitmap: Bitmap,
    ) {
        // Throws without saving when the fragment is no longer attached.
        val contentResolver = context?.contentResolver ?: error("Fragment not attached")

        val contentValues =
            ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Screenshots")
                // IS_PENDING 1 keeps the new entry hidden from other apps while its bytes are
                // written; it is cleared after the write.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

        val uri =
            contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues,
            ) ?: error("Could not create media entry")

        // use closes the stream after compressing at the highest JPEG quality, 100. A null stream
        // raises an error, and the pending entry created above stays as it is.
        contentResolver.openOutputStream(uri)?.use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        } ?: error("Could not open output stream")

        // Clearing first means the update writes only IS_PENDING 0, which publishes the finished
        // image without resending the name or path.
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        contentResolver.update(uri, contentValues, null, null)
    }

    private fun saveImageBelowAndroid10(
        filename: String,
        bitmap: Bitmap,
    ) {
        val directory =
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Screenshots",
            )
        // The result of mkdirs is ignored. It is false when the folder already exists, and a
        // folder that could not be created makes the FileOutputStream below throw.
        directory.mkdirs()

        val imageFile = File(directory, filename)
        FileOutputStream(imageFile).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }

        // Notify system of new image
        MediaScannerConnection.scanFile(
            requireContext(),
            arrayOf(imageFile.absolutePath),
            arrayOf("image/jpeg"),
            null,
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Both codes lead to a save, and only the first result is checked because a single
        // permission is requested. A denial does nothing, with no message shown.
        when (requestCode) {
            REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION,
            REQUEST_MEDIA_PERMISSIONS,
            -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveScreenshot()
                }
            }

            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive; the binding getter
        // throws from here until the next onCreateView.
        _binding = null
    }

    companion object {
        private const val ARG_OPENPAY_CASH_CHARGE = "OPENPAY_CASH_CHARGE"
        private const val TAG = "OpenPayCashConfirmationFragment"
        private const val REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 4321
        private const val REQUEST_MEDIA_PERMISSIONS = 4322

        /**
         * Stores the charge in the arguments so it can be restored after recreation and read
         * through purchaseResponse.
         */
        @JvmStatic
        fun newInstance(charge: PurchaseResponse): OpenPayCashConfirmationFragment =
            OpenPayCashConfirmationFragment().withArguments(ARG_OPENPAY_CASH_CHARGE to charge)
    }
}
