package com.sollezo.teams.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

// Opens the deep link when the app is installed, otherwise falls back to the web URL.
fun Context.openPlayerSocialNetwork(packageName: String, uri: Uri, socialNetworkUrl: String) {
    var intent: Intent

    try {
        // Throws when the package is not installed, which sends control to the web-URL fallback;
        // the returned info is unused.
        packageManager?.getPackageInfo(packageName, 0)

        intent = Intent(
            Intent.ACTION_VIEW,
            uri
        ).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )

    } catch (ex: Exception) {
        intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(socialNetworkUrl)
        )
    }

    startActivity(intent)
}
