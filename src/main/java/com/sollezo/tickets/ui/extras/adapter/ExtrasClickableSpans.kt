package com.sollezo.tickets.ui.extras.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

// The teams' own documents are not named anywhere in the kit, so both links open the kit's terms
// and privacy notice, the same documents the account screen opens, whichever team asks.
private const val TERMS_URL = "https://docs.example/legal/Terminos_y_condiciones.pdf"
private const val PRIVACY_URL = "https://organizers.example/privacidad.html"

private fun Context.open(url: String) =
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

/** The "términos y condiciones" link of a purchase-extras checkbox. */
class TermsClickableSpan(
    cervantino: Boolean,
    chivas: Boolean,
    puebla: Boolean,
    mlb: Boolean,
    sanLuis: Boolean,
    private val context: Context,
) : ClickableSpan() {
    override fun onClick(widget: View) = context.open(TERMS_URL)
}

/** The "política de privacidad" link of a purchase-extras checkbox. */
class PrivacyClickableSpan(chivas: Boolean, private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) = context.open(PRIVACY_URL)
}
