/*
 * Defines the two kinds of roster row holder as a sealed base. Each kind declares its views as
 * abstract properties for a subclass to supply from its own layout, and its open bind fills those
 * views from the row's data.
 */
package com.sollezo.teams.ui.roster

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.teams.models.TeamPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

sealed class BMTeamBasePlayerHolder(v: View) : RecyclerView.ViewHolder(v) {

    abstract class PlayerHolder(v: View) : BMTeamBasePlayerHolder(v) {
        abstract val ivPlayer: ImageView
        abstract val tvPlayer: TextView
        abstract val tvPlayerNumber: TextView?

        open fun bind(player: TeamPlayer) {
            // Glide loads the player's image into ivPlayer and crops it to a circle.
            Glide.with(itemView)
                .load(player.image)
                .apply(RequestOptions.circleCropTransform())
                .into(ivPlayer)
            tvPlayer.text = player.name
            // A player with no number shows "-". A layout without a number view (null) skips this
            // line.
            tvPlayerNumber?.text = player.number?.toString() ?: "-"
        }
    }

    abstract class PlayerPositionHeaderHolder(v: View) : BMTeamBasePlayerHolder(v) {
        abstract val tvPosition: TextView?

        open fun bind(position: String) {
            tvPosition?.text = position
        }
    }
}
