/*
 * Plays one YouTube video in a full-screen dialog. On start the host activity switches to
 * landscape and the window is stretched over a transparent background. On pause the activity goes
 * back to portrait. When the player view is ready, it loads the video from the beginning, and it
 * is released when the fragment's view is destroyed.
 */
package com.sollezo.teams.ui.media

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import com.sollezo.core.extensions.argument
import com.sollezo.teams.databinding.FragmentYoutubePlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YoutubePlayerFragment : AppCompatDialogFragment() {
	private var _binding: FragmentYoutubePlayerBinding? = null
	/**
	 * Non-null only from onCreateView until _binding is cleared in onDestroyView. Reading it
	 * outside that span throws.
	 */
	private val binding get() = _binding!!

	private var youtubePlayer: YouTubePlayer? = null

	private val videoId: String by argument(ARG_VIDEO_ID)
	private val position: Int by argument(ARG_POSITION)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentYoutubePlayerBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// The title feature is requested here because requestFeature has to run before the
		// fragment's view becomes the dialog's content.
		dialog.window?.run {
			requestFeature(Window.FEATURE_NO_TITLE)
		}
		return dialog
	}

	override fun onStart() {
		// The orientation is set before super.onStart, which shows the dialog.
		activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
		super.onStart()
		dialog?.window?.run {
			// This runs after super.onStart, so the size applies to the window of the dialog now
			// showing.
			setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		}
	}

	override fun onPause() {
		activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		super.onPause()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.youtubePlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
			override fun onReady(youTubePlayer: YouTubePlayer) {
				youtubePlayer = youTubePlayer
				youTubePlayer.loadVideo(videoId, 0f)
			}
		})
	}

	override fun onDestroyView() {
		// The player is released before _binding is cleared, since binding throws once it is null.
		binding.youtubePlayer.release()
		youtubePlayer = null
		super.onDestroyView()
		_binding = null
	}

	companion object {
		const val ARG_VIDEO_ID = "VIDEO_ID"
		const val ARG_POSITION = "POSITION"

		fun newInstance(): YoutubePlayerFragment {
			return YoutubePlayerFragment()
		}
	}
}
