/*
 * Shows a preview card for one calendar match, filling a view binding from the HomeCalendarMatch
 * passed in through the fragment arguments. The match is stored by newInstance and read lazily in
 * onViewCreated, which branches on its kind. Sollezo matches get logos and team names only, while
 * MLB matches also get league records and probable pitchers with their season stats. The binding
 * lives only between onCreateView and onDestroyView, so all view work happens inside that window.
 */
package com.sollezo.baseball.ui.calendar

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sollezo.baseball.R
import com.sollezo.baseball.databinding.ItemBmBaseballMatchPreviewBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.withArguments
import com.bumptech.glide.Glide

open class BMBaseballCalendarMatchPreviewFragment : Fragment() {

    /**
     * Read from the arguments under ARG_MATCH, so the fragment must be created through newInstance
     * for this to hold a match.
     */
    private val homeCalendarMatch by argument<HomeCalendarMatch>(ARG_MATCH)
    private var _binding: ItemBmBaseballMatchPreviewBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ItemBmBaseballMatchPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each HomeCalendarMatch subtype fills the same away and home views, so the layout is
        // shared between both kinds of match.
        when (val match = homeCalendarMatch) {
            is HomeCalendarMatch.Sollezo -> {
                Glide.with(this).load("https://cdn.example/teams/${match.match.awayTeamLogo}.png").into(binding.ivAway)
                binding.tvAway.text = match.match.awayTeamName
                // Sollezo matches carry no league record here, so the record view is hidden.
                binding.tvAwayLeagueRecord.visibility = View.GONE
                Glide.with(this).load("https://cdn.example/teams/${match.match.homeTeamLogo}.png").into(binding.ivHome)
                binding.tvHome.text = match.match.homeTeamName
                binding.tvHomeLeagueRecord.visibility = View.GONE
            }

            is HomeCalendarMatch.MLB -> {
                Glide.with(this).load("https://cdn.example/club/equipos/${match.match.teams.away.team.id}.png").into(binding.ivAway)
                binding.tvAway.text = match.match.teams.away.team.teamName
                // Formats the record as wins-losses in brackets, for example 50 wins and 40 losses
                // gives "(50-40)".
                binding.tvAwayLeagueRecord.text = "(${match.match.teams.away.leagueRecord.wins}-${match.match.teams.away.leagueRecord.losses})"
                // Pitcher name followed by his season record, the record drawn in the secondary text colour
                binding.tvAwayInfo.text = match.match.teams.away.probablePitcher?.let {
                    // Takes the first stats entry that is single-season pitching; this is null if
                    // the pitcher has no stats list or no such entry.
                    val statsPitcher = it.stats?.find { stats -> stats.type.displayName == "statsSingleSeason" && stats.group.displayName == "pitching" }?.stats
                    // Each missing value falls back to '-', so a pitcher with no stats shows
                    // "(---, - ERA)", and 10 wins, 5 losses and 3.21 gives "(10-5, 3.21 ERA)".
                    val info = "(${statsPitcher?.wins ?: '-'}-${statsPitcher?.losses ?: '-'}, ${statsPitcher?.era ?: '-'} ERA)"
                    SpannableString("${it.initLastName} $info").apply {
                        val secondaryColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.bm_secondaryText))
                        // The span runs from where info starts to its end, so only the bracketed
                        // record is coloured and the name keeps the default colour.
                        setSpan(secondaryColorSpan, indexOf(info), indexOf(info) + info.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } ?: ""

                Glide.with(this).load("https://cdn.example/club/equipos/${match.match.teams.home.team.id}.png").into(binding.ivHome)
                binding.tvHome.text = match.match.teams.home.team.teamName
                binding.tvHomeLeagueRecord.text = "(${match.match.teams.home.leagueRecord.wins}-${match.match.teams.home.leagueRecord.losses})"
                // Repeats the away-pitcher formatting for the home side.
                binding.tvHomeInfo.text = match.match.teams.home.probablePitcher?.let {
                    val statsPitcher = it.stats?.find { stats -> stats.type.displayName == "statsSingleSeason" && stats.group.displayName == "pitching" }?.stats
                    val info = "(${statsPitcher?.wins ?: '-'}-${statsPitcher?.losses ?: '-'}, ${statsPitcher?.era ?: '-'} ERA)"
                    SpannableString("${it.initLastName} $info").apply {
                        val secondaryColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.bm_secondaryText))
                        setSpan(secondaryColorSpan, indexOf(info), indexOf(info) + info.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view tree while
        // it stays on the back stack.
        _binding = null
    }

    companion object {
        private const val ARG_MATCH = "MATCH"

        @JvmStatic
        fun newInstance(match: HomeCalendarMatch) = BMBaseballCalendarMatchPreviewFragment().withArguments(
            ARG_MATCH to match
        )
    }
}
