/*
 * Shows a scrolling grid of section headers, image thumbnails, audio rows and message cards,
 * filled once the view model's championship data arrives. onCreate observes that data, builds one
 * mixed list of header strings, images, audios and three fixed messages, and hands it to the inner
 * adapter, which picks a view type and holder from each item's class. Audio holders take an
 * ExoPlayer from the activity-wide playersMap, keyed by adapter position, and build one only when
 * that slot is empty. onStop releases and clears every player in the map, and onStart forces a
 * full rebind so that audio rows get fresh players.
 */
package com.prilero.charros.ui.championship

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.di.applyBackendSetting
import com.sollezo.core.extensions.nonNullObserve
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prilero.charros.databinding.ActivityChampionshipBinding
import com.prilero.charros.databinding.ItemChampionshipAudioBinding
import com.prilero.charros.databinding.ItemChampionshipHeaderBinding
import com.prilero.charros.databinding.ItemChampionshipImageBinding
import com.prilero.charros.databinding.ItemChampionshipMessageBinding
import com.prilero.charros.models.ChampionshipAudio
import com.prilero.charros.models.ChampionshipImage
import com.prilero.charros.models.ChampionshipMessage
import com.prilero.charros.viewmodels.ChampionshipViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChampionshipActivity : AppCompatActivity() {

    private val championshipViewModel: ChampionshipViewModel by viewModel()

    companion object {
        @JvmStatic
        fun start(context: Context) = context.run {
            startActivity(Intent(context, ChampionshipActivity::class.java))
        }
    }

    private lateinit var binding: ActivityChampionshipBinding

    /**
     * Shared by the activity and every AudioHolder. Keys are adapter positions at bind time, so
     * binding a position that already has a player reuses that player instead of building another.
     * The map is emptied only in onStop.
     */
    private val playersMap: MutableMap<Int, ExoPlayer> = mutableMapOf()

    private val adapter = ChampionshipAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChampionshipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.rvChampionship.adapter = adapter
        // Images share a row two by two; every other item takes the full width
        (binding.rvChampionship.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.items[position] is ChampionshipImage) 1 else 2
                }
            }
        // Each emission replaces the whole list. With 4 images and 2 audios the list has 12
        // entries: a header at 0, images at 1 to 4, a header at 5, audios at 6 and 7, a header at
        // 8 and the three messages at 9 to 11. Only positions 1 to 4 then take span 1.
        championshipViewModel.championshipData.nonNullObserve(this) { data ->
            adapter.items =
                listOf("Imágenes del campeonato") + data.images + listOf("Audios de los campeones") + data.audios + listOf(
                    "Mensaje de agradecimiento"
                ) + listOf(
                    ChampionshipMessage(
                        "http://cdn.example/championImages/final/IMG_5052.jpg",
                        "Texto completo 1...",
                        "¡Conquista Charros de Jalisco el título de la LMP!"
                    ),
                    ChampionshipMessage(
                        "http://cdn.example/championImages/final/IMG_0130.jpg",
                        "Texto completo 2..."
                    ),
                    ChampionshipMessage(
                        "http://cdn.example/championImages/final/IMG_0049.jpg",
                        "Texto completo 3..."
                    )
                )
        }

        // Requests the data that the observer above turns into the adapter list; until it arrives
        // the adapter stays empty and the grid shows nothing.
        championshipViewModel.getChampionshipData()
    }

    override fun onStart() {
        super.onStart()
        // Rebinding the rows creates new players for audio rows after they were released in onStop.
        adapter.notifyDataSetChanged()
    }

    override fun onStop() {
        super.onStop()
        // Releasing frees each player's resources. Clearing the map afterwards keeps
        // AudioHolder.bind from picking up a released player, so it builds a new one on the next
        // bind.
        playersMap.forEach { it.value.release() }
        playersMap.clear()
    }

    /**
     * Holds a mixed list of Any, and the item's class alone decides view type, holder and span
     * size. A new item class therefore needs matching branches in getItemViewType,
     * onCreateViewHolder and onBindViewHolder together.
     */
    private inner class ChampionshipAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val pItems: MutableList<Any> = mutableListOf()

        /**
         * The setter copies the given list into pItems and rebinds every row, so later changes to
         * the caller's list do not reach the adapter. The getter hands back the backing list,
         * which the span lookup reads.
         */
        var items: List<Any>
            get() = pItems
            set(items) {
                pItems.clear()
                pItems.addAll(items)
                notifyDataSetChanged()
            }

        /**
         * Any class outside these four makes this throw during layout.
         */
        override fun getItemViewType(position: Int): Int {
            return when (pItems[position]) {
                is ChampionshipImage -> 0
                is ChampionshipAudio -> 1
                is ChampionshipMessage -> 2
                is String -> 3
                else -> throw IllegalStateException("Unknown view type")
            }
        }

        /**
         * Each number matches getItemViewType, and the holder created here is the type that
         * onBindViewHolder casts to.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> ImageHolder(
                    ItemChampionshipImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                1 -> AudioHolder(
                    ItemChampionshipAudioBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                2 -> MessageHolder(
                    ItemChampionshipMessageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                3 -> HeaderHolder(
                    ItemChampionshipHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                else -> throw IllegalStateException("Invalid view type")
            }
        }

        /**
         * The casts rely on onCreateViewHolder having built the holder for the same item class. An
         * item of any other class gets no branch here, because getItemViewType already throws for
         * it.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = pItems[position]
            when {
                item is String -> (holder as HeaderHolder).bind(item)
                item is ChampionshipImage -> (holder as ImageHolder).bind(item)
                item is ChampionshipAudio -> (holder as AudioHolder).bind(item)
                item is ChampionshipMessage -> (holder as MessageHolder).bind(item)
            }
        }


        override fun getItemCount(): Int {
            return pItems.size
        }
    }

    private inner class AudioHolder(private val binding: ItemChampionshipAudioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the player taken from playersMap. The map, not the holder, decides when that
         * player is released.
         */
        private var exoPlayer: ExoPlayer? = null

        fun bind(audio: ChampionshipAudio) {
            val context = binding.root.context
            // One player per adapter position, reused across rebinds
            exoPlayer = playersMap[adapterPosition] ?: ExoPlayer.Builder(context).applyBackendSetting(context).build().also {
                playersMap[adapterPosition] = it
            }
            // setMediaItem replaces whatever the reused player held before, and prepare loads the
            // new source each time the row is bound; nothing here starts playback.
            val item = MediaItem.fromUri(Uri.parse(audio.audio))
            exoPlayer?.setMediaItem(item)
            exoPlayer?.prepare()
            binding.tvChampionshipAudio.text = audio.text
        }
    }

    private inner class ImageHolder(private val binding: ItemChampionshipImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * centerCropTransform fills the cell with the thumbnail, cropping the edges rather than
         * leaving gaps when the aspect ratio differs.
         */
        fun bind(image: ChampionshipImage) {
            Glide.with(binding.root.context)
                .load(image.thumbnail)
                .apply(RequestOptions.centerCropTransform())
                .into(binding.ivChampionship)
        }
    }

    private inner class HeaderHolder(private val binding: ItemChampionshipHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            // The header layout's root is itself the text view, so the title is set directly on
            // it.
            binding.root.text = title
        }
    }

    private inner class MessageHolder(private val binding: ItemChampionshipMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(message: ChampionshipMessage) {
            Glide.with(binding.root.context).load(message.image).into(binding.ivMessage)
            binding.tvMessage.text = message.message
            binding.tvSubHeader.run {
                // Both branches set visibility because holders are recycled. A row without a sub
                // header may reuse a view that showed one, and the reverse.
                if (message.subHeader != null) {
                    text = message.subHeader
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }
}
