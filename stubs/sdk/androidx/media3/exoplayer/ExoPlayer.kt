// Stand-in for media3-exoplayer's ExoPlayer (androidx.media3 is not served): a player that keeps its item and
// play state without decoding anything; release drops both.
package androidx.media3.exoplayer

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

interface ExoPlayer : Player {
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        fun build(): ExoPlayer = HeldPlayer()
    }
}

private class HeldPlayer : ExoPlayer {
    private var mediaItem: MediaItem? = null
    override var playWhenReady = false

    override fun setMediaItem(mediaItem: MediaItem) { this.mediaItem = mediaItem }
    override fun prepare() {}
    override fun pause() { playWhenReady = false }
    override fun release() { playWhenReady = false; mediaItem = null }
}
