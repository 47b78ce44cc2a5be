/*
 * Builds the media-style radio notification and creates its silent, low-importance channel the
 * first time it is missing. Intents that target RadioService's play, pause and stop actions are
 * wrapped once into immutable PendingIntents and notification actions. buildNotification picks the
 * toggle button from the action it gets, always adds Stop and sets the compact view to match.
 * Dismissing the notification or pressing its cancel button sends the stop PendingIntent.
 */
package com.prilero.charros.ui.radio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat

import com.prilero.charros.R
import com.prilero.charros.services.RadioService

class NotificationBuilder(private val context: Context) {

    private val playIntent = Intent(context, RadioService::class.java).apply {
        action = RadioService.ACTION_PLAY
    }
    private val pauseIntent = Intent(context, RadioService::class.java).apply {
        action = RadioService.ACTION_PAUSE
    }

    private val stopIntent = Intent(context, RadioService::class.java).apply {
        action = RadioService.ACTION_STOP
    }

    /**
     * All three use request code 0, but their intents differ in action, so the system keeps them
     * as separate PendingIntents instead of reusing one.
     */
    private val playPendingIntent: PendingIntent = PendingIntent.getService(
        context,
        0,
        playIntent,
        PendingIntent.FLAG_IMMUTABLE
    )

    private val pausePendingIntent: PendingIntent = PendingIntent.getService(
        context,
        0,
        pauseIntent,
        PendingIntent.FLAG_IMMUTABLE
    )

    private val stopPendingIntent: PendingIntent = PendingIntent.getService(
        context,
        0,
        stopIntent,
        PendingIntent.FLAG_IMMUTABLE
    )

    private val platformNotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val playAction = NotificationCompat.Action(
        R.drawable.exo_icon_play,
        "Play",
        playPendingIntent
    )

    private val pauseAction = NotificationCompat.Action(
        R.drawable.exo_icon_pause,
        "Pause",
        pausePendingIntent
    )

    private val stopAction = NotificationCompat.Action(
        R.drawable.ic_stop_black_24dp, "Stop", stopPendingIntent
    )

    /**
     * The toggle shows the opposite of the given state: ACTION_PLAY adds a Pause button,
     * ACTION_PAUSE adds a Play button, and any other action gets Stop alone. For example, PLAY
     * gives the actions [Pause, Stop] and the compact indices 0 and 1.
     */
    fun buildNotification(action: String): Notification {
        if (shouldCreateRadioChannel()) {
            createRadioChannel()
        }

        val builder = NotificationCompat.Builder(context, RADIO_CHANNEL)

        // Estado play/pause
        when (action) {
            RadioService.ACTION_PLAY -> builder.addAction(pauseAction)
            RadioService.ACTION_PAUSE -> builder.addAction(playAction)
        }
        // Botón de Stop (detener servicio)
        builder.addAction(stopAction)

        // Compact view indices are the toggle and Stop, in the order they are added above; with
        // Stop alone, only index 0 exists.
        val compactActions = when (action) {
            RadioService.ACTION_PLAY, RadioService.ACTION_PAUSE -> intArrayOf(0, 1)
            else -> intArrayOf(0)
        }
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
            .setCancelButtonIntent(stopPendingIntent)
            .setShowActionsInCompactView(*compactActions)
            .setShowCancelButton(true)

        // setOnlyAlertOnce keeps a notification that is rebuilt and posted again under the same id
        // from alerting again on each play or pause.
        return builder
            .setContentTitle("Charros")
            .setContentText("Frecuencia Deportiva")

            // Cualquier cierre de la notificación también detiene el servicio
            .setDeleteIntent(stopPendingIntent)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.image_frecuencia_deportiva
                )
            )

            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.ic_ch)
            .setStyle(mediaStyle)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .build()
    }

    /**
     * The channel is checked on every build, so createRadioChannel runs only while no channel with
     * RADIO_CHANNEL exists.
     */
    private fun shouldCreateRadioChannel(): Boolean {
        return !radioChannelExists()
    }

    private fun radioChannelExists(): Boolean {
        return platformNotificationManager.getNotificationChannel(RADIO_CHANNEL) != null
    }

    /**
     * IMPORTANCE_LOW and a null sound keep the channel quiet; its name and description come from
     * string resources.
     */
    private fun createRadioChannel() {
        val radioChannel = NotificationChannel(
            RADIO_CHANNEL,
            context.getString(R.string.notification_channel),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            setSound(null, null)
            description = context.getString(R.string.notification_channel_description)
        }

        platformNotificationManager.createNotificationChannel(radioChannel)
    }
}
