/*
 * Shows a blocking progress dialog whose title travels in the fragment arguments: getInstance
 * stores it under ARG_TITLE, and onCreateView reads it back into a TextView stacked under a
 * ProgressBar. Keeping the title in arguments rather than in a field lets it come back when the
 * system recreates the fragment.
 */
package com.sollezo.core.viewmodels

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf

/**
 * A dialog that blocks the screen while a request runs: a spinner over its title. It cannot be
 * cancelled; the caller dismisses it.
 */
class LoadingScreen : AppCompatDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before the dialog is built, so back presses and outside touches cannot close
        // it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is 24 dp in pixels: density 2.0 gives 48, and density 1.5 gives 36.
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                text = arguments?.getString(ARG_TITLE)
                gravity = Gravity.CENTER
            })
        }
    }

    companion object {
        private const val ARG_TITLE = "TITLE"

        @JvmStatic
        fun getInstance(title: String): LoadingScreen =
            LoadingScreen().apply { arguments = bundleOf(ARG_TITLE to title) }
    }
}
