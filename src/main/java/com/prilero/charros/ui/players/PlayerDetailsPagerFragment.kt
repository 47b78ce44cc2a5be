/*
 * Shows a swipeable pager with one PlayerDetailsFragment page per player, opened on the player
 * passed in the arguments. Each time the shared RosterViewModel emits players, they are put in a
 * fixed role order, a new PlayerPagerAdapter replaces the old one, and the pager jumps to the
 * selected player without animation.
 */
package com.prilero.charros.ui.players

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.teams.models.TeamPlayer
import com.sollezo.teams.viewmodels.RosterViewModel
import com.prilero.charros.databinding.FragmentPlayerDetailsPagerBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PlayerDetailsPagerFragment : Fragment() {

    companion object {
        private const val ARG_SELECTED_PLAYER = "SELECTED_PLAYER"

        @JvmStatic
        fun newInstance(teamPlayer: TeamPlayer) = PlayerDetailsPagerFragment().withArguments(
            ARG_SELECTED_PLAYER to teamPlayer
        )
    }

    /**
     * Pages come from the child fragment manager, so they belong to this fragment; each page is a
     * new PlayerDetailsFragment for the player at that index.
     */
    inner class PlayerPagerAdapter(
        private val teamPlayers: List<TeamPlayer>
    ) : FragmentStatePagerAdapter(childFragmentManager) {

        override fun getCount(): Int = teamPlayers.size

        override fun getItem(position: Int): Fragment = PlayerDetailsFragment.newInstance(teamPlayers[position])
    }

    private var _binding: FragmentPlayerDetailsPagerBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val playersViewModel: RosterViewModel by sharedViewModel()

    private val selectedTeamPlayer by argument<TeamPlayer>(ARG_SELECTED_PLAYER)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerDetailsPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playersViewModel.players.nonNullObserve(this) { players ->
            val playersByRole = players.groupBy { it.position }

            // Only the map's values are kept, in insertion order. Roles with no players give null
            // and are filtered out, and players whose position matches none of the five keys are
            // left out. For example, INFIELD a, PITCHER b, INFIELD c become b, a, c.
            val orderedTeamPlayers = linkedMapOf(
                "Pitcher" to playersByRole["PITCHER"],
                "Catcher" to playersByRole["CATCHER"],
                "Infield" to playersByRole["INFIELD"],
                "Outfield" to playersByRole["OUTFIELD"],
                "Cuerpo T\u00e9cnico" to playersByRole["TECHNICAL"]
            ).values.toList().filterNotNull().flatten()

            binding.vpPlayerDetails.adapter = PlayerPagerAdapter(orderedTeamPlayers)

            // Once added; update selected item.
            val index = orderedTeamPlayers.indexOf(selectedTeamPlayer)
            // indexOf returns -1 if the selected player is not in the rebuilt list.
            binding.vpPlayerDetails.setCurrentItem(index, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
