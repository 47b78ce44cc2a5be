/*
 * Shows a list of stat categories, one row per StatItem, using a player layout or a team layout
 * chosen by the item's subtype. Assigning stats replaces the backing list and redraws every row.
 * getItemViewType, onCreateViewHolder and onBindViewHolder share the 0/1 type codes, so each
 * holder only receives its matching subtype. Each row shows just the first entry of its category's
 * list, and a tap passes the whole StatItem at that position to onStatClick.
 */
package com.sollezo.baseball.ui.stats

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollezo.baseball.databinding.ItemBmBaseballStatBinding
import com.sollezo.baseball.databinding.ItemBmBaseballStatTeamBinding
import com.bumptech.glide.Glide

class BMBaseballStatAdapter(
    private val onStatClick: (StatItem) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val PLAYER_TYPE = 0
        const val TEAM_TYPE = 1
    }

    /**
     * Backing list owned by the adapter. The click listeners read it by position, so it must stay
     * in step with what was last bound.
     */
    private val _stats = arrayListOf<StatItem>()

    /**
     * The setter copies into _stats instead of keeping the caller's list, so later changes to that
     * list are not seen until stats is assigned again. The getter returns the backing list itself.
     */
    var stats: List<StatItem>
        set(value) {
            _stats.clear()
            _stats.addAll(value)
            // Every row is rebound because no per-item difference is computed.
            notifyDataSetChanged()
        }
        get() = _stats

    /**
     * The when has no else, so it is exhaustive over StatItem's subtypes, and adding a subtype
     * forces this mapping to be updated.
     */
    override fun getItemViewType(position: Int): Int {
        val item = _stats[position]

        return when (item) {
            is StatItem.Player -> PLAYER_TYPE
            is StatItem.Team -> TEAM_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PLAYER_TYPE -> {
                val binding = ItemBmBaseballStatBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PlayerStatHolder(binding)
            }
            TEAM_TYPE -> {
                val binding = ItemBmBaseballStatTeamBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TeamStatHolder(binding)
            }
            else -> throw IllegalStateException("View type not implemented")
        }
    }

    override fun getItemCount(): Int = _stats.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = _stats[position]

        // The casts hold because RecyclerView only hands a holder to positions whose view type
        // created it. A holder built for type 0 always gets a Player item.
        when (holder) {
            is PlayerStatHolder -> holder.bind(item as StatItem.Player)
            is TeamStatHolder -> holder.bind(item as StatItem.Team)
        }
    }

    inner class PlayerStatHolder(private val binding: ItemBmBaseballStatBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read at click time rather than bind time, because rows can move
                // after binding. NO_POSITION means the holder is detached or awaiting layout, so
                // the click is dropped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onStatClick(_stats[position])
            }
        }

        fun bind(statItem: StatItem.Player) {
            binding.tvStatType.text = statItem.stat
            // The fields are blanked first because holders are recycled. With an empty playerStats
            // the row would otherwise keep the previous item's text.
            binding.tvPlayer.text = ""
            binding.tvPlayerTeam.text = ""
            binding.tvStat.text = ""

            statItem.playerStats.firstOrNull()?.let { playerStat ->
                binding.tvPlayer.text = playerStat.player
                binding.tvPlayerTeam.text = playerStat.team
                binding.tvStat.text = playerStat.stat
            }
        }
    }

    inner class TeamStatHolder(private val binding: ItemBmBaseballStatTeamBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onStatClick(_stats[position])
            }
        }

        fun bind(statItem: StatItem.Team) {
            binding.tvTeamStatType.text = statItem.stat
            // Cancels any load still tied to this recycled ImageView, so an earlier team's logo
            // cannot show up on this row.
            Glide.with(binding.root).clear(binding.ivTeam)
            binding.tvTeam.text = ""
            binding.tvTeamStat.text = ""

            // Only teamStats[0] is shown, even when the list holds several teams. The logo URL
            // substitutes its teamId into the %s slot.
            statItem.teamStats.firstOrNull()?.let { teamStat ->
                Glide.with(binding.root)
                    .load("https://images.example/teams/%s.png".format(teamStat.teamId))
                    .into(binding.ivTeam)
                binding.tvTeam.text = teamStat.team
                binding.tvTeamStat.text = teamStat.stat
            }
        }
    }
}
