/*
 * Both helpers add spans to the SpannableString in place and return it for chaining: span styles
 * only the first occurrence of a string, while withClickableSpan links every non-overlapping
 * occurrence.
 */
package com.sollezo.core.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View

/** Styles the first [value] in the text: its colour, its font, and a click when [clickable]. */
fun SpannableString.span(
    value: String,
    clickable: Boolean = false,
    color: Int? = null,
    font: Typeface? = null,
    onClick: (() -> Unit)? = null
): SpannableString = apply {
    val start = indexOf(value)
    // No occurrence leaves the text unchanged.
    if (start < 0) return@apply
    // End is exclusive: in "Accept the terms", value "terms" gives start 11 and end 16.
    val end = start + value.length
    color?.let { setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    font?.let { setSpan(TypefaceSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    if (clickable) setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick?.invoke()
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Makes each [text] in the text a link in [color] that calls [onClick]. */
fun SpannableString.withClickableSpan(
    text: String,
    underline: Boolean = true,
    color: Int,
    onClick: () -> Unit
): SpannableString = apply {
    var start = indexOf(text)
    // The emptiness check prevents an endless loop, since an empty text would match again at the
    // same index.
    while (start >= 0 && text.isNotEmpty()) {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        }, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Resumes after this match, so in "aaa" the text "aa" is linked once, from 0 to 2.
        start = indexOf(text, start + text.length)
    }
}
