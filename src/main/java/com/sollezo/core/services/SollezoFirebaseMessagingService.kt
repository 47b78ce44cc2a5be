/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open the
 * notification dialog on top of the app's launcher screen when tapped. onMessageReceived picks a
 * title and body, preferring the data payload over the notification payload, and passes them to
 * showNotification only when both are non-empty. showNotification makes sure a high-importance
 * channel exists and builds a back stack of the launcher intent followed by the dialog intent. It
 * wraps that stack in a PendingIntent keyed by a clock-derived id and posts the notification under
 * that same id. Any failure while posting is logged, not thrown.
 */
package com.sollezo.core.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.sollezo.core.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class SollezoFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data

        val title: String?
        val body: String?

        // Preferimos el data payload
        if (data.isNotEmpty()) {
            title = data["title"]
            body = data["body"]
        } else {
            // Fallback al payload de notification
            title = remoteMessage.notification?.title
            body = remoteMessage.notification?.body
        }

        // Both values must be present and non-empty, so a message with a title but an empty body
        // posts nothing.
        if (!title.isNullOrEmpty() && !body.isNullOrEmpty()) {
            showNotification(title, body)
        }
    }

    private fun showNotification(title: String, body: String) {
        try {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelId = "sollezo_default_channel"

            // Create notification channel
            try {
                val channel = NotificationChannel(
                    channelId,
                    "Sollezo Notificaciones",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.description = "Canal de notificaciones de Sollezo"
                channel.enableLights(true)
                channel.enableVibration(true)
                // Crear el canal; si ya existe, solo se actualizan nombre y descripción
                notificationManager.createNotificationChannel(channel)
            } catch (e: Exception) {
                Log.e("FCM", "Error creating notification channel: ${e.message}", e)
            }

            // Create intent to open NotificationDialogActivity
            val dialogIntent = Intent(this, NotificationDialogActivity::class.java).apply {
                putExtra("notification_title", title)
                putExtra("notification_body", body)
            }

            // Intent del launcher como base de la pila
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            // The flags are set only when the package has a launcher activity; otherwise the stack
            // below holds just the dialog.
            launchIntent?.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK

            val stackBuilder = TaskStackBuilder.create(this).apply {
                // Order matters: the launcher intent becomes the parent, so pressing back from the
                // dialog lands on the app's main screen instead of leaving the app.
                if (launchIntent != null) addNextIntent(launchIntent)
                addNextIntent(dialogIntent)
            }

            // Keeps only the low 32 bits of the millisecond clock; posting again with an equal id
            // replaces the earlier notification.
            val notificationId = System.currentTimeMillis().toInt()

            // Using the notification id as request code gives each notification its own
            // PendingIntent, so its extras keep the message it was posted with.
            val pendingIntent = stackBuilder.getPendingIntent(
                notificationId,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val notification = NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.ic_bm_logo)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .build()

            notificationManager.notify(notificationId, notification)
        } catch (e: Exception) {
            Log.e("FCM", "Error showing notification: ${e.message}", e)
        }
    }

}
