/*
 * Feeds push messages straight to SollezoFirebaseMessagingService.onMessageReceived and reads what
 * the notification manager holds. A message with a title but no body must post nothing. A data
 * message with a title and a body posts one notification, whose content intent starts the launcher
 * activity with NotificationDialogActivity over it. Sending that intent opens the dialog, and
 * accepting it finishes the dialog.
 */
package com.sollezo.core.services

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import com.sollezo.core.R
import com.sollezo.core.ui.shown
import com.sollezo.core.ui.startRequested
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push message handed to the app's messaging service, as the push service hands it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX")
class SollezoFirebaseMessagingServiceTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPushMessageShowsItsNotificationWhoseTapOpensTheMessageOverTheApp() {
        val app = RuntimeEnvironment.getApplication()
        // Building and creating the service runs its onCreate, as Android would before delivering
        // a message.
        val service = Robolectric.buildService(SollezoFirebaseMessagingService::class.java).create().get()
        // This notification payload has a title and a null body.
        service.onMessageReceived(RemoteMessage(notification = RemoteMessage.Notification("Sin título", null)))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue("a message without a body shows nothing", manager.allNotifications.isEmpty())

        // This message carries title and body in its data map instead of a notification payload,
        // and still yields a notification.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "¡Hoy hay juego!", "body" to "Charros vs Tomateros a las 19:05")))
        val notification = manager.allNotifications.single()
        assertEquals("¡Hoy hay juego!", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Charros vs Tomateros a las 19:05", notification.extras.getString(Notification.EXTRA_TEXT))

        // The tap opens the app with the message's dialog over it.
        assertEquals(listOf(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className,
            NotificationDialogActivity::class.java.name), shadowOf(notification.contentIntent).savedIntents.map { it.component!!.className })
        // send() fires the pending intent; startRequested then builds the last activity it asked
        // for, the dialog.
        notification.contentIntent.send()
        val dialog = startRequested<NotificationDialogActivity>()
        assertEquals(listOf("¡Hoy hay juego!", "Charros vs Tomateros a las 19:05"), dialog.shown().take(2))
        dialog.findViewById<View>(R.id.btnAccept).performClick()
        assertTrue(dialog.isFinishing)
    }
}
