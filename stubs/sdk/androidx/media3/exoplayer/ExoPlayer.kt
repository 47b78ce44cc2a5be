// Stand-in for media3-exoplayer's ExoPlayer (androidx.media3 is not served): a player that keeps its item, its
// play state and its volume, and decodes nothing. It plays once prepared with an item and asked to play, until
// paused or released.
package androidx.media3.exoplayer

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

interface ExoPlayer : Player {
    fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean)
    fun setHandleAudioBecomingNoisy(handleAudioBecomingNoisy: Boolean)

    class Builder(@Suppress("unused") private val context: Context) {
        fun build(): ExoPlayer = HeldPlayer()
    }
}

private class HeldPlayer : ExoPlayer {
    private var prepared = false
    private var released = false
    private var audioAttributes: AudioAttributes? = null

    override var playWhenReady = false
    override var currentMediaItem: MediaItem? = null
        private set
    override val isPlaying get() = playWhenReady && prepared && !released && currentMediaItem != null
    override var volume = 1f
        set(value) {
            field = value.coerceIn(0f, 1f)
        }

    override fun setMediaItem(mediaItem: MediaItem) {
        check(!released) { "player released" }
        currentMediaItem = mediaItem
        prepared = false
    }

    override fun prepare() {
        check(!released) { "player released" }
        prepared = currentMediaItem != null
    }

    override fun play() {
        playWhenReady = true
    }

    override fun pause() {
        playWhenReady = false
    }

    override fun release() {
        released = true
        prepared = false
        playWhenReady = false
    }

    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
        this.audioAttributes = audioAttributes
    }

    override fun setHandleAudioBecomingNoisy(handleAudioBecomingNoisy: Boolean) = Unit
}
