package com.sollezo.core.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens links outside the app. */
object LinksHelper {
    /** Opens [url] in the browser (or the app that handles it). */
    fun openExternalUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
