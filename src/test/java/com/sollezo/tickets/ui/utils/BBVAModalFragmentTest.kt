/*
 * Shows BBVAModalFragment over a bare AppCompatActivity under Robolectric, then reads the Compose
 * semantics tree inside it. It checks that exactly two buttons can be clicked, presses the one
 * labelled "Cerrar", and expects the fragment to be gone.
 */
package com.sollezo.tickets.ui.utils

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BBVAModalFragmentTest {

    @Test
    fun showsTheVideoButtonAndClosesThroughItsDismiss() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BBVAModalFragment().show(activity.supportFragmentManager, "bbva")
        // show() only queues a fragment transaction, so the main looper is drained first;
        // otherwise the lookup below finds nothing and the cast throws.
        shadowOf(Looper.getMainLooper()).idle()

        val modal = activity.supportFragmentManager.findFragmentByTag("bbva") as BBVAModalFragment
        // The fragment's view must be a ViewGroup whose first child is the Compose host; any other
        // layout makes these casts fail.
        val root = (modal.requireView() as ViewGroup).getChildAt(0) as RootForTest
        // the buttons as a user reaches them: each with its text and its click
        val buttons = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { SemanticsActions.OnClick in it.config }
            .associateBy { node -> node.config[SemanticsProperties.Text].joinToString { it.text } }
        // The label set must match exactly, trailing space included. Because associateBy keeps
        // only the last node per label, two buttons with the same text would count once.
        assertEquals(setOf("Ir al video → ", "Cerrar"), buttons.keys)

        // Runs the click action directly instead of sending a touch. The following idle lets the
        // dismiss transaction commit before the tag lookup.
        buttons.getValue("Cerrar").config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("bbva"))
    }
}
