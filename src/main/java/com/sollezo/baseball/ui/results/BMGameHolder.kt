package com.sollezo.baseball.ui.results

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sollezo.baseball.databinding.ItemBmBaseballGamePreviewBinding
import com.sollezo.baseball.mlb.models.MLBGame
import com.sollezo.baseball.ui.components.InningView
import com.sollezo.baseball.ui.components.LinescoreIndicatorsView

/**
 * Row holder for one game preview; exposes the generated binding's views so the base holder can
 * fill them in.
 */
class BMGameHolder(
    private val binding: ItemBmBaseballGamePreviewBinding,
    private val onGameClick: ((MLBGame) -> Unit)?,
) : BaseBMBaseballHolder(binding.root) {
    override val tvAwayTeam: TextView
        get() = binding.tvAwayTeam
    override val tvAwayScore: TextView
        get() = binding.tvAwayScore
    override val tvAwayInfo: TextView
        get() = binding.tvAwayInfo
    override val ivAway: ImageView
        get() = binding.ivAway
    override val tvHomeTeam: TextView
        get() = binding.tvHomeTeam
    override val tvHomeScore: TextView
        get() = binding.tvHomeScore
    override val tvHomeInfo: TextView
        get() = binding.tvHomeInfo
    override val ivHome: ImageView
        get() = binding.ivHome
    override val tvVenue: TextView
        get() = binding.tvVenue
    override val tvTickets: TextView
        get() = binding.tvTickets
    override val tvStatus: TextView
        get() = binding.tvStatus
    /**
     * These three are nullable in the base type, so the base holder has to handle a layout that
     * lacks them.
     */
    override val liveLayout: ConstraintLayout?
        get() = binding.liveLayout
    override val inningView: InningView?
        get() = binding.inningView
    override val linescoreIndicators: LinescoreIndicatorsView?
        get() = binding.linescoreIndicators

    override fun bind(game: MLBGame) {
        // The base holder fills the views first; the click handler is added only after that.
        super.bind(game)
        // Set again on every bind because holders are recycled, so a tap reports the game now
        // shown, not an earlier one. With a null callback the row still takes taps but does
        // nothing.
        binding.root.setOnClickListener { onGameClick?.invoke(game) }
    }
}
