// Stand-in for media3-common's Player (androidx.media3 is not served): the members the code calls.
package androidx.media3.common

interface Player {
    var playWhenReady: Boolean
    val currentMediaItem: MediaItem?
    val isPlaying: Boolean
    var volume: Float

    fun setMediaItem(mediaItem: MediaItem)
    fun prepare()
    fun play()
    fun pause()
    fun release()
}
