package com.sollezo.teams.ui.media

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Manages multiple YouTubePlayerHelper instances.
 * Keeps track of active helpers and allows programmatically releasing them.
 */
class YoutubePlayerManager {

    private val helpers = HashMap<String, YoutubePlayerHelper>()

    /**
     * Obtains a [YoutubePlayerHelper] for the specified [videoId].
     * If no helper exists, a new one is created and cached.
     */
    fun obtainHelper(
        videoId: String,
        youtubePlayerView: YouTubePlayerView,
        onFullScreenClick: (View) -> Unit = {}
    ): YoutubePlayerHelper {
        // Keyed only by videoId: a repeat call returns the cached helper and ignores the new view
        // and click handler.
        return helpers.getOrPut(videoId) {
            YoutubePlayerHelper(youtubePlayerView, videoId, onFullScreenClick)
        }
    }

    /**
     * Releases a specific helper by its videoId.
     * The helper is released and removed from the internal map.
     */
    fun releaseHelper(videoId: String) {
        // The helper is released before it is removed; an unknown id does nothing.
        helpers[videoId]?.release()
        helpers.remove(videoId)
    }

    /**
     * Releases ALL helpers.
     */
    fun releaseAll() {
        // Every helper is released before the map is emptied.
        helpers.values.forEach { it.release() }
        helpers.clear()
    }
}
