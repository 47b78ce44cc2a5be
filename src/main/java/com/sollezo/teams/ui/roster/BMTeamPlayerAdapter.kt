/*
 * Turns a flat list of team players into RecyclerView rows, where each position's players follow a
 * header row naming that position. setPlayers rebuilds the shared _items list. getItemViewType,
 * onCreateViewHolder, onBindViewHolder and the player click listener then all read that list by
 * adapter position. Subclasses can override getPositionHolder and getPlayerHolder to use other
 * layouts, while the view type mapping and the binding logic stay fixed.
 */
package com.sollezo.teams.ui.roster

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.teams.R
import com.sollezo.teams.databinding.ItemBmTeamPlayerBinding
import com.sollezo.teams.databinding.ItemBmTeamPlayerPositionHeaderBinding
import com.sollezo.teams.models.BMTeamPlayerAdapterItem
import com.sollezo.teams.models.TeamPlayer

open class BMTeamPlayerAdapter(
    private val onPlayerClick: (TeamPlayer) -> Unit
) : RecyclerView.Adapter<BMTeamBasePlayerHolder>() {

    /**
     * Holds header and player items in display order. An index into this list is the same as the
     * adapter position.
     */
    private val _items = mutableListOf<BMTeamPlayerAdapterItem>()

    /**
     * For example, take players A GOALKEEPER, B FORWARD, C GOALKEEPER and D with null position.
     * The result has 7 items: goalkeeper header, A, C, forward header, B, an empty-text header,
     * then D. A player whose position matches none of the listed keys gets no row at all.
     */
    fun setPlayers(context: Context, players: List<TeamPlayer>) {
        _items.clear()
        val groupedPlayers = players.groupBy { it.position }
        // Only positions that have players get a header, in this fixed order
        listOfNotNull(
            groupedPlayers["GOALKEEPER"]?.let { context.getString(R.string.goalkeeper) to it },
            groupedPlayers["DEFENDER"]?.let { context.getString(R.string.defense) to it },
            groupedPlayers["MIDFIELDER"]?.let { context.getString(R.string.midfielder) to it },
            groupedPlayers["FORWARD"]?.let { context.getString(R.string.forward) to it },
            groupedPlayers["PITCHER"]?.let { context.getString(R.string.pitcher) to it },
            groupedPlayers["CATCHER"]?.let { context.getString(R.string.catcher) to it },
            groupedPlayers["INFIELD"]?.let { context.getString(R.string.infield) to it },
            groupedPlayers["OUTFIELD"]?.let { context.getString(R.string.outfield) to it },
            groupedPlayers["TECHNICAL"]?.let { context.getString(R.string.technical) to it },
            groupedPlayers["PLAYMAKER"]?.let { context.getString(R.string.playmaker) to it },
            groupedPlayers["ShootingGuard"]?.let { context.getString(R.string.shooting_guard) to it },
            groupedPlayers["SmallForward"]?.let { context.getString(R.string.small_forward) to it },
            groupedPlayers["Center"]?.let { context.getString(R.string.center) to it },
            groupedPlayers["TECHNICAL"]?.let { context.getString(R.string.technical) to it },
            groupedPlayers["RUDO"]?.let { context.getString(R.string.rudo) to it },
            groupedPlayers["TECNICO"]?.let { context.getString(R.string.tecnico) to it },
            groupedPlayers[null]?.let { "" to it },
        ).toMap().forEach { (position, teamPlayers) ->
            _items += BMTeamPlayerAdapterItem.PlayerPosition(position)
            // groupBy keeps the input order of players within each position.
            _items += teamPlayers.map { BMTeamPlayerAdapterItem.Player(it) }
        }
        // All rows are rebound, because the whole list may have changed.
        notifyDataSetChanged()
    }

    /**
     * The 0 and 1 returned here must match the cases in onCreateViewHolder.
     */
    final override fun getItemViewType(position: Int): Int =
        when (_items[position]) {
            is BMTeamPlayerAdapterItem.PlayerPosition -> 0
            is BMTeamPlayerAdapterItem.Player -> 1
        }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BMTeamBasePlayerHolder =
        when (viewType) {
            0 -> getPositionHolder(parent)
            1 -> getPlayerHolder(parent)
            else -> throw IllegalStateException("View type not implemented")
        }

    final override fun getItemCount(): Int = _items.size

    /**
     * The holder's kind comes from the view type of the item at this same position, so each cast
     * below matches the item it reads.
     */
    final override fun onBindViewHolder(holder: BMTeamBasePlayerHolder, position: Int) {
        when (holder) {
            is BMTeamBasePlayerHolder.PlayerPositionHeaderHolder -> {
                val item = _items[position] as BMTeamPlayerAdapterItem.PlayerPosition
                holder.bind(item.position)
            }

            is BMTeamBasePlayerHolder.PlayerHolder -> {
                val item = _items[position] as BMTeamPlayerAdapterItem.Player
                holder.bind(item.teamPlayer)
            }
        }
    }

    /**
     * Subclasses may inflate a different header layout here. The holder must extend
     * PlayerPositionHeaderHolder so that onBindViewHolder still picks the header branch.
     */
    protected open fun getPositionHolder(parent: ViewGroup): BMTeamBasePlayerHolder.PlayerPositionHeaderHolder {
        val binding = ItemBmTeamPlayerPositionHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PositionHolder(binding)
    }

    /**
     * Subclasses may inflate a different player layout here. The holder must extend
     * BMTeamBasePlayerHolder.PlayerHolder so that onBindViewHolder still picks the player branch.
     */
    protected open fun getPlayerHolder(parent: ViewGroup): BMTeamBasePlayerHolder.PlayerHolder {
        val binding =
            ItemBmTeamPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlayerHolder(binding)
    }

    inner class PositionHolder(private val binding: ItemBmTeamPlayerPositionHeaderBinding) :
        BMTeamBasePlayerHolder.PlayerPositionHeaderHolder(binding.root) {
        override val tvPosition: TextView = binding.tvPlayerPosition
    }

    /**
     * Declared inner so the click listener can read _items and call onPlayerClick.
     */
    inner class PlayerHolder(private val binding: ItemBmTeamPlayerBinding) :
        BMTeamBasePlayerHolder.PlayerHolder(binding.root) {
        override val ivPlayer: ImageView = binding.ivPlayer
        override val tvPlayer: TextView = binding.tvPlayer
        override val tvPlayerNumber: TextView = binding.tvPlayerNumber

        init {
            binding.root.setOnClickListener {
                // The position is read at click time, not at bind time, so it still points to the
                // right item after the rows shift. NO_POSITION means the row is no longer attached
                // to an adapter item, so the click is ignored.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = _items[position] as BMTeamPlayerAdapterItem.Player
                onPlayerClick(item.teamPlayer)
            }
        }
    }
}
