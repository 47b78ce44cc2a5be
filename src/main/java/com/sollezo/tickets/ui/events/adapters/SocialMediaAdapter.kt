/*
 * Lays out social media links from a list of URL strings, where position picks the icon. Empty
 * strings keep their slot but are hidden. Each bind counts the non-empty URLs and finds the first
 * one, and SocialeMediaViewHolder uses both for margins and separators.
 */
package com.sollezo.tickets.ui.events.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R

class SocialMediaAdapter(val list: List<String>): RecyclerView.Adapter<SocialeMediaViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialeMediaViewHolder {
        return SocialeMediaViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_social_media_icon, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SocialeMediaViewHolder, position: Int) {

        // For the list ["", "a", "", "b"], count is 2 and firstItem is 1; if every URL is empty,
        // firstItem is -1.
        val count = list.filter { url -> url.isNotEmpty() }.size
        val firstItem = list.indexOfFirst { url -> url.isNotEmpty() }

        val socialMediaUrl = list[position]
        // An empty URL hides the holder and returns here, so that holder is not bound.
        if (socialMediaUrl.isEmpty()) {
            holder.itemView.visibility = View.GONE
            return
        }
        // Reset to visible because a recycled holder may have been hidden for an empty URL.
        holder.itemView.visibility = View.VISIBLE
        holder.bind(position, socialMediaUrl, count, firstItem)
    }
}
