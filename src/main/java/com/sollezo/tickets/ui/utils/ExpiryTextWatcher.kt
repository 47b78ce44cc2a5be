package com.sollezo.tickets.ui.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a card expiry field in the MM/yy form while it is typed: only the first four digits are
 * kept and the slash goes after the month once a year digit follows, so "1228" reads "12/28".
 * [onChange] gets each formatted value.
 */
class ExpiryTextWatcher(private val editText: EditText, private val onChange: (String) -> Unit) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting) return
        val digits = s.toString().filter { it.isDigit() }.take(4)
        val formatted = if (digits.length > 2) digits.take(2) + "/" + digits.drop(2) else digits
        if (formatted != s.toString()) {
            formatting = true
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            formatting = false
        }
        onChange(formatted)
    }
}
