/*
 * Shows a full-screen dialog built from one DialogSettings object that newInstance serializes into
 * the fragment arguments under ARG_DIALOG_MANAGER. onViewCreated reads the settings back and uses
 * their type to choose which parts are visible: the progress view for PROGRESS, the input field
 * for INPUT, and the positive button for every type except PROGRESS. The button listeners run the
 * settings' callbacks and then dismiss. The view binding exists only between onCreateView and
 * onDestroyView, and the dialog dismisses itself whenever the fragment pauses.
 */
package com.sollezo.core.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentSollezoGenericDialogBinding
import com.sollezo.core.extensions.argument

class BMGenericDialogFragment : AppCompatDialogFragment() {

    /**
     * Read through the argument delegate using the same key newInstance writes, so instances
     * should be created through newInstance.
     */
    private val dialogSettings: DialogSettings by argument(ARG_DIALOG_MANAGER)

    private var _binding: FragmentSollezoGenericDialogBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView, because _binding is null
     * outside that window.
     */
    private val binding: FragmentSollezoGenericDialogBinding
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
        _binding = FragmentSollezoGenericDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent window background, together with the full-screen size set in onStart,
        // lets the inflated layout draw the whole dialog surface.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = dialogSettings.cancelable

        binding.progressView.isVisible = dialogSettings.type == DialogType.PROGRESS
        binding.tvTitleMain.isVisible = dialogSettings.title != null
        binding.tvTitleMain.text = dialogSettings.title
        // The let block sets the text and gravity and returns true, so a null message falls
        // through the elvis to false and hides the view; for example, a PROGRESS message is
        // centred horizontally while any other type starts it at START.
        binding.tvMessage.isVisible = dialogSettings.message?.let { message ->
            binding.tvMessage.text = message
            binding.tvMessage.gravity = if (dialogSettings.type == DialogType.PROGRESS) {
                Gravity.CENTER_HORIZONTAL
            } else {
                Gravity.START
            }
            true
        } ?: false
        binding.tilInput.isVisible = dialogSettings.type == DialogType.INPUT
        // Each inputManager field is applied only when both the manager and that field are
        // non-null, so unset fields keep the layout's defaults.
        dialogSettings.inputManager?.text?.let {
            binding.etInput.setText(it)
        }
        dialogSettings.inputManager?.hint?.let {
            binding.tilInput.hint = it
        }
        dialogSettings.inputManager?.inputType?.let {
            binding.etInput.inputType = it
        }
        dialogSettings.inputManager?.maxCharacters?.let {
            // This replaces any filters already on the field with a single length cap; with
            // maxCharacters 20, typing stops at 20 characters.
            binding.etInput.filters =  arrayOf(InputFilter.LengthFilter(it))
        }

        // The negative button is shown only when negativeButton is set; a click runs its callback,
        // if any, and then dismisses.
        binding.btnNegative.isVisible = dialogSettings.negativeButton != null
        binding.btnNegative.text = dialogSettings.negativeButton?.text ?: getString(R.string.cancel)
        binding.btnNegative.setOnClickListener {
            dialogSettings.negativeButton?.onClick?.invoke()
            dismiss()
        }

        // The positive button shows even when positiveButton is null, in which case it uses the
        // accept label and only dismisses.
        binding.btnPositive.isVisible = dialogSettings.type != DialogType.PROGRESS
        binding.btnPositive.text = dialogSettings.positiveButton?.text ?: getString(R.string.accept)
        binding.btnPositive.setOnClickListener {
            // Input dialogs submit non-empty text before the positive action runs
            if (dialogSettings.type == DialogType.INPUT) {
                // Empty text skips onSubmit, but the positive callback and dismiss still run.
                if (binding.etInput.text?.isEmpty() == false) {
                    dialogSettings.inputManager?.onSubmit?.invoke(binding.etInput.text.toString())
                }
            }
            dialogSettings.positiveButton?.onClick?.invoke()
            dismiss()
        }
    }

    override fun onPause() {
        // Pausing always closes the dialog, and dismissing with state loss allowed avoids the
        // exception a normal dismiss can throw after state is saved.
        dismissAllowingStateLoss()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // super.onStart shows the dialog, so the window is resized to full screen after that call.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        val TAG = BMGenericDialogFragment::class.java.simpleName

        const val ARG_DIALOG_MANAGER = "DIALOG_MANAGER"

        @JvmStatic
        fun newInstance(
            dialogSettings: DialogSettings
        ): BMGenericDialogFragment {
            val fragment = BMGenericDialogFragment()
            val bundle = Bundle()
            // Stored as Serializable, which DialogSettings must be for this call to compile.
            bundle.putSerializable(ARG_DIALOG_MANAGER, dialogSettings)
            fragment.arguments = bundle
            return fragment
        }
    }
}
