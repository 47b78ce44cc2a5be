/*
 * Shows an OXXO Pay charge (amount, payment reference and expiration) taken from the
 * PurchaseResponse argument, and lets the user save a picture of it. It sets the shared
 * PurchaseViewModel bottom-bar button, whose action checks the storage permission on older Android
 * versions before calling saveScreenshot. saveScreenshot draws the scroll view into a bitmap on
 * the main thread, then saveMediaToStorage writes it as a JPEG to Pictures/Screenshots on the IO
 * dispatcher, using MediaStore on Q and later or a plain file plus a media scan before that. On
 * success an alert is shown whose button navigates back; binding is usable only between
 * onCreateView and onDestroyView.
 */
package com.sollezo.tickets.ui.purchase

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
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
import com.sollezo.tickets.databinding.FragmentOxxoPayConfirmationBinding
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OxxoPayConfirmationFragment : Fragment() {

    companion object {
        internal const val TAG = "OxxoPayConfirmationFragment"
        /**
         * Key shared by newInstance and the argument delegate behind purchaseResponse.
         */
        private const val ARG_OXXO_PAY_CHARGE = "OXXO_PAY_CHARGE"

        @JvmStatic
        fun newInstance(charge: PurchaseResponse) = OxxoPayConfirmationFragment().withArguments(
            ARG_OXXO_PAY_CHARGE to charge
        )

        /**
         * Matched in onRequestPermissionsResult to tell this request apart from others.
         */
        private const val REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 4321
    }

    /**
     * Binding
     */
    private var _binding: FragmentOxxoPayConfirmationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so code that outlives the view
     * must run in viewLifecycleOwner scope.
     */
    internal val binding get() = _binding!!

    /**
     * Args
     */
    private val purchaseResponse: PurchaseResponse by argument(ARG_OXXO_PAY_CHARGE)

    /**
     * ViewModel
     */
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    /**
     * Activity-scoped, so the success alert in saveScreenshot is shown through the host activity.
     */
    internal val bmDialogViewModel: SollezoDialogViewModel by sharedViewModel()

    /**
     * LifeCycle
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOxxoPayConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }

    /**
     * Fragment Setup
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set charge info
        binding.apply {

            // amount
            tvAmount.text = String.format("$%.2f", purchaseResponse.amount)

            // reference
            tvReference.text = purchaseResponse.payment?.reference ?: ""

            // expires at
            val expiresOn = getString(R.string.date_format_expires_on)
            val ofMonth = getString(R.string.date_format_of_month)
            val hours = getString(R.string.date_format_hours_suffix)
            // Resource texts are wrapped in single quotes so SimpleDateFormat prints them
            // literally, which requires that they contain no apostrophes themselves.
            val dateFormat = "'$expiresOn' dd '$ofMonth' MMM yyyy, HH:mm '$hours'"
            // When payment or expires_at is null, tvExpiration keeps whatever text the layout
            // gives it.
            purchaseResponse.payment?.expires_at?.let {
                val date = SimpleDateFormat(dateFormat, Locale.getDefault())
                // expires_at is in seconds and Date takes milliseconds, so a value of 1000 becomes
                // 1000000.
                binding.tvExpiration.text = date.format(Date((getMyLongValue(it) * 1000L)))
            }
        }

        // Set UI Controller
        purchaseViewModel.uiController.value = PurchaseUIController(
            bottomBarVisible = true,
            buttonText = getString(R.string.save),
            buttonAction = {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Q, writing to the public Pictures directory needs this permission;
                    // from Q on, the MediaStore insert needs none.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        saveScreenshot()
                    } else {
                        // The fragment's own requestPermissions sends the answer to this
                        // fragment's onRequestPermissionsResult, where saving resumes.
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION
                        )
                    }
                } else {
                    saveScreenshot()
                }
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION) {
            // grantResults is empty when the request is interrupted; a denial or an empty result
            // leaves nothing saved and shows nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveScreenshot()
            }
        }
    }

    // Expiration timestamp (seconds) arrives untyped; only numeric values are accepted
    private fun getMyLongValue(vararg any: Any): Long {
        // Only the first argument is read; any Number is accepted and truncated by toLong,
        // anything else throws.
        val value = any.first()
        if (value !is Number) throw Exception("not a number")
        return value.toLong()
    }

    private fun saveScreenshot() {
        // Shown before the coroutine starts and dismissed in finally, so it closes after success,
        // error or cancellation alike.
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.saving_image))
        loadingScreen.show(parentFragmentManager, "")

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Drawing must happen on the main thread; the bitmap has the scroll view's own
                // width and height, so only its visible area is captured. The background, or white
                // if there is none, is drawn first because JPEG has no alpha channel.
                val bm = withContext(Dispatchers.Main) {
                    val scrollView = binding.oxxoScrollView
                    val bitmap = Bitmap.createBitmap(scrollView.width, scrollView.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    scrollView.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
                    scrollView.draw(canvas)
                    bitmap
                }

                withContext(Dispatchers.IO) {
                    android.util.Log.d(TAG, "Saving oxxopay image...")
                    saveMediaToStorage(bm)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends as cancelled instead of being
                // logged as a save error.
                throw e
            } catch (e: Exception) {
                android.util.Log.e(TAG, "Error saving oxxopay image", e)
                // Leaves before the alert, so a failed save shows no dialog; finally still
                // dismisses the loading screen.
                return@launch
            } finally {
                loadingScreen.dismissAllowingStateLoss()
            }

            // Reached only after a successful write; the positive button goes back from this
            // screen.
            bmDialogViewModel.showAlert(
                requireActivity(),
                DialogSettings(
                    type = DialogType.ALERT,
                    message = getString(R.string.image_saved),
                    cancelable = true,
                    positiveButton = DialogButton(
                        onClick = {
                            activity?.onBackPressed()
                        }
                    )
                )
            )
        }
    }

    internal fun saveMediaToStorage(bitmap: Bitmap) {
        // The millisecond timestamp keeps saves made at different moments from sharing a name.
        val filename = "oxxopay_${System.currentTimeMillis()}.jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = requireContext().contentResolver

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Screenshots")
                // A pending entry stays hidden from other apps until it is set back to 0 after the
                // bytes are written.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            // A null URI becomes an exception that saveScreenshot catches and logs.
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw IllegalStateException("No se pudo crear el item en MediaStore")

            // use closes the stream after writing the JPEG at quality 100; a null stream throws
            // instead.
            resolver.openOutputStream(imageUri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: throw IllegalStateException("No se pudo abrir el archivo")

            contentValues.apply {
                clear()
                put(MediaStore.MediaColumns.IS_PENDING, 0)
            }

            resolver.update(imageUri, contentValues, null, null)
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            // The result of mkdirs is not checked; if the folder is still missing,
            // FileOutputStream throws and saveScreenshot logs it.
            val screenshotsDir = File(imagesDir, "Screenshots").apply {
                if (!exists()) mkdirs()
            }
            val imageFile = File(screenshotsDir, filename)

            FileOutputStream(imageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }

            // Scanning adds the new file to the media index so gallery apps can list it; no
            // completion callback is needed.
            MediaScannerConnection.scanFile(
                requireContext(),
                arrayOf(imageFile.absolutePath),
                arrayOf("image/jpeg"),
                null
            )
        }
    }
}
