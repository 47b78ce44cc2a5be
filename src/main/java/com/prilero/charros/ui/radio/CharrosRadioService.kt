/*
 * Plays one fixed internet radio stream from a started, unbound service that is driven only by
 * intent actions. ACTION_PLAY checks notification permission, puts the service in the foreground
 * with a notification from NotificationBuilder and starts ExoPlayer. ACTION_PAUSE halts playback
 * but keeps the notification posted. ACTION_STOP, or swiping the task away, tears everything down.
 * RadioSessionRepository gets the playing state after each change, and startForeground, notify and
 * cancel all use RADIO_NOTIFICATION_ID.
 */
package com.prilero.charros.ui.radio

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
import androidx.media3.exoplayer.ExoPlayer

import com.prilero.charros.repositories.RadioSessionRepository

import org.koin.android.ext.android.inject

class CharrosRadioService : Service() {

    companion object {
        const val ACTION_PLAY = "com.prilero.charros.radio.action.PLAY"
        const val ACTION_PAUSE = "com.prilero.charros.radio.action.PAUSE"
        const val ACTION_STOP = "com.prilero.charros.radio.action.STOP"
    }

    private val radioSessionRepository: RadioSessionRepository by inject()

    private lateinit var notificationBuilder: NotificationBuilder
    private lateinit var notificationManager: NotificationManagerCompat

    /**
     * The player is built on first access, which can come from play, stop or destroy. Passing true
     * makes ExoPlayer handle audio focus, and the noisy setting pauses playback when audio becomes
     * noisy, for example when headphones are unplugged.
     */
    private val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build().apply {
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build()
            setAudioAttributes(audioAttributes, true)
            setHandleAudioBecomingNoisy(true)
        }
    }

    /**
     * Returning null means clients can only start this service, never bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        notificationBuilder = NotificationBuilder(this)
        notificationManager = NotificationManagerCompat.from(this)
    }

    /**
     * Every path returns START_NOT_STICKY, so the system does not recreate the service after
     * killing it. A null intent, a null action or an unknown action does nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            val action = it.action
            if (action != null) {
                when (action) {
                    ACTION_PLAY -> {
                        // Without permission no foreground notification can be shown, so play is
                        // refused and a toast is posted on the main looper.
                        if (!canPostNotifications()) {
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(this, "Activa las notificaciones para reproducir la radio", Toast.LENGTH_LONG).show()
                            }
                            return START_NOT_STICKY
                        }
                        // The id is RADIO_NOTIFICATION_ID, so the later notify and cancel
                        // calls update and remove this same notification.
                        startForeground(RADIO_NOTIFICATION_ID, notificationBuilder.buildNotification(action))
                        handlePlay()
                    }
                    ACTION_PAUSE -> {
                        handlePause()
                        // Passing false keeps the notification after leaving the foreground, and
                        // the notify call below swaps its toggle to Play.
                        stopForeground(false)
                        if (!canPostNotifications()) return START_NOT_STICKY
                        notificationManager.notify(RADIO_NOTIFICATION_ID, notificationBuilder.buildNotification(action))
                    }
                    ACTION_STOP -> {
                        handleStop()
                    }
                }
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any failure here is swallowed so the cancel and the release still run.
        try { stopForeground(true) } catch (_: Throwable) {}
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(RADIO_NOTIFICATION_ID)
        try { exoPlayer.release() } catch (_: Throwable) {}
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // If app is swiped away from recents, stop the service
        handleStop()
        super.onTaskRemoved(rootIntent)
    }

    private fun handlePlay() {
        // The item is set and prepared only on the first play; a play after a pause just resumes
        // the prepared stream.
        if (exoPlayer.currentMediaItem == null) {
            val mediaItem = MediaItem.fromUri(Uri.parse("http://stream.zeno.fm/9249wctbna0uv"))
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
        }
        exoPlayer.playWhenReady = true
        radioSessionRepository.setPlaying(true)
    }

    private fun handlePause() {
        exoPlayer.playWhenReady = false
        radioSessionRepository.setPlaying(false)
    }

    private fun handleStop() {
        radioSessionRepository.setPlaying(false)
        stopForeground(true)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(RADIO_NOTIFICATION_ID)
        exoPlayer.release()
        stopSelf()
    }

    /**
     * Only Android 13 (TIRAMISU) and later have the runtime POST_NOTIFICATIONS permission; older
     * versions always count as allowed.
     */
    private fun canPostNotifications(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }
}
