/*
 * Fills one match preview card on the home screen from a match passed in the fragment arguments.
 * It handles two match variants. The Sollezo branch formats dates from epoch seconds and hides the
 * player and record rows. The MLB branch parses ISO timestamps and shows league records and each
 * team's probable pitcher with season pitching stats. newInstance stores the match under
 * ARG_MATCH, where the argument delegate reads it back; the binding exists only between
 * onCreateView and onDestroyView.
 */
package com.prilero.charros.ui.home

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.sollezo.baseball.ui.calendar.BMBaseballCalendarMatchPreviewFragment
import com.sollezo.baseball.ui.calendar.HomeCalendarMatch
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.withArguments
import com.bumptech.glide.Glide
import com.prilero.charros.R
import com.prilero.charros.databinding.ItemBMMBaseballMatchPreviewBinding

class BMBaseballCalendarMatchPreviewHomeFragment : BMBaseballCalendarMatchPreviewFragment() {

    // region Variables
    private var _binding: ItemBMMBaseballMatchPreviewBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    /**
     * Reads the value that newInstance stores under ARG_MATCH.
     */
    private val homeCalendarMatch by argument<HomeCalendarMatch>(ARG_MATCH)
    // endregion

    // region Fragment lifecycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ItemBMMBaseballMatchPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        when(val match = homeCalendarMatch) {
            is HomeCalendarMatch.Sollezo -> with(match.match) {
                binding.llPlayers.visibility = View.GONE
                // dateAndPlace is set only when both date and venue exist; a null date leaves both
                // text fields untouched.
                date?.let {
                    binding.matchDate.text = it.formatDate()
                    venue?.let { place -> binding.dateAndPlace.text = "${it.getTime()} $place" }
                }
                // Sollezo logos are keyed by the logo name, while MLB logos below use the team
                // id under a different folder.
                Glide.with(this@BMBaseballCalendarMatchPreviewHomeFragment)
                    .load("https://s3.amazonaws.com/sollezo/teams/${awayTeamLogo}.png")
                    .into(binding.ivAway)
                binding.tvAway.text = awayTeamName
                binding.tvAwayLeagueRecord.visibility = View.GONE
                Glide.with(this@BMBaseballCalendarMatchPreviewHomeFragment)
                    .load("https://s3.amazonaws.com/sollezo/teams/${homeTeamLogo}.png")
                    .into(binding.ivHome)
                binding.tvHome.text = homeTeamName
                binding.tvHomeLeagueRecord.visibility = View.GONE
            }

            is HomeCalendarMatch.MLB -> with(match.match) {
                binding.llPlayers.visibility = View.VISIBLE
                Log.i("match", this.toString())
                // formatDateAsDayMonth returns null when gameDate fails to parse, which leaves the
                // date text empty.
                binding.matchDate.text = gameDate.formatDateAsDayMonth()
                // If the time cannot be parsed, the whole line is blank rather than showing the
                // venue alone.
                binding.dateAndPlace.text =
                    gameDate.getLBMTime()?.let { time -> "$time ${venue.name}" } ?: ""
                Glide.with(this@BMBaseballCalendarMatchPreviewHomeFragment)
                    .load("https://s3.amazonaws.com/sollezo/charros/equipos/${teams.away.team.id}.png")
                    .into(binding.ivAway)
                binding.tvAway.text = teams.away.team.abbreviation
                // Shows, for example, (12-8) for 12 wins and 8 losses.
                binding.tvAwayLeagueRecord.text =
                    "(${teams.away.leagueRecord.wins}-${teams.away.leagueRecord.losses})"

                // With no probable pitcher the info line is emptied. Otherwise only the
                // single-season pitching group is used. Each missing value prints '-', giving e.g.
                // (5-3, 2.10 ERA), or (---, - ERA) when no such group exists.
                binding.tvAwayInfo.text = teams.away.probablePitcher?.let { pitcher ->
                    val sst = pitcher.stats?.find { stat ->
                        stat.type.displayName == "statsSingleSeason" && stat.group.displayName == "pitching"
                    }?.stats

                    val stats = "(${sst?.wins ?: '-'}-${sst?.losses ?: '-'}, ${sst?.era ?: '-'} ERA)"
                    // Tints only the stats part; for the name J. Doe the text is "J. Doe (5-3,
                    // 2.10 ERA)", so the span runs from index 7 to 7 plus the stats length.
                    SpannableString("${pitcher.initLastName} $stats").apply {
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireContext(), R.color.bm_secondaryText
                                )
                            ), indexOf(stats), indexOf(stats) + stats.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } ?: ""

                Glide.with(this@BMBaseballCalendarMatchPreviewHomeFragment)
                    .load("https://s3.amazonaws.com/sollezo/charros/equipos/${teams.home.team.id}.png")
                    .into(binding.ivHome)
                binding.tvHome.text = teams.home.team.abbreviation
                binding.tvHomeLeagueRecord.text =
                    "(${teams.home.leagueRecord.wins}-${teams.home.leagueRecord.losses})"
                // Same pitcher formatting and tinting as the away side.
                binding.tvHomeInfo.text = teams.home.probablePitcher?.let { pitcher ->
                    val sst =
                        pitcher.stats?.find { stat -> stat.type.displayName == "statsSingleSeason" && stat.group.displayName == "pitching" }?.stats
                    val stats = "(${sst?.wins ?: '-'}-${sst?.losses ?: '-'}, ${sst?.era ?: '-'} ERA)"
                    SpannableString("${pitcher.initLastName} $stats").apply {
                        setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(),
                            R.color.bm_secondaryText)), indexOf(stats), indexOf(stats) + stats.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } ?: ""
            }
        }
    }

    override fun onDestroyView() {
        // Clears the reference so the fragment does not keep the destroyed view hierarchy alive
        // while it sits on the back stack.
        _binding = null
        super.onDestroyView()
    }
    // endregion

    // region Constants
    companion object {
        private const val ARG_MATCH = "MATCH"

        @JvmStatic
        fun newInstance(match: HomeCalendarMatch) =
            BMBaseballCalendarMatchPreviewHomeFragment().withArguments(ARG_MATCH to match)
    }
    // endregion
}
