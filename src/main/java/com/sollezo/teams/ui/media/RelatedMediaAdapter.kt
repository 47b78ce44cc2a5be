/*
 * Shows related media rows, each with a cropped image, a title and a source badge, and reports the
 * tapped item through the callback. The adapter keeps its own list, which setRelatedMedia replaces
 * as a whole. Holders read from that list both when bound and when tapped.
 */
package com.sollezo.teams.ui.media

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.teams.R
import com.sollezo.teams.databinding.ItemMediaRelatedBinding
import com.sollezo.teams.models.MediaItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class RelatedMediaAdapter(
	private val onRelatedMediaClick: (MediaItem) -> Unit,
) : RecyclerView.Adapter<RelatedMediaAdapter.RelatedMediaHolder>() {
	private val relatedMedia = ArrayList<MediaItem>()

	/**
	 * The items are copied, so later changes to the caller's list are not seen. Every row is
	 * redrawn because no finer change is reported.
	 */
	fun setRelatedMedia(media: List<MediaItem>) {
		relatedMedia.clear()
		relatedMedia.addAll(media)
		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedMediaHolder {
		val binding = ItemMediaRelatedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return RelatedMediaHolder(binding)
	}

	override fun getItemCount(): Int = relatedMedia.size

	override fun onBindViewHolder(holder: RelatedMediaHolder, position: Int) {
		holder.bind(relatedMedia[position])
	}

	inner class RelatedMediaHolder(private val binding: ItemMediaRelatedBinding) : RecyclerView.ViewHolder(binding.root) {
		init {
			// The listener is set once per holder. The position is read at tap time, so a recycled
			// holder reports the item it shows now. NO_POSITION, seen while the list is being
			// updated, is ignored.
			binding.root.setOnClickListener {
				val position = adapterPosition
				if (position != RecyclerView.NO_POSITION) onRelatedMediaClick(relatedMedia[position])
			}
		}

		fun bind(mediaItem: MediaItem) {
			// Glide ties the load to the row view and cancels an earlier load into the same
			// ImageView, so a reused row shows this item's image.
			Glide.with(binding.root)
				.load(mediaItem.image)
				.apply(RequestOptions.centerCropTransform())
				.into(binding.ivRelatedMedia)

			// Always assigned so a recycled row never keeps an earlier item's title. The title, as the feed shows
			// it: the row showed the item's content, raw HTML included.
			binding.tvTitle.text = mediaItem.title ?: " "

			// Matching is exact and case-sensitive against these five strings.
			when (mediaItem.source) {
				"INSTAGRAM" -> {
					binding.ivSource.setImageResource(R.drawable.ic_instagram)
					binding.tvSource.text = binding.root.context.getString(R.string.instagram)
				}
				"SOLLEZO" -> {
					binding.ivSource.setImageResource(R.drawable.ic_news)
					binding.tvSource.text = binding.root.context.getString(R.string.news_single)
				}
				"YOUTUBE" -> {
					binding.ivSource.setImageResource(R.drawable.ic_youtube)
					binding.tvSource.text = binding.root.context.getString(R.string.youtube)
				}
				"TWITTER" -> {
					binding.ivSource.setImageResource(R.drawable.ic_twitter)
					binding.tvSource.text = binding.root.context.getString(R.string.twitter)
				}
				"FACEBOOK" -> {
					binding.ivSource.setImageResource(R.drawable.ic_facebook_box)
					binding.tvSource.text = binding.root.context.getString(R.string.facebook)
				}
			}
		}
	}
}
