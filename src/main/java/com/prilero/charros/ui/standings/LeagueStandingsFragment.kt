/*
 * Shows one league's standings in a list: the league item comes from the fragment arguments, a
 * view model shared with the host activity loads standings, and an observed map keyed by league
 * short name feeds the adapter. Observation is registered before the load starts, and the binding
 * exists only between onCreateView and onDestroyView.
 */
package com.prilero.charros.ui.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollezo.baseball.repositories.LeagueItem
import com.sollezo.baseball.ui.standings.BMBaseballStandingAdapter
import com.sollezo.baseball.viewmodels.StandingsViewModel
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.prilero.charros.databinding.FragmentLeagueStandingsBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.collections.emptyList
import androidx.fragment.app.Fragment

/**
 * A [Fragment] subclass that display the baseball league standings.
 */
class LeagueStandingsFragment : Fragment() {

    private var _binding: FragmentLeagueStandingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    private val standingsViewModel: StandingsViewModel by sharedViewModel()
    private val standingAdapter: BMBaseballStandingAdapter by lazy { BMBaseballStandingAdapter() }
    private val leagueItem: LeagueItem by argument(ARG_LEAGUE)

    companion object {
        private const val ARG_LEAGUE = "LEAGUE_ITEM"

        @JvmStatic
        fun newInstance(league: LeagueItem) =
            LeagueStandingsFragment().withArguments(
                ARG_LEAGUE to league
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeagueStandingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvStandings.adapter = standingAdapter
        standingsViewModel.standingsByLeague.nonNullObserve(viewLifecycleOwner) {
            // The map may hold other leagues' entries; a missing key clears the list instead of
            // leaving stale rows.
            standingAdapter.items = it[leagueItem.shortName] ?: emptyList()
        }
        // One short name gets its own request; every other league goes through the generic call
        // with a fixed season argument.
        when (leagueItem.shortName) {
            "LMP" -> standingsViewModel.getLMPStandings()
            else -> standingsViewModel.getStandings(leagueItem, "2019")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be collected while the fragment
        // itself stays alive.
        _binding = null
    }

}
