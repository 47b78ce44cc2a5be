/*
 * Shows leagues as cards with an image and a name, and marks the card whose name matches the
 * league given at construction. Callers replace the whole list through leagues, which copies the
 * items into the backing list and redraws every row. A click reports the item at the holder's
 * current position.
 */
package com.sollezo.baseball.ui.leagues

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.baseball.databinding.ItemBmBaseballLeagueBinding
import com.sollezo.baseball.repositories.LeagueItem
import com.bumptech.glide.Glide

class LeagueAdapter(
    private val selectedLeague: LeagueItem?,
    private val onLeagueClick: (LeagueItem) -> Unit
) : RecyclerView.Adapter<LeagueAdapter.LeagueHolder>() {

    private val _leagues = mutableListOf<LeagueItem>()
    var leagues: List<LeagueItem>
        get() = _leagues
        set(value) {
            _leagues.clear()
            _leagues.addAll(value)
            // Every row is redrawn because no per-item changes are worked out.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LeagueHolder(
        ItemBmBaseballLeagueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = _leagues.size

    override fun onBindViewHolder(holder: LeagueHolder, position: Int) =
        holder.bind(_leagues[position])

    // Converts dp to whole pixels
    fun Context.dp_i(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    inner class LeagueHolder(private val binding: ItemBmBaseballLeagueBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is NO_POSITION while a row is being removed or is not yet laid out,
                // and the click is then ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onLeagueClick(_leagues[position])
            }
        }
        fun bind(league: LeagueItem) {
            Glide.with(binding.root).load(league.image).into(binding.ivLeague)
            binding.tvLeague.text = league.name
            // Selection is decided by equal names, not by the same object.
            val selected = league.name == selectedLeague?.name
            // INVISIBLE rather than GONE keeps the icon's space, so selected and plain rows keep
            // one layout.
            binding.ivSelected.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            // The stroke is set back to 0 when not selected because recycled holders may still
            // carry the border of a selected row.
            binding.cardView.strokeWidth = if (selected) binding.root.context.dp_i(2f) else 0
        }
    }
}
