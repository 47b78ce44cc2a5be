package com.sollezo.tickets.ui.extras

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that only hears the text once it has changed. */
abstract class AbstractTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    abstract override fun afterTextChanged(input: Editable)
}
