/*
 * Lists every entry of a single stat category, using a player row or a team row per entry
 * depending on its StatDetail subtype. The list is fixed at construction and has no update path.
 * The view type codes 0 and 1 tie getItemViewType to onCreateViewHolder, and onBindViewHolder
 * casts each item to the subtype its holder expects. Rows have no click handling.
 */
package com.sollezo.baseball.ui.stats

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollezo.baseball.databinding.ItemBmBaseballStatPlayerBinding
import com.sollezo.baseball.databinding.ItemBmBaseballStatTeamDetailBinding
import com.bumptech.glide.Glide

/**
 * Subtypes may be mixed in statDetails, because each position is typed on its own.
 */
class BMBaseballStatDetailAdapter(private val statDetails: List<StatDetail>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val PLAYER_TYPE = 0
        const val TEAM_TYPE = 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (statDetails[position]) {
            is StatDetail.PlayerStat -> PLAYER_TYPE
            is StatDetail.TeamStat -> TEAM_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PLAYER_TYPE -> {
                val binding = ItemBmBaseballStatPlayerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PlayerStatHolder(binding)
            }

            TEAM_TYPE -> {
                val binding = ItemBmBaseballStatTeamDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TeamStatHolder(binding)
            }
            else -> throw IllegalStateException("View type for object not implemented")
        }
    }

    override fun getItemCount(): Int = statDetails.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = statDetails[position]

        // Each cast is safe because a holder is only reused for positions of the view type it was
        // created for.
        when (holder) {
            is PlayerStatHolder -> holder.bind(item as StatDetail.PlayerStat)
            is TeamStatHolder -> holder.bind(item as StatDetail.TeamStat)
        }
    }

    inner class PlayerStatHolder(private val binding: ItemBmBaseballStatPlayerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(playerStat: StatDetail.PlayerStat) {
            binding.tvPlayer.text = playerStat.player
            binding.tvPlayerTeam.text = playerStat.team
            binding.tvStat.text = playerStat.stat
        }
    }

    inner class TeamStatHolder(private val binding: ItemBmBaseballStatTeamDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(teamStat: StatDetail.TeamStat) {
            // No clear is issued first, but a new into() on the same ImageView replaces this
            // holder's previous request. Every bind reloads the logo from the teamId-based URL.
            Glide.with(binding.root)
                .load("https://images.example/teams/%s.png".format(teamStat.teamId))
                .into(binding.ivTeam)
            binding.tvTeam.text = teamStat.team
            binding.tvTeamStat.text = teamStat.stat
        }
    }
}
