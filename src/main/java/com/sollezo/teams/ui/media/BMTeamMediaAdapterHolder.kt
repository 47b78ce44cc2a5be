/*
 * Binds media feed items into RecyclerView rows of three kinds: generic media rows whose views
 * come from subclasses, rows that play a video URL with ExoPlayer, and rows that cue a YouTube
 * video by its source ID. Each bind fills in the thumbnail, title and date, and sets a source icon
 * and label chosen from the item's source string. The video and YouTube holders keep a player
 * across binds, and the adapter reaches those players through their release methods. MediaHolder
 * stores the bound item for its click listener, so bind must run before the row can be clicked.
 */
package com.sollezo.teams.ui.media

import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.di.applyBackendSetting
import com.sollezo.core.extensions.formatISODate
import com.sollezo.teams.R
import com.sollezo.teams.databinding.ItemBmTeamMediaVideoBinding
import com.sollezo.teams.databinding.ItemMediaYoutubeBinding
import com.sollezo.teams.extensions.resolveTwitter
import com.sollezo.teams.models.MediaItem
import com.bumptech.glide.Glide
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Direct subclasses of a sealed class must sit in this module and package, so a when over these
 * holder kinds can be exhaustive.
 */
sealed class BMTeamMediaAdapterHolder(view: View) : RecyclerView.ViewHolder(view) {


    //region HOLDER: CUSTOM

    /**
     * A simple [BMTeamMediaAdapterHolder] subclass.
     */
    abstract class CustomHolder(v: View) : BMTeamMediaAdapterHolder(v)

    //endregion

    //region HOLDER: BASE

    /**
     * A [BMTeamMediaAdapterHolder] subclass.
     */
    abstract class MediaHolder(
        v: View,
        private val onClick: (MediaItem) -> Unit
    ) : BMTeamMediaAdapterHolder(v) {

        //region PROPERTIES

        protected lateinit var mediaItem: MediaItem
        /**
         * Subclasses supply the row's views; the nullable ones may be null for layouts without
         * them, and bind then skips them through safe calls.
         */
        abstract val ivThumbnail: ImageView
        abstract val tvTitle: TextView
        abstract val tvContent: TextView?
        abstract val tvDate: TextView?
        abstract val tvSource: TextView?
        abstract val ivSource: ImageView?

        //endregion

        //region LIFE CYCLE

        init {
            // mediaItem is lateinit, so a click before the first bind throws; after recycling, the
            // click reports whichever item was bound last.
            itemView.setOnClickListener { onClick(mediaItem) }
        }

        //endregion

        //region @CALLS

        open fun bind(mediaItem: MediaItem) {
            // Kept so the click listener set in init, and the title listener for tweets, report
            // the item bound now.
            this.mediaItem = mediaItem

            Glide.with(itemView).load(mediaItem.image).into(ivThumbnail)
            tvTitle.text = mediaItem.title.orEmpty()
            tvContent?.text = mediaItem.content.orEmpty()
            // A null date leaves the date text empty instead of showing a stale value.
            tvDate?.text = mediaItem.date?.formatISODate("dd/MM/yyyy").orEmpty()

            // Sources are matched as exact, case-sensitive strings; any other value, null
            // included, leaves the source icon and label from the row's previous bind.
            when (mediaItem.source) {
                "FACEBOOK" -> {
                    ivSource?.setImageResource(R.drawable.ic_facebook_box)
                    tvSource?.text = itemView.context.getString(R.string.facebook)
                }

                "INSTAGRAM" -> {
                    ivSource?.setImageResource(R.drawable.ic_instagram)
                    tvSource?.text = itemView.context.getString(R.string.instagram)
                }

                "TWITTER" -> {
                    // Tweets show their content as the title; plain text is set first so a null
                    // content still clears the title.
                    tvTitle.text = mediaItem.content.orEmpty()
                    ivSource?.setImageResource(R.drawable.ic_twitter)
                    tvSource?.text = itemView.context.getString(R.string.twitter)

                    //region CONTENT

                    mediaItem.content?.let {
                        // LinkMovementMethod makes the spans from resolveTwitter respond to taps,
                        // but it also makes the TextView take the touches, so the row click is
                        // added again on the title itself.
                        tvTitle.text = SpannableString(it).resolveTwitter(itemView.context)
                        tvTitle.movementMethod = LinkMovementMethod.getInstance()
                        tvTitle.setOnClickListener { onClick(this.mediaItem) }
                    }

                    //endregion
                }

                "SOLLEZO" -> {
                    ivSource?.setImageResource(R.drawable.ic_news)
                    tvSource?.text = itemView.context.getString(R.string.news_single)
                }
            }
        }

        //endregion
    }

    /**
     * A simple [BMTeamMediaAdapterHolder] subclass.
     */
    open class VideoHolder(
        private val binding: ItemBmTeamMediaVideoBinding,
        private val onClick: (MediaItem) -> Unit
    ) : BMTeamMediaAdapterHolder(binding.root) {


        //region PROPERTIES

        private var player: ExoPlayer? = null

        //endregion

        //region @CALLS

        fun bind(mediaItem: MediaItem) {

            //region MEDIA

            Glide.with(binding.root.context).load(mediaItem.image).into(binding.ivVideoThumbnail)
            // Shown again because a click on an earlier bind of this recycled row hid it.
            binding.ivVideoThumbnail.visibility = View.VISIBLE
            binding.tvVideoDate.text = mediaItem.date?.formatISODate("dd/MM/yyyy").orEmpty()
            // Plain text first, so a null content clears the old title; non-null content is then
            // replaced with the linked span version.
            binding.tvVideoTitle.text = mediaItem.content.orEmpty()
            mediaItem.content?.let {
                binding.tvVideoTitle.text = SpannableString(it).resolveTwitter(binding.root.context)
                binding.tvVideoTitle.movementMethod = LinkMovementMethod.getInstance()
            }

            //endregion

            //region SOURCE

            when (mediaItem.source) {
                "FACEBOOK" -> {
                    binding.ivVideoSource.setImageResource(R.drawable.ic_facebook_box)
                    binding.tvVideoSource.text = binding.root.context.getString(R.string.facebook)
                }

                "INSTAGRAM" -> {
                    binding.ivVideoSource.setImageResource(R.drawable.ic_instagram)
                    binding.tvVideoSource.text = binding.root.context.getString(R.string.instagram)
                }

                "TWITTER" -> {
                    binding.ivVideoSource.setImageResource(R.drawable.ic_twitter)
                    binding.tvVideoSource.text = binding.root.context.getString(R.string.twitter)
                }

                "SOLLEZO" -> {
                    binding.ivVideoSource.setImageResource(R.drawable.ic_news)
                    binding.tvVideoSource.text =
                        binding.root.context.getString(R.string.news_single)
                }
            }

            //endregion

            //region PLAYER

            val exoPlayer = ExoPlayer.Builder(binding.root.context).applyBackendSetting(binding.root.context).build()
            binding.playerView.player = exoPlayer

            // A null video field becomes an empty string before parsing.
            val videoItem = androidx.media3.common.MediaItem.Builder()
                .setUri(Uri.parse(mediaItem.video.orEmpty()))
                .build()
            exoPlayer.setMediaItem(videoItem)

            // prepare starts loading the media, while playWhenReady false keeps it paused until
            // the row is clicked.
            exoPlayer.prepare()
            exoPlayer.playWhenReady = false

            // Stored so the click listener and release reach the current player.
            player = exoPlayer

            //endregion

            //region EVENTS

            binding.root.setOnClickListener {
                // Setting playWhenReady starts playback once the player is ready, and hiding the
                // thumbnail reveals the PlayerView under it.
                player?.apply {
                    playWhenReady = true
                }
                binding.ivVideoThumbnail.visibility = View.GONE
            }

            //endregion
        }

        /**
         * Clearing the field after release turns repeated calls into no-ops and stops later clicks
         * from reaching a released player.
         */
        fun release() {
            player?.release()
            player = null
        }

        //endregion
    }

    /**
     * A simple [BMTeamMediaAdapterHolder] subclass.
     */
    open class YoutubeHolder(
        private val binding: ItemMediaYoutubeBinding, lifecycle: Lifecycle,
        private val onClick: (MediaItem) -> Unit
    ) : BMTeamMediaAdapterHolder(binding.root) {

        //region PROPERTIES

        private var youTubePlayer: YouTubePlayer? = null
        private var playerListener: AbstractYouTubePlayerListener? = null

        //endregion

        //region LIFE CYCLE

        init {
            // The player view observes the host lifecycle so the library view can react to the
            // owner's lifecycle events.
            lifecycle.addObserver(binding.youtubePlayer)
        }

        //endregion

        //region @CALLS

        fun bind(mediaItem: MediaItem) {
            Glide.with(binding.root.context).load(mediaItem.image).into(binding.ivThumbnail)
            binding.tvYoutubeTitle.text = mediaItem.title.orEmpty()
            binding.tvUploadDate.text = mediaItem.date?.formatISODate("dd/MM/yyyy").orEmpty()

            // The old listener is removed first, or a recycled row would cue the previous item's
            // video when the player becomes ready.
            playerListener?.let { binding.youtubePlayer.removeYouTubePlayerListener(it) }
            // If a player from an earlier bind is already ready, onReady will not fire again, so
            // the new video is cued at 0 seconds right away without autoplay.
            youTubePlayer?.let { player -> mediaItem.sourceID?.let { player.cueVideo(it, 0f) } }
            // On first readiness the listener keeps the player for later binds and clicks and cues
            // the bound item's video.
            playerListener = object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    this@YoutubeHolder.youTubePlayer = youTubePlayer
                    mediaItem.sourceID?.let { youTubePlayer.cueVideo(it, 0f) }
                }
            }.also { binding.youtubePlayer.addYouTubePlayerListener(it) }

            // Does nothing until onReady has stored a player.
            binding.root.setOnClickListener {
                youTubePlayer?.play()
            }
        }

        @Suppress("MemberVisibilityCanBePrivate")
        fun release() {
            // Pauses playback first, then releases the view's player.
            youTubePlayer?.pause()
            binding.youtubePlayer.release()
        }

        //endregion
    }

    //endregion
}
