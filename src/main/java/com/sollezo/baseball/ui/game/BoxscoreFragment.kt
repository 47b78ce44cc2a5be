/*
 * Shows the live game view for the selected matchup, driven by the activity-scoped
 * GameDayViewModel. Each liveFeed emission redraws the header: the batter, the runners on base,
 * the pitcher, a fresh LinescoreFragment and the team button labels. The header is hidden when the
 * status code is "F". Inside that emission, one teamState observer is re-registered. It recolors
 * the away and home buttons and refills the boxscore adapter with the current feed and the chosen
 * side. The away and home buttons only write teamState, so every visible change passes through the
 * observers.
 */
package com.sollezo.baseball.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sollezo.baseball.R
import com.sollezo.baseball.databinding.FragmentGameBoxscoreBinding
import com.sollezo.baseball.mlb.models.MLBStat
import com.sollezo.baseball.ui.linescore.LinescoreFragment
import com.sollezo.baseball.ui.linescore.LinescoreTeams
import com.sollezo.baseball.viewmodels.GameDayViewModel
import com.sollezo.baseball.viewmodels.GameTeamState
import com.sollezo.core.extensions.nonNullObserve
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BoxscoreFragment : Fragment() {

    private var _binding: FragmentGameBoxscoreBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    /**
     * Shared through Koin at activity scope, so the team selection and feed are the same objects
     * other fragments of the activity see.
     */
    private val gameDayViewModel: GameDayViewModel by sharedViewModel()

    /**
     * Lives as long as the fragment instance, not the view, so it is detached from the
     * RecyclerView in onDestroyView.
     */
    private val boxscoreAdapter by lazy { BoxscoreAdapter() }

    companion object {
        fun newInstance() = BoxscoreFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGameBoxscoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvTeamBoxscore.adapter = boxscoreAdapter

        binding.btnAwayTeam.setOnClickListener {
            gameDayViewModel.setTeamState(GameTeamState.AWAY)
        }

        binding.btnHomeTeam.setOnClickListener {
            gameDayViewModel.setTeamState(GameTeamState.HOME)
        }

        // Observers are tied to viewLifecycleOwner so they stop when the view is destroyed and
        // never touch a null binding.
        gameDayViewModel.liveFeed.nonNullObserve(viewLifecycleOwner) { liveFeed ->

            val linescore = liveFeed.liveData.linescore
            // The half-inning decides sides: in the top the away team bats and the home team
            // pitches, and the reverse in the bottom.
            val inTop = linescore.isTopInning

            // Status code "F" hides the live header entirely; any other code shows it.
            if (liveFeed.gameData.status.abstractGameCode == "F") {
                binding.liveConstraintLayout.visibility = View.GONE
                (binding.liveConstraintLayout.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = 0
            } else {
                binding.liveConstraintLayout.visibility = View.VISIBLE
            }

            binding.linescoreIndicators.setLinescore(linescore)

            val batterTeam = if (inTop) liveFeed.gameData.teams.away else liveFeed.gameData.teams.home
            binding.tvBatterTeam.text = batterTeam.abbreviation
            val batter = linescore.offense.batter
            // These three views are hidden together when the linescore has no current batter.
            listOf(binding.tvHomeBase, binding.tvHomeBasePlayerName, binding.tvBatter).forEach {
                it.visibility = if (batter != null) View.VISIBLE else View.GONE
            }
            if (batter != null) {
                val batterData =
                    liveFeed.gameData.players["ID${batter.id}"]
                if (batterData != null) {
                    Glide
                        .with(this)
                        .load("https://gd.mlb.com/images/gameday/mugshots/mlb/${batterData.id}@2x.jpg")
                        .apply(
                            RequestOptions.circleCropTransform()
                                .placeholder(R.drawable.ic_roster_no_photo)
                                .error(R.drawable.ic_roster_no_photo)
                        )
                        .into(binding.ivBatter)
                    binding.tvHomeBase.text = batterData.primaryNumber
                    binding.tvHomeBasePlayerName.text = batterData.lastInitName
                    binding.tvBatter.text = batterData.lastInitName

                    // Game-to-date batting comes from the batting team's boxscore, while the
                    // average comes from season stats on the same entry.
                    val batterBoxData =
                        if (inTop) liveFeed.liveData.boxscore.teams.away.players["ID${batterData.id}"]
                        else liveFeed.liveData.boxscore.teams.home.players["ID${batterData.id}"]
                    // Missing box data shows "-" for at-bats and average and 0 for hits, e.g.
                    // "(--0, - AVG)".
                    binding.tvBatterStats.text = "(%s-%s, %s AVG)".format(
                        batterBoxData?.stats?.batting?.atBats ?: "-",
                        batterBoxData?.stats?.batting?.hits ?: 0,
                        batterBoxData?.seasonStats?.batting?.avg ?: "-"
                    )
                }
            }

            // Pairs each base's number and name views with that base's runner, then destructures
            // them below; an empty base hides both views.
            listOf(
                (binding.tvFirstBase to binding.tvFirstBasePlayerName) to linescore.offense.first,
                (binding.tvSecondBase to binding.tvSecondBasePlayerName) to linescore.offense.second,
                (binding.tvThirdBase to binding.tvThirdBasePlayerName) to linescore.offense.third
            ).forEach { (base, runner) ->
                val (tvBase, tvPlayerName) = base
                // A runner with no entry in gameData.players is treated like an empty base.
                val runnerData = if (runner != null) {
                    liveFeed.gameData.players["ID${runner.id}"]
                } else null
                listOf(tvBase, tvPlayerName).forEach {
                    it.visibility = if (runnerData != null) View.VISIBLE else View.GONE
                }
                if (runnerData != null) {
                    tvBase.text = runnerData.primaryNumber
                    tvPlayerName.text = runnerData.lastInitName
                }
            }

            val pitcherTeam = if (inTop) liveFeed.gameData.teams.home else liveFeed.gameData.teams.away
            binding.tvPitcherTeam.text = pitcherTeam.abbreviation
            val pitcher = linescore.defense.pitcher
            binding.tvPitcher.visibility = if (pitcher != null) View.VISIBLE else View.GONE
            if (pitcher != null) {
                val pitcherData =
                    liveFeed.gameData.players["ID${pitcher.id}"]
                if (pitcherData != null) {
                    Glide
                        .with(this)
                        .load("https://gd.mlb.com/images/gameday/mugshots/mlb/${pitcherData.id}@2x.jpg")
                        .apply(
                            RequestOptions.circleCropTransform()
                                .placeholder(R.drawable.ic_roster_no_photo)
                                .error(R.drawable.ic_roster_no_photo)
                        )
                        .into(binding.ivPitcher)
                    binding.tvPitcher.text = pitcherData.lastInitName
                    binding.tvPitcherName.text = pitcherData.lastName

                    // Uses the first stats entry typed "statsSingleSeason" in group "pitching"; if
                    // none matches, every field falls back, giving "(---, - ERA)".
                    val pitcherStat: MLBStat? = pitcherData.stats?.firstOrNull { s ->
                        s.type.displayName == "statsSingleSeason" && s.group.displayName == "pitching"
                    }?.stats
                    binding.tvPitcherStats.text = "(%s-%s, %s ERA)".format(
                        pitcherStat?.wins ?: "-",
                        pitcherStat?.losses ?: "-",
                        pitcherStat?.era ?: "-"
                    )
                }
            }

            // Builds a new LinescoreFragment from the current teams and linescore on every feed
            // update and swaps it in, so the child always reflects the latest innings.
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.linescoreContainer,
                    LinescoreFragment.newInstance(
                        LinescoreTeams.FeedGame(liveFeed.gameData.teams),
                        linescore
                    )
                )
                .commit()

            binding.btnAwayTeam.text = liveFeed.gameData.teams.away.teamName
            binding.btnHomeTeam.text = liveFeed.gameData.teams.home.teamName

            // Without this, every feed update would stack another teamState observer. Each team
            // switch would then refill the adapter several times, some with older feeds.
            gameDayViewModel.teamState.removeObservers(viewLifecycleOwner)
            gameDayViewModel.teamState.nonNullObserve(viewLifecycleOwner) { teamState ->
                val colorAccent = requireContext().theme.obtainStyledAttributes(
                    com.sollezo.core.R.styleable.SollezoCoreStyleAttributes
                ).run {
                    // Falls back to the core accent color resource when the theme does not define
                    // the accent attribute.
                    val color = getColor(
                        com.sollezo.core.R.styleable.SollezoCoreStyleAttributes_bm_accent_color,
                        ContextCompat.getColor(
                            requireContext(),
                            com.sollezo.core.R.color.bm_colorAccent
                        )
                    )
                    // The TypedArray must be recycled after reading, which is why the color is
                    // captured before returning from run.
                    recycle()
                    return@run color
                }

                // The selected side's button gets the accent color and the other gets the divider
                // color, so exactly one button is highlighted.
                binding.btnAwayTeam.setTextColor(
                    if (teamState == GameTeamState.AWAY) {
                        colorAccent
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.baseball_divider)
                    }
                )
                binding.btnHomeTeam.setTextColor(
                    if (teamState == GameTeamState.HOME) {
                        colorAccent
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.baseball_divider)
                    }
                )

                // The adapter receives the whole feed plus the side, so switching teams rebuilds
                // the list from the feed captured in this emission.
                boxscoreAdapter.setBoxscore(liveFeed, teamState)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached while the binding is still set; nulling _binding first would
        // make this line throw.
        binding.rvTeamBoxscore.adapter = null
        _binding = null
    }
}
