/*
 * Binds stat name and value pairs into item_player_stat rows and emphasises the row at position 0.
 * Assigning stats copies the items into a private list and redraws every row, and counting and
 * binding both read that list.
 */
package com.prilero.charros.ui.players

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.baseball.viewmodels.PlayerStatItem
import com.prilero.charros.R
import com.prilero.charros.databinding.ItemPlayerStatBinding

class PlayerStatAdapter : RecyclerView.Adapter<PlayerStatAdapter.PlayerStatHolder>() {

    inner class PlayerStatHolder(
        private val binding: ItemPlayerStatBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(playerStatItem: PlayerStatItem, position: Int) = binding.run {
            tvStatHeader.text = playerStatItem.stat
            tvStat.text = playerStatItem.value
            // Both branches set the size and the font because holders are recycled. Without this,
            // a holder last bound at position 0 would keep 20sp bold text when it is reused for a
            // later row.
            if (position != 0) tvStat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f) else tvStat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
            if (position != 0) tvStat.typeface = ResourcesCompat.getFont(binding.root.context, R.font.inter_normal) else tvStat.typeface = ResourcesCompat.getFont(binding.root.context, R.font.inter_bold)
        }
    }

    private val _stats = mutableListOf<PlayerStatItem>()

    /**
     * The getter returns the backing mutable list under a read-only type, and notifyDataSetChanged
     * refreshes all rows rather than only the ones that changed.
     */
    var stats: List<PlayerStatItem>
        set(value) {
            _stats.clear()
            _stats.addAll(value)
            notifyDataSetChanged()
        }
        get() = _stats

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerStatHolder {
        ItemPlayerStatBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            return PlayerStatHolder(it)
        }
    }

    override fun getItemCount(): Int = stats.size

    override fun onBindViewHolder(holder: PlayerStatHolder, position: Int) {
        holder.bind(stats[position], position)
    }
}
