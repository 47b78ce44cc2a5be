/*
 * Feeds a paged RecyclerView with team media entries and chooses a row layout for each: a plain
 * media card, an inline ExoPlayer video row, or a subclass-defined custom row, with a YouTube row
 * holder also available. getItemViewType picks the type, onCreateViewHolder maps it to an open
 * factory method, and onBindViewHolder casts the entry back and binds it. Video rows share the
 * adapter field currentPlayingHolder. Attaching a video row pauses the tracked holder and plays
 * the new one, detaching pauses it, and recycling releases its player. Subclasses handle custom
 * entries of type T by overriding the factory, binding and view-type hooks.
 */
package com.sollezo.teams.ui.media

import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sollezo.core.di.applyBackendSetting
import com.sollezo.core.extensions.formatISODate
import com.sollezo.teams.R
import com.sollezo.teams.databinding.ItemBmTeamMediaBinding
import com.sollezo.teams.databinding.ItemBmTeamMediaVideoBinding
import com.sollezo.teams.databinding.ItemBmTeamMediaYoutubeBinding
import com.sollezo.teams.extensions.resolveTwitter
import com.sollezo.teams.models.MediaItem
import com.sollezo.teams.ui.media.BMTeamMediaAdapterHolder.CustomHolder
import com.bumptech.glide.Glide
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

open class BMTeamMediaAdapter<T>(
    private val lifecycle: Lifecycle,
    private val onMediaItemClick: (item: MediaItem) -> Unit
) : PagedListAdapter<TeamMediaAdapterItem, BMTeamMediaAdapterHolder>(object : DiffUtil.ItemCallback<TeamMediaAdapterItem>() {
        /**
         * Entries are matched by full equality for both identity and contents, so any changed
         * field makes DiffUtil treat the entry as removed and reinserted rather than updated in
         * place.
         */
        override fun areItemsTheSame(oldItem: TeamMediaAdapterItem, newItem: TeamMediaAdapterItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: TeamMediaAdapterItem, newItem: TeamMediaAdapterItem) = oldItem == newItem
    }) {

    private val youtubePlayerManager = YoutubePlayerManager()

    companion object {
        // A subclass's getCustomItemViewType may return other ids, and onCreateViewHolder routes
        // them to getCustomViewHolder unless they equal 0, 1 or 2.
        private const val VIEW_TYPE_MEDIA = 0
        private const val VIEW_TYPE_VIDEO = 1
        private const val VIEW_TYPE_YOUTUBE = 2
        private const val VIEW_TYPE_CUSTOM = 3
    }

    @Suppress("UNCHECKED_CAST")
    override fun getItemViewType(position: Int): Int = when {
        // Any non-null entry that is not a TeamMediaItem is taken as a CustomItem, and the cast of
        // its payload to T is unchecked at runtime because of type erasure.
        getItem(position) != null && getItem(position) !is TeamMediaAdapterItem.TeamMediaItem -> getCustomItemViewType((getItem(position) as TeamMediaAdapterItem.CustomItem).item as T)
        // A TeamMediaItem with a non-null video URL gets the inline video row.
        getItem(position) is TeamMediaAdapterItem.TeamMediaItem && (getItem(position) as TeamMediaAdapterItem.TeamMediaItem).mediaItem.video != null -> VIEW_TYPE_VIDEO
        // Entries without video, and null entries from paging placeholders, end up as
        // VIEW_TYPE_MEDIA.
        getItem(position) is TeamMediaAdapterItem.TeamMediaItem -> when ((getItem(position) as TeamMediaAdapterItem.TeamMediaItem).mediaItem.sourceID) {
            else -> VIEW_TYPE_MEDIA
        }
        else -> VIEW_TYPE_MEDIA
    }

    // VIEW_TYPE_CUSTOM and any other id go to getCustomViewHolder with the id passed through, so a
    // subclass can build a different holder for each custom type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BMTeamMediaAdapterHolder = when (viewType) {
        VIEW_TYPE_MEDIA -> getMediaHolder(parent)
        VIEW_TYPE_VIDEO -> getVideoHolder(parent)
        VIEW_TYPE_YOUTUBE -> getYoutubeHolder(parent)
        else -> getCustomViewHolder(parent, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BMTeamMediaAdapterHolder, position: Int) = when (holder) {
        is BMTeamMediaAdapter<*>.MediaHolder -> {
            // The non-null assertion and cast rely on getItemViewType having chosen this holder
            // type for the same position.
            holder.bind((getItem(position)!! as TeamMediaAdapterItem.TeamMediaItem).mediaItem)
        }
        is BMTeamMediaAdapter<*>.VideoHolder -> {
            holder.bind((getItem(position)!! as TeamMediaAdapterItem.TeamMediaItem).mediaItem)
        }
        is BMTeamMediaAdapter<*>.YoutubeHolder -> {
            holder.bind((getItem(position)!! as TeamMediaAdapterItem.TeamMediaItem).mediaItem)
        }
        is CustomHolder -> bindCustomViewHolder(holder, (getItem(position)!! as TeamMediaAdapterItem.CustomItem).item as T)
        is BMTeamMediaAdapterHolder.MediaHolder -> TODO()
        is BMTeamMediaAdapterHolder.VideoHolder -> TODO()
        is BMTeamMediaAdapterHolder.YoutubeHolder -> TODO()
    }

    override fun onViewRecycled(holder: BMTeamMediaAdapterHolder) {
        super.onViewRecycled(holder)
        // Recycling a video row releases its ExoPlayer and clears its thumbnail, so a reused
        // holder has no player until bind or play builds a new one.
        val videoHolder = holder as? BMTeamMediaAdapter<*>.VideoHolder
        videoHolder?.release()
    }

    // Holds the one VideoHolder treated as playing. The attach and detach callbacks and the
    // thumbnail tap handler write it, and both pauseCurrentPlaying methods read it.
    private var currentPlayingHolder: VideoHolder? = null

    override fun onViewAttachedToWindow(holder: BMTeamMediaAdapterHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? BMTeamMediaAdapter<T>.VideoHolder)?.let {
            // The previously tracked holder is paused before the switch, so a row that scrolls
            // into view takes over playback and starts at once.
            currentPlayingHolder?.pause()
            currentPlayingHolder = it
            it.play()
        }
    }

    override fun onViewDetachedFromWindow(holder: BMTeamMediaAdapterHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? BMTeamMediaAdapter<*>.VideoHolder)?.let {
            it.pause()
            // The field is cleared only when the detached row is the tracked one, so detaching
            // some other row keeps the active holder.
            if (currentPlayingHolder == it) {
                currentPlayingHolder = null
            }
        }
    }

    /** Pause any currently playing video */
    fun pauseCurrentPlaying() {
        // Only pauses; the player is kept and the field still points at the holder, so a later
        // attach or tap can resume it.
        currentPlayingHolder?.pause()
    }

    protected open fun getMediaHolder(parent: ViewGroup): MediaHolder {
        // Views are inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        val binding = ItemBmTeamMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MediaHolder(binding)
    }

    protected open fun getVideoHolder(parent: ViewGroup): VideoHolder {
        val binding = ItemBmTeamMediaVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoHolder(binding, onMediaItemClick)
    }

    protected open fun getYoutubeHolder(parent: ViewGroup): YoutubeHolder {
        val binding = ItemBmTeamMediaYoutubeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return YoutubeHolder(binding)
    }

    protected open fun getCustomViewHolder(parent: ViewGroup, viewType: Int): CustomHolder {
        // The default custom holder is an empty View, so a subclass that emits CustomItem entries
        // overrides this and bindCustomViewHolder to show anything.
        val view = View(parent.context)
        return object : CustomHolder(view) {}
    }

    protected open fun bindCustomViewHolder(holder: CustomHolder, customItem: T) {}

    protected open fun getCustomItemViewType(customItem: T): Int = VIEW_TYPE_CUSTOM

    inner class MediaHolder(private val binding: ItemBmTeamMediaBinding) : BMTeamMediaAdapterHolder.MediaHolder(binding.root, onMediaItemClick) {
        /**
         * Maps this layout's views onto the base holder's abstract properties; a null tvContent
         * means this layout has no content text.
         */
        override val ivThumbnail: ImageView = binding.ivMediaImage
        override val tvTitle: TextView = binding.tvMediaTitle
        override val tvContent: TextView? = null
        override val ivSource: ImageView = binding.ivMediaSource
        override val tvSource: TextView = binding.tvMediaSource
        override val tvDate: TextView = binding.tvMediaDate
    }

    inner class VideoHolder(
        private val binding: ItemBmTeamMediaVideoBinding,
        private val onClick: (item: MediaItem) -> Unit = onMediaItemClick
    ) : BMTeamMediaAdapterHolder(binding.root) {

        /**
         * player is null while released, and play checks that to rebuild. mediaItem is set by bind
         * and read by play, so calling play before the first bind throws
         * UninitializedPropertyAccessException.
         */
        private var player: ExoPlayer? = null
        private lateinit var mediaItem: MediaItem

        fun bind(item: MediaItem) {
            // Releasing first drops the player and thumbnail request left from a previous item
            // before the new one is loaded.
            release()
            this.mediaItem = item
            Glide.with(binding.root.context).load(item.image).into(binding.ivVideoThumbnail)
            // A null date shows as empty text.
            binding.tvVideoDate.text = item.date?.formatISODate("dd/MM/yyyy").orEmpty()
            binding.tvVideoTitle.text = item.content.orEmpty()

            // When content exists, the plain text is replaced by a spannable passed through
            // resolveTwitter. LinkMovementMethod makes clickable spans in it respond to taps.
            item.content?.let {
                binding.tvVideoTitle.text =
                    SpannableString(it).resolveTwitter(binding.root.context)
                binding.tvVideoTitle.movementMethod = LinkMovementMethod.getInstance()
            }

            // Any other source value leaves ivVideoSource and tvVideoSource as they were from the
            // previous bind.
            when (item.source) {
                "TWITTER" -> {
                    binding.ivVideoSource.setImageResource(R.drawable.ic_twitter)
                    binding.tvVideoSource.text = binding.root.context.getString(R.string.twitter)
                }
                "FACEBOOK" -> {
                    binding.ivVideoSource.setImageResource(R.drawable.ic_facebook_box)
                    binding.tvVideoSource.text = binding.root.context.getString(R.string.facebook)
                }
                "INSTAGRAM" -> {
                    binding.ivVideoSource.setImageResource(R.drawable.ic_instagram)
                    binding.tvVideoSource.text = binding.root.context.getString(R.string.instagram)
                }
                "SOLLEZO" -> {
                    binding.ivVideoSource.setImageResource(R.drawable.ic_news)
                    binding.tvVideoSource.text = binding.root.context.getString(R.string.news_single)
                }
            }

            // Preload the player but don't auto-play (only one plays at a time)
            player = ExoPlayer.Builder(binding.root.context).applyBackendSetting(binding.root.context).build().also { exoPlayer ->
                binding.playerView.player = exoPlayer
                // A null video URL is parsed as an empty string.
                val exoMediaItem = androidx.media3.common.MediaItem.Builder()
                    .setUri(Uri.parse(item.video.orEmpty()))
                    .build()
                exoPlayer.setMediaItem(exoMediaItem)
                exoPlayer.prepare()
                // The player is prepared but waits for play(), which sets playWhenReady to true.
                exoPlayer.playWhenReady = false
            }

            // Tap thumbnail to start playback
            binding.ivVideoThumbnail.setOnClickListener {
                // A tap pauses the tracked holder and makes this one current, as attaching does.
                pauseCurrentPlaying()
                currentPlayingHolder = this
                play()
            }
            binding.tvVideoTitle.setOnClickListener {
                // A title tap drops the player and hides the thumbnail before handing the item to
                // onClick, which defaults to the adapter's onMediaItemClick.
                release()
                binding.ivVideoThumbnail.visibility = View.GONE
                onClick(item)
            }
        }

        fun play() {
            // Rebuilds the player from the mediaItem saved by bind when release, from recycling or
            // a title tap, has cleared it.
            if (player == null) {
                player = ExoPlayer.Builder(binding.root.context).applyBackendSetting(binding.root.context).build().also { exoPlayer ->
                    binding.playerView.player = exoPlayer
                    val exoMediaItem = androidx.media3.common.MediaItem.Builder()
                        .setUri(Uri.parse(mediaItem.video.orEmpty()))
                        .build()
                    exoPlayer.setMediaItem(exoMediaItem)
                    exoPlayer.prepare()
                }
            }
            // Reassigns the player to the view on every call, then hides the thumbnail so the
            // video surface shows.
            binding.playerView.player = player
            binding.ivVideoThumbnail.visibility = View.GONE
            player?.playWhenReady = true
        }

        /**
         * The player and its position are kept; only the thumbnail cover is shown again.
         */
        fun pause() {
            binding.ivVideoThumbnail.visibility = View.VISIBLE
            player?.playWhenReady = false
        }

        fun release() {
            // Order matters: pause, detach from the view, release, then set to null so play knows
            // to rebuild. Clearing Glide also empties the thumbnail until the next bind loads it.
            binding.ivVideoThumbnail.visibility = View.VISIBLE
            Glide.with(binding.root.context).clear(binding.ivVideoThumbnail)
            player?.pause()
            binding.playerView.player = null
            player?.release()
            player = null
        }

        fun pauseCurrentPlaying() {
            // Holder-side access to the adapter's tracked holder, used by the thumbnail tap
            // handler.
            currentPlayingHolder?.pause()
        }
    }

    inner class YoutubeHolder(private val binding: ItemBmTeamMediaYoutubeBinding) : BMTeamMediaAdapterHolder(binding.root) {

        /**
         * Set when the embedded player reports ready and null until then, so an earlier tap does
         * nothing.
         */
        var youTubePlayer: YouTubePlayer? = null

        fun bind(mediaItem: MediaItem) {
            Glide.with(binding.root.context).load(mediaItem.image).into(binding.ivYoutubeThumbnail)
            binding.tvYoutubeTitle.text = mediaItem.title.orEmpty()
            // The date is shown as stored, without the formatting used by video rows.
            binding.tvUploadDate.text = mediaItem.date.orEmpty()

            binding.youtubePlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    this@YoutubeHolder.youTubePlayer = youTubePlayer
                    // Cues the video by sourceID at zero seconds without starting it; a null
                    // sourceID cues nothing.
                    mediaItem.sourceID?.let { youTubePlayer.cueVideo(it, 0f) }
                }
            })

            binding.root.setOnClickListener {
                youTubePlayer?.play()
            }
        }

        fun release() {
            // Pauses before releasing the embedded player view.
            youTubePlayer?.pause()
            binding.youtubePlayer.release()
        }
    }
}
