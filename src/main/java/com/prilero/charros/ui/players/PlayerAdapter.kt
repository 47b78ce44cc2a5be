/*
 * Feeds a RecyclerView with team players split into position sections, each led by a header row.
 * setPlayers rebuilds one flat item list and refreshes everything. getItemViewType,
 * onCreateViewHolder and onBindViewHolder map each entry to a header or player holder. Tapping a
 * player row reports its TeamPlayer through onPlayerClick.
 */
package com.prilero.charros.ui.players

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.teams.models.TeamPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prilero.charros.R
import com.prilero.charros.databinding.ItemPlayerBinding
import com.prilero.charros.databinding.ItemPlayerHeaderBinding

class PlayerAdapter(
    private val onPlayerClick: (teamPlayer: TeamPlayer) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flat display list that mixes headers and players, so adapter positions index straight into
     * it.
     */
    private val items = mutableListOf<PlayerAdapterItem>()

    fun setPlayers(players: List<TeamPlayer>) {
        items.clear()

        // Grouping uses the raw position string, so a player whose position matches none of the
        // five keys below is never shown. For example, players P1 PITCHER, C1 CATCHER and P2
        // PITCHER give the rows Pitcher header, P1, P2, Catcher header, C1.
        val groupedPlayers = players.groupBy { player ->
            player.position
        }

        // Sections in fixed display order; positions without players are skipped
        linkedMapOf(
            "Pitcher" to groupedPlayers["PITCHER"],
            "Catcher" to groupedPlayers["CATCHER"],
            "Infield" to groupedPlayers["INFIELD"],
            "Outfield" to groupedPlayers["OUTFIELD"],
            "Cuerpo T\u00e9cnico" to groupedPlayers["TECHNICAL"],
        ).forEach {
            // groupBy never produces an empty list, so every header added here has at least one
            // player under it.
            if(it.value != null) {
                items.add(PlayerAdapterItem.Header(it.key))
                items.addAll(it.value!!.map { player -> PlayerAdapterItem.Player(player) })
            }
        }

        // The list is rebuilt from scratch, so the whole data set is refreshed rather than single
        // items.
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_PLAYER_HEADER = 0
        private const val TYPE_PLAYER_CELL = 1
    }

    override fun getItemViewType(position: Int) = when (items[position]) {
        is PlayerAdapterItem.Header -> TYPE_PLAYER_HEADER
        is PlayerAdapterItem.Player -> TYPE_PLAYER_CELL
    }

    /**
     * Any view type other than the two constants throws, and getItemViewType only returns those
     * two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_PLAYER_HEADER -> PlayerHeaderHolder(
                ItemPlayerHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            TYPE_PLAYER_CELL -> PlayerHolder(
                ItemPlayerBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
            else -> error("ViewType not implemented")
        }

    override fun getItemCount() = items.count()

    /**
     * The casts hold because each holder was created from this same position's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (val item = items[position]) {
            is PlayerAdapterItem.Header -> (holder as PlayerHeaderHolder).bind(item.text)
            is PlayerAdapterItem.Player -> (holder as PlayerHolder).bind(item.teamPlayer)
        }

    inner class PlayerHolder(
        private val binding: ItemPlayerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at click time rather than at bind time, so it matches the
                // current items. NO_POSITION covers a row that no longer has an adapter position.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                (items[position] as PlayerAdapterItem.Player).let {
                    onPlayerClick(it.teamPlayer)
                }
            }
        }

        fun bind(teamPlayer: TeamPlayer) {
            // Loads the photo with a circular crop and shows the no-photo drawable while loading
            // and when the load fails.
            Glide.with(binding.root.context)
                .load(teamPlayer.image)
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.ic_roster_no_photo)
                        .error(R.drawable.ic_roster_no_photo)
                )
                .into(binding.ivPlayer)

            binding.tvPlayer.text = teamPlayer.name
            // toString keeps a numeric value from being read as a string resource id by setText.
            binding.tvPlayerNumber.text = teamPlayer.number.toString()
        }
    }

    inner class PlayerHeaderHolder(
        private val binding: ItemPlayerHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(text: String) {
            binding.tvPlayerPosition.text = text
        }
    }
}
