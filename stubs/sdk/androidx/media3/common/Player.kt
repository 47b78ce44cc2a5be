// Stand-in for media3-common's Player (androidx.media3 is not served): the members the code calls.
package androidx.media3.common

interface Player {
    var playWhenReady: Boolean
    fun setMediaItem(mediaItem: MediaItem)
    fun prepare()
    fun pause()
    fun release()
}
