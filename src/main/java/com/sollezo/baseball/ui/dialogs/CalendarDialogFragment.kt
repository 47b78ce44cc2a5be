package com.sollezo.baseball.ui.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.withArguments
import java.util.Calendar

/** A date picker opened on the handler's day; the day picked goes to the handler. */
class CalendarDialogFragment : DialogFragment() {

    private val handler by argument<CalendarHandler>(ARG_HANDLER)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored from saved state, the handler has lost the screen's callback; the screen's
        // calendar button opens a new dialog.
        if (handler.onSelected == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val day = handler.calendar
        return DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                handler.onSelected?.invoke((day.clone() as Calendar).apply { set(year, month, dayOfMonth) })
            },
            day.get(Calendar.YEAR),
            day.get(Calendar.MONTH),
            day.get(Calendar.DAY_OF_MONTH),
        )
    }

    companion object {
        const val TAG = "CalendarDialogFragment"
        private const val ARG_HANDLER = "HANDLER"

        fun newInstance(handler: CalendarHandler) = CalendarDialogFragment().withArguments(ARG_HANDLER to handler)
    }
}
