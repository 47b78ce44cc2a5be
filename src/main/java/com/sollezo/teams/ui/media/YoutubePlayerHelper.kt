/*
 * Plays one video in a given player view, under the host's play, pause and release calls. A flag
 * records whether playback is wanted. A player that becomes ready later starts only if play was
 * the last call, and a delayed start is dropped if pause came in between.
 */
package com.sollezo.teams.ui.media

import android.os.Handler
import android.os.Looper
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YoutubePlayerHelper(
	private val youtubePlayerView: YouTubePlayerView,
	private val videoId: String,
	private val onFullscreenClick: (View) -> Unit,
) {

	private var youtubePlayer: YouTubePlayer? = null

	private var isPlaying = false
	private var handler: Handler? = Handler(Looper.getMainLooper())

	init {
		youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
			override fun onReady(youTubePlayer: YouTubePlayer) {
				youtubePlayer = youTubePlayer
				if (isPlaying) {
					youTubePlayer.loadVideo(videoId, 0f)
				}
			}
		})
	}

	fun play() {
		isPlaying = true
		// The start runs 50 ms later on the main thread. After release the handler is null, so
		// nothing is posted.
		handler?.postDelayed({
			if (!isPlaying) return@postDelayed
			if (youtubePlayer != null) {
				youtubePlayer?.loadVideo(videoId, 0f)
			} else {
				youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
					override fun onReady(youTubePlayer: YouTubePlayer) {
						youtubePlayer = youTubePlayer
						if (isPlaying) youTubePlayer.loadVideo(videoId, 0f)
					}
				})
			}
		}, 50)
	}

	fun pause() {
		isPlaying = false
		youtubePlayer?.pause()
	}

	fun release() {
		handler?.removeCallbacksAndMessages(null)
		handler = null
		youtubePlayerView.release()
	}

	/**
	 * Reports the requested state, not what the player itself is doing.
	 */
	fun isCurrentlyPlaying() = isPlaying
}
