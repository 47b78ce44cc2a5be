/*
 * Shows one group of baseball statistics, batting or pitching as set by the fragment argument, as
 * a list of stat items in a RecyclerView. The view model's statType picks the source. For players
 * it observes stats and, when showLMB is set, merges the "LMB" list into each category locally;
 * otherwise the view model builds the items. For teams it observes teamStats, builds combined team
 * items and then requests the team data. Each branch first removes the other source's observers,
 * so only one source feeds the adapter.
 */
package com.sollezo.baseball.ui.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.baseball.databinding.FragmentBmBaseballStatGroupBinding
import com.sollezo.baseball.lmp.models.LMPBattingStat
import com.sollezo.baseball.lmp.models.LMPPitchingStat
import com.sollezo.baseball.viewmodels.BMBaseballStatsViewModel
import com.sollezo.baseball.viewmodels.StatType
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.withArguments
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StatGroupFragment : Fragment() {

    private var _binding: FragmentBmBaseballStatGroupBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Koin's sharedViewModel scopes this to the host activity, so sibling fragments share the same
     * statType, stats and showLMB.
     */
    private val statsViewModel: BMBaseballStatsViewModel by sharedViewModel()
    /**
     * Read from the arguments bundle that newInstance writes under ARG_STAT_GROUP.
     */
    private val statGroup: StatGroup by argument(ARG_STAT_GROUP)
    /**
     * Created on first use; tapping an item opens the detailed stats activity for that item.
     */
    private val statAdapter: BMBaseballStatAdapter by lazy { BMBaseballStatAdapter { BMBaseballStatDetailedActivity.start(requireActivity(), it) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBmBaseballStatGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvStats.adapter = statAdapter

        // Tied to viewLifecycleOwner, so this observer and the nested ones end when the view is
        // destroyed.
        statsViewModel.statType.observe(viewLifecycleOwner) {
            when (it) {
                StatType.PLAYER -> {
                    // showLMB is read once per stats emission and is not observed, so the list is
                    // rebuilt only when stats changes. A team list that arrives later no longer replaces it.
                    statsViewModel.teamStats.removeObservers(viewLifecycleOwner)
                    statsViewModel.stats.observe(viewLifecycleOwner) { stats ->
                        val showLMB = statsViewModel.showLMB.value ?: false

                        val statItems = when (statGroup) {
                            StatGroup.BATTING -> {
                                if (showLMB) {
                                    combineBatting(stats.playerBatting)
                                } else {
                                    statsViewModel.getPlayerBattingStatItems(stats.playerBatting)
                                }
                            }
                            StatGroup.PITCHING -> {
                                if (showLMB) {
                                    combinePitching(stats.playerPitching)
                                } else {
                                    statsViewModel.getPlayerPitchingStatItems(stats.playerPitching)
                                }
                            }
                        }

                        // The adapter takes a plain list, so a full notifyDataSetChanged is needed
                        // after each replacement.
                        statAdapter.stats = statItems
                        statAdapter.notifyDataSetChanged()
                    }
                }
                StatType.TEAM -> {
                    // Drops every stats observer tied to this view owner, so later player
                    // emissions cannot overwrite the team list.
                    statsViewModel.stats.removeObservers(viewLifecycleOwner)
                    statsViewModel.teamStats.observe(viewLifecycleOwner) { stats ->
                        statAdapter.stats =
                            when (statGroup) {
                                // Assumes teamStats never emits null; a null emission would throw
                                // here.
                                StatGroup.BATTING -> statsViewModel.getCombinedTeamBattingStats(stats!!)
                                StatGroup.PITCHING -> statsViewModel.getCombinedTeamPitchingStats(stats!!)
                            }
                        statAdapter.notifyDataSetChanged()
                    }
                    // Runs on every TEAM emission of statType, so switching back to teams issues a
                    // new request.
                    statsViewModel.getTeamStats()
                }
            }
        }
    }

    /**
     * Combinar batting stats de MiLB y LMB
     * Agrupa por tipo de stat (avg, rbi, hr, etc) y agrega jugadores de ambas ligas
     */
    private fun combineBatting(battingMap: Map<String, List<LMPBattingStat>>): List<StatItem> {
        val statItems = mutableListOf<StatItem>()
        // Fixes the output order of categories, and a key absent from the map is still shown when
        // LMB players exist.
        val statsOrder = listOf("avg", "r", "hr", "rbi", "sb")

        statsOrder.forEach { statType ->
            val milbStats = battingMap[statType] ?: emptyList()
            // The "LMB" list is appended to every category, so the same LMB players appear under
            // each heading with that heading's value.
            val lmbStats = battingMap["LMB"] ?: emptyList()
            val combinedStats = milbStats + lmbStats

            // A category is dropped only when both its own list and the LMB list are empty. For
            // example, {"avg": [a1, a2], "LMB": [l1]} yields AVG with a1, a2 and l1, then R, HR,
            // RBI and SB each with only l1.
            if (combinedStats.isNotEmpty()) {
                // A team gets the " (LMB)" suffix only when milb_id starts with "LMB"; a null
                // milb_id makes the check false and leaves the team unchanged.
                val playerStats = combinedStats.map { stat ->
                    val team = if (stat.milb_id?.startsWith("LMB") == true) {
                        "${stat.team} (LMB)"
                    } else {
                        stat.team
                    }
                    StatDetail.PlayerStat(
                        player = stat.name,
                        team = team,
                        stat = when (statType) {
                            "avg" -> stat.avg
                            "hr" -> stat.hr
                            "rbi" -> stat.rbi
                            "r" -> stat.r
                            "sb" -> stat.sb
                            else -> "-"
                        },
                        mlbId = stat.milb_id ?: ""
                    )
                }
                // The heading is the uppercased key, so "avg" becomes "AVG".
                statItems.add(StatItem.Player(statType.uppercase(), playerStats))
            }
        }

        return statItems
    }

    /**
     * Combinar pitching stats de MiLB y LMB
     * Agrupa por tipo de stat (era, w, so, whip, sv) y agrega jugadores de ambas ligas
     */
    private fun combinePitching(pitchingMap: Map<String, List<LMPPitchingStat>>): List<StatItem> {
        val statItems = mutableListOf<StatItem>()
        // Same merge as combineBatting, with pitching keys in this order; pitchers from the "LMB"
        // key are appended under each of ERA, W, SO, SV and WHIP.
        val statsOrder = listOf("era", "w", "so", "sv", "whip")

        statsOrder.forEach { statType ->
            val milbStats = pitchingMap[statType] ?: emptyList()
            val lmbStats = pitchingMap["LMB"] ?: emptyList()
            val combinedStats = milbStats + lmbStats

            if (combinedStats.isNotEmpty()) {
                val playerStats = combinedStats.map { stat ->
                    val team = if (stat.milb_id?.startsWith("LMB") == true) {
                        "${stat.team} (LMB)"
                    } else {
                        stat.team
                    }
                    StatDetail.PlayerStat(
                        player = stat.name,
                        team = team,
                        stat = when (statType) {
                            "era" -> stat.era
                            "whip" -> stat.whip
                            "so" -> stat.so
                            "w" -> stat.w
                            "sv" -> stat.sv
                            else -> "-"
                        },
                        mlbId = stat.milb_id ?: ""
                    )
                }
                statItems.add(StatItem.Player(statType.uppercase(), playerStats))
            }
        }

        return statItems
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        private const val ARG_STAT_GROUP = "STAT_GROUP"

        /**
         * Stores the group in the arguments bundle, which survives fragment recreation, rather
         * than in a constructor parameter.
         */
        @JvmStatic
        fun newInstance(statType: StatGroup) =
            StatGroupFragment().withArguments(
                ARG_STAT_GROUP to statType,
            )
    }
}
