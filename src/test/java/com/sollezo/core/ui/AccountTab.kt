package com.sollezo.core.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.R
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.testing.waitUntil
import com.prilero.charros.ui.main.MainActivity
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Taps the Account tab and waits until it shows [text]. */
fun MainActivity.openAccount(text: String) {
    findViewById<View>(R.id.menu_account).performClick()
    waitUntil { text in shown() }
}

/** What the activity shows. */
fun Activity.shown(): List<String> = visibleTexts(window.decorView)

/** The intent of the activity the app last asked Android to start (waits for it). */
fun requestedIntent(): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    waitUntil { app.peekNextStartedActivity() != null }
    return app.nextStartedActivity
}

/** Starts the activity the app asked Android to start, with its intent, as Android would. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> startRequested(intent: Intent = requestedIntent()): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

/** Taps the row of the account screen's list that shows [text]. */
fun MainActivity.tapAccountRow(text: String) = tapRow(com.sollezo.core.R.id.rvAccountSections, text)

/** Taps the row of the list [listId] that shows [text], once the list shows it. */
fun Activity.tapRow(listId: Int, text: String) {
    fun rows() = findViewById<RecyclerView>(listId)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
    waitUntil { rows().any { text in visibleTexts(it) } }
    rows().first { text in visibleTexts(it) }.performClick()
}

/** Taps the button labelled [label] of the kit's dialog on screen (an alert of BMGenericDialogFragment). */
fun FragmentActivity.answerDialog(label: Int) {
    val text = getString(label)
    fun buttons(): List<View> = generateSequence(listOf<Fragment>(*supportFragmentManager.fragments.toTypedArray())) { level ->
        level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null }
    }.flatten().filterIsInstance<BMGenericDialogFragment>().mapNotNull { it.view }
        .flatMap { listOf(it.findViewById<View>(com.sollezo.core.R.id.btnPositive), it.findViewById(com.sollezo.core.R.id.btnNegative)) }
        .filter { it.isShown && (it as TextView).text.toString().equals(text, ignoreCase = true) }.toList()
    waitUntil { buttons().isNotEmpty() }
    buttons().first().performClick()
}
