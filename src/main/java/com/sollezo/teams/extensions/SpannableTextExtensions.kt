/*
 * Makes Twitter-style @mentions and #hashtags in a spannable string clickable, with colored,
 * non-underlined spans. Each span opens the Twitter app through openPlayerSocialNetwork, or the
 * matching web page when that app is missing. The receiver itself is returned, so calls can be
 * chained.
 */
package com.sollezo.teams.extensions

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.sollezo.core.extensions.withClickableSpan
import com.sollezo.teams.R

fun SpannableString.resolveTwitter(context: Context): SpannableString {
    val matchResults = """([@#][\w_-]+)""".toRegex().findAll(this)
    // groupValues holds both the whole match and group 1, which are equal here: "@abc" gives
    // [@abc, @abc]. Flattening and then applying distinct keeps one entry per distinct tag in the
    // text.
    val matches = matchResults
        .map { matchResult -> matchResult.groupValues }
        .flatten()
        .distinct()

    matches.forEach { match ->
        this.withClickableSpan(
            text = match,
            underline = false,
            color = ContextCompat.getColor(context, R.color.twitter_color)
        ) {
            // The regex makes every match start with either # or @, so exactly one of the two
            // branches runs.
            if (match.startsWith("#")) {
                val hashTag = match.removePrefix("#")

                context.openPlayerSocialNetwork(
                    "com.twitter.android",
                    Uri.parse("twitter://search?query=$hashTag"),
                    "https://twitter.com/hashtag/$hashTag"
                )

            } else
                if (match.startsWith("@")) {
                    val twitterUser = match.removePrefix("@")

                    context.openPlayerSocialNetwork(
                        "com.twitter.android",
                        Uri.parse("twitter://user?screen_name=$twitterUser"),
                        "https://twitter.com/$twitterUser"
                    )
                }
        }
    }


    return this
}
