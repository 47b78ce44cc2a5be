/*
 * Checks that switching on a team's game-start notification subscribes its Firebase Messaging
 * topic and keeps that choice. After Koin is stopped and the topic is dropped, startKit is called
 * again and should subscribe the topic anew. The switch should also still show as on. The test
 * runs on a plain Application and builds the app's setup itself through startKit. A fresh settings
 * screen is opened for each read of the first row.
 */
package com.prilero.charros.ui.notifications

import android.app.Application
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.prilero.charros.testing.waitUntil
import com.sollezo.baseball.R
import com.sollezo.baseball.ui.open
import com.sollezo.teams.startKit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSettingsActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aTopicSwitchedOnIsKeptAndSubscribedAgainAtTheNextStart() {
        startKit()
        // Opens a new settings screen on each call and waits for its first row, so reads after the
        // restart see the new screen.
        val firstRow = {
            val rows = open(NotificationSettingsActivity::class.java).findViewById<RecyclerView>(R.id.rvNotificationSettings)
            waitUntil { rows.childCount > 0 }
            rows.getChildAt(0)
        }
        val charros = firstRow()
        // The first row's game-start switch maps to the topic checked next.
        charros.findViewById<Switch>(R.id.swGameStart).performClick()
        assertTrue("Jalisco_1" in FirebaseMessaging.getInstance().topics)

        // a new start: the messaging service has forgotten the topic, the app subscribes it again
        stopKoin()
        FirebaseMessaging.getInstance().unsubscribeFromTopic("Jalisco_1")
        startKit()
        // The topic is back only because startKit subscribed it again from the kept setting.
        assertTrue("Jalisco_1" in FirebaseMessaging.getInstance().topics)
        val again = firstRow().findViewById<Switch>(R.id.swGameStart)
        assertTrue(again.isChecked)

        // Turning the switch off unsubscribes the topic again.
        again.performClick()
        assertFalse("Jalisco_1" in FirebaseMessaging.getInstance().topics)
    }
}
