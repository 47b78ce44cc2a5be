/*
 * Binds one game preview row: it hands the views of the inflated preview layout to the shared base
 * holder through its getter overrides, lets the base bind fill them from the game, and then makes
 * the whole row report that game to the optional click callback.
 */
package com.sollezo.baseball.ui.results

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sollezo.baseball.databinding.ItemBmBaseballGamePreviewBinding
import com.sollezo.baseball.mlb.models.MLBGame
import com.sollezo.baseball.ui.components.InningView
import com.sollezo.baseball.ui.components.LinescoreIndicatorsView

class BMGameHolder(
    private val binding: ItemBmBaseballGamePreviewBinding,
    private val onGameClick: ((MLBGame) -> Unit)?,
) : BaseBMBaseballHolder(binding.root) {
    override fun getTvAwayTeam(): TextView = binding.tvAwayTeam
    override fun getTvAwayScore(): TextView? = binding.tvAwayScore
    override fun getTvAwayInfo(): TextView = binding.tvAwayInfo
    override fun getIvAway(): ImageView = binding.ivAway
    override fun getTvHomeTeam(): TextView = binding.tvHomeTeam
    override fun getTvHomeScore(): TextView? = binding.tvHomeScore
    override fun getTvHomeInfo(): TextView = binding.tvHomeInfo
    override fun getIvHome(): ImageView = binding.ivHome
    override fun getTvVenue(): TextView = binding.tvVenue
    override fun getTvTickets(): TextView = binding.tvTickets
    override fun getTvStatus(): TextView = binding.tvStatus
    override fun getLiveLayout(): ConstraintLayout? = binding.liveLayout
    override fun getInningView(): InningView = binding.inningView
    override fun getLinescoreIndicators(): LinescoreIndicatorsView? = binding.linescoreIndicators

    override fun bind(game: MLBGame) {
        super.bind(game)
        // Set on each bind because a recycled holder shows different games over time; the lambda
        // captures the game just bound, and a null callback makes taps do nothing.
        binding.root.setOnClickListener { onGameClick?.invoke(game) }
    }
}
