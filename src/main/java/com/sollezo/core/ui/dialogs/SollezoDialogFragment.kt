/*
 * Shows a full-screen dialog that has no arguments and renders whatever the activity-shared
 * SollezoDialogViewModel emits, so the host drives it only through that view model. Each emission
 * is unpacked into a state, message, cancelable flag and progress flag. The LOADING, SUCCESS and
 * ERROR branches then toggle the progress view, the message and the OK button. The binding lives
 * between onCreateView and onDestroyView, and the dialog dismisses itself on pause.
 */
package com.sollezo.core.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity.CENTER
import android.view.Gravity.START
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentSollezoDialogBinding
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.DialogState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SollezoDialogFragment : AppCompatDialogFragment() {

    /**
     * Koin's sharedViewModel resolves the instance scoped to the host activity, so the screen that
     * posts states and this dialog share one object.
     */
    private val viewModel: SollezoDialogViewModel by sharedViewModel()

    private var _binding: FragmentSollezoDialogBinding? = null
    private val binding: FragmentSollezoDialogBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SollezoDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentSollezoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the fragment as owner; the four names bind positionally to the emission's
        // first four components.
        viewModel.state.nonNullObserve(this) { (state, message, cancelable, showProgress) ->
            when (state) {
                DialogState.LOADING -> {
                    // Only LOADING takes cancelable from the emission, ERROR forces it to true,
                    // and SUCCESS keeps whatever was set last.
                    isCancelable = cancelable

                    binding.tvMessage.gravity = CENTER
                    binding.tvMessage.isVisible = message != null
                    binding.progressView.isVisible = showProgress
                    // The spinner and the OK button are exclusive here: with showProgress false,
                    // the message appears with an OK button.
                    binding.btnOk.isVisible = !showProgress

                    if (showProgress) {
                        binding.progressView.startProgress()
                    }

                    binding.tvMessage.text = message
                }

                DialogState.SUCCESS -> {
                    binding.tvMessage.gravity = START

                    // The progress view's visibility is left as LOADING set it, and only the
                    // finish animation is triggered.
                    if (showProgress) {
                        binding.progressView.finishProgress()
                    }
                    // SUCCESS with no message closes the dialog at once, while a message keeps it
                    // open until OK is tapped.
                    if (message != null) {
                        binding.tvMessage.text = message
                        binding.btnOk.isVisible = true
                    } else {
                        dismiss()
                    }
                }

                DialogState.ERROR -> {
                    // Errors always let the user dismiss, whatever LOADING allowed.
                    isCancelable = true

                    if (showProgress) {
                        // The error state is set, and then the view is hidden unconditionally on
                        // the next line.
                        binding.progressView.setError()
                    }

                    binding.progressView.isVisible = false
                    binding.tvMessage.gravity = START
                    binding.tvMessage.text = message
                    binding.btnOk.isVisible = true
                }
            }
        }

        binding.btnOk.setOnClickListener {
            // OK only dismisses and reports nothing back to the view model.
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onPause() {
        // Pausing always closes the dialog, and allowing state loss avoids the exception a normal
        // dismiss can throw once state is saved.
        dismissAllowingStateLoss()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        val TAG = SollezoDialogFragment::class.java.simpleName

        @JvmStatic
        fun lazyInstance(): Lazy<SollezoDialogFragment> = lazy {
            newInstance()
        }

        @JvmStatic
        fun newInstance() = SollezoDialogFragment()
    }
}
