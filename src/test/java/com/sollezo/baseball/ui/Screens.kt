package com.sollezo.baseball.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric

/** Opens [type] with [intent], under the manifest's theme. */
fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

/** The texts a view shows, in layout order. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    this is TextView -> listOf(text.toString())
    else -> emptyList()
}
