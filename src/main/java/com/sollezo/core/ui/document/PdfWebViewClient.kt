/*
 * Attaches itself as the WebView's client and shows PDF links inside the WebView by loading them
 * through an online document viewer page. loadPdfUrl builds the viewer URL, shows a progress
 * dialog through the dialog view model and starts loading, and onPageFinished dismisses it.
 * Navigations to other PDF links are cancelled and replayed through loadPdfUrl, while
 * isLoadingPdfUrl stops the viewer page's own navigations from being intercepted again. Load
 * errors are only logged.
 */
package com.sollezo.core.ui.document

import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sollezo.core.viewmodels.SollezoDialogViewModel

class PdfWebViewClient(
    private val mWebView: WebView,
    private val dialogViewModel: SollezoDialogViewModel
) : WebViewClient() {

    /**
     * Set by each non-empty loadPdfUrl call and kept until the next one.
     */
    private var isLoadingPdfUrl = false

    init {
        mWebView.webViewClient = this
    }

    fun loadPdfUrl(url: String) {
        mWebView.stopLoading()
        if (!TextUtils.isEmpty(url)) {
            val pdfUrl = PDF_VIEWER_URL + Uri.encode(url, ":/")
            isLoadingPdfUrl = isPdfUrl(pdfUrl)
            if (isLoadingPdfUrl) {
                // Clearing history here keeps back navigation from returning to pages loaded
                // before this PDF.
                mWebView.clearHistory()
            }
            showProgressDialog()
            mWebView.loadUrl(pdfUrl)
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean =
        shouldOverrideUrlLoading(url)

    override fun shouldOverrideUrlLoading(
        webView: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url.toString()
        return shouldOverrideUrlLoading(webView, url)
    }

    override fun onReceivedError(
        webView: WebView, errorCode: Int,
        description: String, failingUrl: String
    ) {
        handleError(errorCode, description, failingUrl)
    }

    override fun onReceivedError(
        webView: WebView, request: WebResourceRequest,
        error: WebResourceError
    ) {
        val url = request.url
        handleError(
            error.errorCode,
            error.description.toString(),
            url.toString()
        )
    }

    override fun onPageFinished(view: WebView, url: String) {
        Log.i(TAG, "Finished loading. URL : $url")
        // Runs for the viewer page and for any page loaded through it, ending the dialog started
        // in loadPdfUrl.
        dismissProgressDialog()
    }

    private fun shouldOverrideUrlLoading(url: String): Boolean {
        // To show the pdf directly in the WebView, not in the phone's default browser, reload
        // pdf urls through the pdf viewer unless a viewer url is already loading.
        return if (!isLoadingPdfUrl && isPdfUrl(url)) {
            mWebView.stopLoading()
            // Replays the link through the viewer 300 ms after this navigation is cancelled, on
            // the current thread's looper.
            Handler().postDelayed(
                { loadPdfUrl(url) }, 300
            )
            // This is a pdf url. return true means you cancel this loading.
            true
        } else {
            // This is not a pdf url, go ahead and load it.
            false
        }
    }

    private fun handleError(errorCode: Int, description: String, failingUrl: String) {
        Log.e(
            TAG, "Error : " +
                    errorCode + ", " + description +
                    " URL : " + failingUrl
        )
    }

    private fun showProgressDialog() {
        dismissProgressDialog()
        dialogViewModel.show("Loading...", true, true)
    }

    private fun dismissProgressDialog() {
        dialogViewModel.onSuccess()
    }

    companion object {

        private const val TAG = "PdfWebViewClient"
        private const val PDF_VIEWER_URL = "http://docs.google.com/gview?embedded=true&url="
        const val PDF_EXTENSION = ".pdf"
    }

    /**
     * Takes everything from the last .pdf found in the lowercased URL to the end and compares it
     * with .pdf, ignoring case. So a.PDF matches, but a.pdf?x=1 yields .pdf?x=1 and does not; a
     * null or empty URL gives false.
     */
    private fun isPdfUrl(url: String?): Boolean {
        if (!TextUtils.isEmpty(url)) {
            url?.trim { it <= ' ' }
            // Extract Extension.
            val fileExtension: String
            val dotPositionFromEnd = url?.lowercase()?.lastIndexOf(PDF_EXTENSION)
            fileExtension = if (dotPositionFromEnd != -1) {
                dotPositionFromEnd?.let { url?.substring(it) }.orEmpty()
            } else {
                ""
            }

            // Check if it's one of the extension we care about.
            if (fileExtension.equals(PDF_EXTENSION, ignoreCase = true)) {
                return true
            }
        }

        return false
    }
}
