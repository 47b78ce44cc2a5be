/*
 * Shows a SPEI payment confirmation built from the PurchaseResponse passed as a fragment argument:
 * the amount, the CLABE reference and a formatted expiry. On view creation it sets the bottom-bar
 * button in the shared PurchaseViewModel. The button saves a screenshot of the scroll view, first
 * asking for the storage write permission below Android Q. saveScreenshot renders the view to a
 * bitmap on the main thread and writes a JPEG on the IO dispatcher through saveMediaToStorage. It
 * then dismisses the loading screen and shows an alert whose button navigates back. The binding is
 * valid only between onCreateView and onDestroyView.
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
import com.sollezo.tickets.databinding.FragmentConektaSpeiConfirmationBinding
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

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConektaSpeiConfirmationFragment : Fragment() {

    companion object {
        private const val TAG = "ConektaSpeiConfirmationFragment"
        private const val ARG_CONEKTA_SPEI_CHARGE = "CONEKTA_SPEI_CHARGE"
        /**
         * Matched in onRequestPermissionsResult to recognise the answer to this fragment's own
         * request.
         */
        private const val REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 4321

        @JvmStatic
        fun newInstance(charge: PurchaseResponse): ConektaSpeiConfirmationFragment =
            ConektaSpeiConfirmationFragment().withArguments(ARG_CONEKTA_SPEI_CHARGE to charge)
    }

    private var _binding: FragmentConektaSpeiConfirmationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val purchaseResponse: PurchaseResponse by argument(ARG_CONEKTA_SPEI_CHARGE)

    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private val bmDialogViewModel: SollezoDialogViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentConektaSpeiConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the default locale, so 150.5 shows as "$150.50", or "$150,50" where a comma is the
        // decimal separator.
        binding.tvAmount.text = String.format("$%.2f", purchaseResponse.amount)

        // A missing payment or CLABE shows empty text.
        binding.tvReference.text = purchaseResponse.payment?.clabe.orEmpty()

        // Without an expiry, tvExpiration keeps whatever the layout gives it.
        purchaseResponse.payment?.expires_at?.let { date ->
            val expiresOnString = getString(R.string.date_format_expires_on)
            val ofMonthString = getString(R.string.date_format_of_month)
            val hoursString = getString(R.string.date_format_hours_suffix)
            // The localized words are wrapped in single quotes so SimpleDateFormat prints them
            // literally instead of reading their letters as pattern symbols.
            val sdfMonth = SimpleDateFormat(
                "'$expiresOnString' dd '$ofMonthString' MMM yyyy',' HH:mm '$hoursString'",
                Locale.getDefault(),
            )
            // expires_at is taken as seconds: 1,700,000,000 becomes 1,700,000,000,000 ms; a
            // non-numeric value throws from getMyLongValue.
            binding.tvExpiration.text = sdfMonth.format(Date(date.getMyLongValue() * 1000))
        }

        purchaseViewModel.uiController.value = PurchaseUIController(
            bottomBarVisible = true,
            buttonText = getString(R.string.save),
            buttonAction = {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Q, writing to the public Pictures folder needs this runtime
                    // permission; from Q on, the MediaStore insert needs none.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        saveScreenshot()
                    } else {
                        // Saving is deferred until onRequestPermissionsResult reports a grant.
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION,
                        )
                    }
                } else {
                    saveScreenshot()
                }
            },
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION) {
            // An empty result (cancelled request) or a denial does nothing; the user must tap the
            // button again.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveScreenshot()
            }
        }
    }

    /**
     * Any Number is accepted, with fractions truncated (12.9 becomes 12); any other type throws.
     */
    private fun Any.getMyLongValue(): Long = when (this) {
        is Number -> this.toLong()
        else -> throw Exception("not a number")
    }

    private fun saveScreenshot() {
        // Dismissed after the save attempt, whether it succeeds or fails.
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.saving_image))
        loadingScreen.show(parentFragmentManager, "")

        viewLifecycleOwner.lifecycleScope.launch {
            // View drawing must run on the main thread. The background, or white when there is
            // none, is painted first so the JPEG, which has no alpha, gets an opaque backdrop.
            val bitmap: Bitmap = withContext(Dispatchers.Main) {
                val view = binding.oxxoScrollView
                val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val c = Canvas(bmp)
                val bgDrawable = view.background
                if (bgDrawable != null) {
                    bgDrawable.draw(c)
                } else {
                    c.drawColor(Color.WHITE)
                }
                view.draw(c)
                bmp
            }

            // Cancellation is rethrown so the coroutine stops when the view lifecycle ends. Any
            // other failure becomes false, with no message to the user.
            val saved = try {
                withContext(Dispatchers.IO) {
                    saveMediaToStorage(bitmap)
                }
                true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }

            loadingScreen.dismiss()
            // On failure, no confirmation alert is shown.
            if (!saved) return@launch

            bmDialogViewModel.showAlert(
                requireActivity(),
                DialogSettings(
                    type = DialogType.ALERT,
                    message = getString(R.string.image_saved),
                    cancelable = true,
                    positiveButton = DialogButton(
                        onClick = { activity?.onBackPressed() },
                    ),
                ),
            )
        }
    }

    /**
     * A millisecond timestamp makes the name, for example spei_1700000000000.jpg.
     */
    private fun saveMediaToStorage(bitmap: Bitmap) {
        val filename = "spei_${System.currentTimeMillis()}.jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = requireContext().contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Screenshots")
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val imageUri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: throw IllegalStateException("No se pudo crear el item en MediaStore")
            // A failed insert or a null stream throws, which saveScreenshot reports as false.
            resolver.openOutputStream(imageUri)?.use { output ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            } ?: throw IllegalStateException("No se pudo abrir el archivo")
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(imageUri, contentValues, null, null)
        } else {
            // This pre-Q path writes the file directly and relies on the permission checked before
            // saving.
            val picturesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val screenshotsDir = File(picturesDir, "Screenshots")
            if (!screenshotsDir.exists()) {
                screenshotsDir.mkdirs()
            }
            val imageFile = File(screenshotsDir, filename)
            FileOutputStream(imageFile).use { output ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            }
            // Registers the new file with the media scanner so gallery apps can list it; no
            // completion callback is used.
            MediaScannerConnection.scanFile(
                requireContext(),
                arrayOf(imageFile.absolutePath),
                arrayOf("image/jpeg"),
                null,
            )
        }
    }
}
