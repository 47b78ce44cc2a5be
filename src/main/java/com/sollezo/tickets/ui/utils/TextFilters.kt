/*
 * Provides two InputFilters that rebuild each inserted span, keeping only whitelisted characters.
 * The returned string replaces the typed or pasted text.
 */
package com.sollezo.tickets.ui.utils

import android.text.InputFilter

object TextFilters {
    val inputTextFilter = InputFilter { source, start, end, _, _, _ ->
        val allowed = StringBuilder()
        // Example: pasting "Calle 5, #12" yields "Calle 5 #12".
        for (i in start until end) {
            val char = source[i]
            // Permitir solo letras, números, caracteres válidos para dirección y el espacio
            if (char.isLetter() || char.isDigit() || char == '#' || char == '-' || char == '+' || char == ' ') {
                allowed.append(char)
            }
        }
        // A string is always returned, never null, so even an all-valid span is replaced by an
        // equal copy. A fully rejected span becomes empty, so nothing is inserted.
        allowed.toString()
    }

    /**
     * Uses the same scheme, adding '@', '_' and '.'. The space character is also kept.
     */
    val emailTextFilter = InputFilter { source, start, end, _, _, _ ->
        val allowed = StringBuilder()
        for (i in start until end) {
            val char = source[i]
            if (char.isLetter() || char.isDigit()
                || char == '@' || char == '-' || char == '+' || char == ' '
                || char == '_' || char == '.') {
                allowed.append(char)
            }
        }
        allowed.toString()
    }
}
