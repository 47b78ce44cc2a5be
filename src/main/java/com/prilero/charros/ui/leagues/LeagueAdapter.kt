/*
 * Shows LeagueItem rows in a RecyclerView, loading each image with Glide and highlighting the row
 * whose name matches the league given at construction. Setting leagues copies the items into an
 * internal list and redraws every row. Clicks find their item by the holder's current position and
 * pass it to the callback.
 */
package com.prilero.charros.ui.leagues

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.baseball.repositories.LeagueItem
import com.bumptech.glide.Glide
import com.prilero.charros.databinding.ItemLeagueBinding

class LeagueAdapter(
    private val selectedLeague: LeagueItem?,
    private val onLeagueClick: (LeagueItem) -> Unit
) : RecyclerView.Adapter<LeagueAdapter.LeagueHolder>() {

    private val _leagues: MutableList<LeagueItem> = mutableListOf()
    var leagues: List<LeagueItem>
        get() = _leagues
        set(value) {
            // The caller's items are copied into this list rather than keeping the caller's list,
            // so later changes to that list show up only when leagues is set again.
            _leagues.clear()
            _leagues.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueHolder =
        LeagueHolder(
            ItemLeagueBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = _leagues.size

    override fun onBindViewHolder(holder: LeagueHolder, position: Int) =
        holder.bind(_leagues[position])

    inner class LeagueHolder(private val binding: ItemLeagueBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens because rows may have moved since
                // binding; NO_POSITION means the holder has no valid position, so the click is
                // dropped.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onLeagueClick(_leagues[position])
            }
        }

        fun bind(league: LeagueItem) {
            Glide.with(binding.root)
                .load(league.image)
                .into(binding.ivLeague)
            binding.tvLeague.text = league.name

            // Selection is compared by name only, against the league fixed at construction.
            val isSelected = league.name == selectedLeague?.name
            binding.ivSelected.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            // Converts 2dp to pixels, so density 3.0 gives a 6 px stroke; unselected rows set 0
            // explicitly because holders are reused.
            val strokeWidth = if (isSelected) {
                binding.root.context.resources.displayMetrics.density
                    .times(2F).toInt()
            } else {
                0
            }
            binding.cardView.strokeWidth = strokeWidth
        }
    }
}
