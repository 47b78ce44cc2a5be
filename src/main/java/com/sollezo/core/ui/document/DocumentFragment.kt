/*
 * Shows a document URL in a WebView with pinch zoom and optional enlarged text. URLs containing
 * .pdf enable JavaScript and DOM storage, are handed to PdfWebViewClient along with the shared
 * dialog view model, and may show a button that queues the file in the system DownloadManager.
 * Other URLs load directly with the button hidden. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.sollezo.core.ui.document

import android.app.DownloadManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.sollezo.core.databinding.FragmentDocumentBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DocumentFragment : Fragment() {

    companion object {
        const val ARG_DOCUMENT = "DOCUMENT"
        const val ARG_ZOOM = "ZOOM"
        const val ARG_SHOW_DOWNLOAD_BUTTON = "SHOW_DOWNLOAD_BUTTON"

        /**
         * Packs the URL and both flags into the fragment's arguments, where the delegated
         * properties below read them back.
         */
        @JvmStatic
        fun newInstance(
            document: String,
            isZoom: Boolean = false,
            showDownloadButton: Boolean = false
        ) = DocumentFragment().withArguments(
            ARG_DOCUMENT to document,
            ARG_ZOOM to isZoom,
            ARG_SHOW_DOWNLOAD_BUTTON to showDownloadButton
        )
    }

    private var _binding: FragmentDocumentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is null there.
     */
    private val binding get() = _binding!!

    /**
     * Koin's sharedViewModel scopes this view model to the host activity rather than to this
     * fragment.
     */
    private val dialogViewModel by sharedViewModel<SollezoDialogViewModel>()
    private val document by argument<String>(ARG_DOCUMENT)
    private val isZoom by argument(ARG_ZOOM, false)
    private val showDownloadButton by argument(ARG_SHOW_DOWNLOAD_BUTTON, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.documentWebView.setBackgroundColor(Color.TRANSPARENT)
        with(binding.documentWebView.settings) {
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            // textZoom is a percentage where 100 is normal, so zoomed documents render text at 3.5
            // times normal size.
            if (isZoom) textZoom = 350
        }

        when {
            // A plain substring test: a URL with .pdf anywhere, such as one ending in
            // file.pdf?v=2, takes this branch.
            document.contains(".pdf") -> {
                binding.btnDownload.setOnClickListener { download() }
                binding.btnDownload.isVisible = showDownloadButton
                binding.documentWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                binding.documentWebView.settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
                val pdfWebViewClient = PdfWebViewClient(binding.documentWebView, dialogViewModel)
                pdfWebViewClient.loadPdfUrl(document)
            }
            else -> {
                binding.documentWebView.loadUrl(document)
                binding.btnDownload.isVisible = false
            }
        }
    }

    private fun download() {
        val uri = Uri.parse(document)
        val request = DownloadManager.Request(uri).apply {
            setDescription("Descargando Archivo...")
            setTitle("Sollezo SPEI")
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file is saved in the public Downloads folder under a name guessed from the URL,
            // with application/pdf as the hint type.
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(document, null, "application/pdf")
            )
        }

        // If the fragment is detached or the service is not a DownloadManager, the result is null
        // and nothing is queued, with no error shown.
        val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        downloadManager?.enqueue(request)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }
}
