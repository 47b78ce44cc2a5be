/*
 * Plays an internet radio stream in a started, unbound service that reacts to play, pause and stop
 * intents. Playback runs on a lazily built ExoPlayer, and each play, pause or stop reports its
 * state through RadioSessionRepository.setPlaying. Play checks the notification permission, then
 * enters the foreground with the radio notification before playback starts. Pause leaves the
 * foreground but posts the notification again. Stop, task removal and destruction cancel that
 * notification and release the player.
 */
package com.prilero.charros.services

import android.Manifest
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

import com.prilero.charros.repositories.RadioSessionRepository
import com.prilero.charros.ui.radio.NotificationBuilder
import com.prilero.charros.ui.radio.RADIO_NOTIFICATION_ID
import com.sollezo.core.di.applyBackendSetting

import org.koin.android.ext.android.inject

@UnstableApi
@Suppress("DEPRECATION")
class RadioService : Service() {

    companion object {
        const val ACTION_PLAY = "com.prilero.charros.radio.action.PLAY"
        const val ACTION_PAUSE = "com.prilero.charros.radio.action.PAUSE"
        const val ACTION_STOP = "com.prilero.charros.radio.action.STOP"
    }

    private val radioSessionRepository: RadioSessionRepository by inject()
    private lateinit var notificationManager: NotificationManagerCompat
    private lateinit var notificationBuilder: NotificationBuilder

    private val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this).applyBackendSetting(this)
            .build()
            .apply {
                // With handleAudioFocus set to true, the player requests audio focus when it plays
                // and reacts on its own when another app takes focus.
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                        .setUsage(C.USAGE_MEDIA)
                        .build(),
                    /* handleAudioFocus = */ true
                )
                setHandleAudioBecomingNoisy(true) // pausa si salen los auriculares
            }
    }

    override fun onCreate() {
        super.onCreate()
        notificationBuilder = NotificationBuilder(this)
        notificationManager = NotificationManagerCompat.from(this)
    }

    // Gestiona las acciones PLAY, PAUSE y STOP del reproductor de radio.
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // An intent that is null or has no action does nothing, and START_NOT_STICKY tells the
        // system not to recreate the service after it is killed.
        val action = intent?.action ?: return START_NOT_STICKY
        when (action) {
            ACTION_PLAY -> {
                // Without notification permission the service shows a toast, posted to the main
                // looper, and returns before it enters the foreground or starts playback.
                if (!canPostNotifications()) {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            this,
                            "Activa las notificaciones para reproducir la radio",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    return START_NOT_STICKY
                }
                // Runs before playback starts; RADIO_NOTIFICATION_ID is used for every notify and
                // cancel.
                startForeground(
                    RADIO_NOTIFICATION_ID,
                    notificationBuilder.buildNotification(action)
                )
                handlePlay()
            }

            // Pause only clears playWhenReady, so the media item stays loaded and a later play
            // resumes without setting and preparing it again.
            ACTION_PAUSE -> {
                handlePause()
                stopForeground(false) // conserva la notificación actualizada
                // re-notificar con el estado actual
                if (!canPostNotifications()) return START_NOT_STICKY
                notificationManager.notify(
                    RADIO_NOTIFICATION_ID,
                    notificationBuilder.buildNotification(action)
                )
            }

            ACTION_STOP -> handleStop()
        }
        return START_NOT_STICKY
    }

    /**
     * Each step that may throw is wrapped, so a throwable from stopForeground does not skip the
     * cancel and a throwable from release does not escape onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            stopForeground(true)
        } catch (_: Throwable) {
        }
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(RADIO_NOTIFICATION_ID)
        try {
            exoPlayer.release()
        } catch (_: Throwable) {
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Detiene la reproducción al cerrar la tarea
        handleStop()
        super.onTaskRemoved(rootIntent)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Below API 33 notifications need no runtime permission, so the check passes.
     */
    private fun canPostNotifications(): Boolean {
        return if (Build.VERSION.SDK_INT >= 33) {
            return ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else true
    }

    private fun handlePlay() {
        // The stream item is set and prepared only once; after a pause the existing item is reused
        // and only playWhenReady is raised again.
        if (exoPlayer.currentMediaItem == null) {
            val item = MediaItem.fromUri(Uri.parse("https://stream-144.zeno.fm/r1540b8e408uv"))
            exoPlayer.setMediaItem(item)
            exoPlayer.prepare()
        }
        exoPlayer.playWhenReady = true
        radioSessionRepository.setPlaying(true)
    }

    private fun handlePause() {
        exoPlayer.playWhenReady = false
        radioSessionRepository.setPlaying(false)
    }

    /**
     * The explicit cancel after stopForeground(true) also clears a notification left behind by a
     * pause, because stopForeground(false) had already detached that notification from the
     * foreground.
     */
    private fun handleStop() {
        radioSessionRepository.setPlaying(false)
        stopForeground(true)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(RADIO_NOTIFICATION_ID)
        exoPlayer.release()
        stopSelf()
    }
}
