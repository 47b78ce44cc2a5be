/*
 * Lists team stickers as Glide-loaded images and passes the tapped sticker to the onStickerClick
 * callback. Assigning stickers replaces the whole dataset and redraws every row.
 */
package com.sollezo.teams.ui.stickers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.teams.databinding.ItemStickerBinding
import com.sollezo.teams.models.TeamSticker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class FilterAdapter(private val onStickerClick: (TeamSticker) -> Unit): RecyclerView.Adapter<FilterAdapter.FilterHolder>() {
  private val _stickers: MutableList<TeamSticker> = mutableListOf()
  var stickers: List<TeamSticker>
    get() = _stickers
    set(value) {
      // The elements are copied into the adapter's own list, so later changes to the caller's list
      // do not affect the rows shown.
      _stickers.clear()
      _stickers.addAll(value)
      // Refreshes every row with no diffing, so even a one-item change rebinds the whole list.
      @SuppressLint("NotifyDataSetChanged")
      notifyDataSetChanged()
    }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder {
    val binding = ItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return FilterHolder(binding)
  }

  override fun getItemCount(): Int = _stickers.size

  override fun onBindViewHolder(holder: FilterHolder, position: Int) = holder.bind(_stickers[position])

  /**
   * Declared inner so each holder can reach the adapter's onStickerClick callback.
   */
  inner class FilterHolder(private val binding: ItemStickerBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(sticker: TeamSticker) {
      // centerInside scales the image to fit ivFilter without cropping.
      Glide.with(binding.root.context).load(sticker.image).apply(RequestOptions.centerInsideTransform()).into(binding.ivFilter)
      // Rebound on every bind, so a recycled row reports the sticker it currently shows.
      binding.root.setOnClickListener { onStickerClick(sticker) }
    }
  }
}
