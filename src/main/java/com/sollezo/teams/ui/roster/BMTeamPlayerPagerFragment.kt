/*
 * Shows a team's players as swipeable pages, one child fragment per player, opened on the player
 * passed in at creation. Each time the shared roster view model emits a player list, it sorts the
 * players into a fixed position order, builds a new pager adapter and jumps to the selected
 * player's page. The view binding exists only between onCreateView and onDestroyView.
 */
package com.sollezo.teams.ui.roster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.teams.R
import com.sollezo.teams.databinding.FragmentBmTeamPlayerPagerBinding
import com.sollezo.teams.models.TeamPlayer
import com.sollezo.teams.viewmodels.RosterViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

open class BMTeamPlayerPagerFragment : Fragment() {

    companion object {

        const val ARG_SELECTED_PLAYER = "SELECTED_PLAYER"

        /**
         * Stores the player under ARG_SELECTED_PLAYER, the key selectedTeamPlayer is read from.
         */
        @JvmStatic
        fun newInstance(teamPlayer: TeamPlayer): BMTeamPlayerPagerFragment {
            return BMTeamPlayerPagerFragment().withArguments(
                ARG_SELECTED_PLAYER to teamPlayer
            )
        }
    }

    private var _binding: FragmentBmTeamPlayerPagerBinding? = null
    /**
     * Builds each page's fragment. Subclasses can override it to show a different fragment per
     * player.
     */
    protected open val playerFragmentFactory: (TeamPlayer) -> Fragment = { teamPlayer ->
        BMTeamPlayerFragment.newInstance(teamPlayer)
    }

    private val selectedTeamPlayer: TeamPlayer by argument(ARG_SELECTED_PLAYER)
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the player list is shared with
     * other fragments of that activity.
     */
    private val rosterViewModel: RosterViewModel by sharedViewModel()
    /**
     * Throws if used outside the view's lifetime, while _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBmTeamPlayerPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops callbacks after onDestroyView, so binding is
        // valid here. Players whose position is not one of the listed keys are left out. For
        // example, [A DEFENDER, B GOALKEEPER, C no position, D DEFENDER] gives pages B, A, D, C,
        // because groupBy keeps encounter order within a group and toMap keeps insertion order.
        rosterViewModel.players.nonNullObserve(viewLifecycleOwner) { players ->
            val playersByPosition = players.groupBy { it.position }
            // Pages follow position order; players without a position come last
            val teamPlayers = listOfNotNull(
                playersByPosition["GOALKEEPER"]?.let { getString(R.string.goalkeeper) to it },
                playersByPosition["DEFENDER"]?.let { getString(R.string.defense) to it },
                playersByPosition["MIDFIELDER"]?.let { getString(R.string.midfielder) to it },
                playersByPosition["FORWARD"]?.let { getString(R.string.forward) to it },
                playersByPosition["PITCHER"]?.let { getString(R.string.pitcher) to it },
                playersByPosition["CATCHER"]?.let { getString(R.string.catcher) to it },
                playersByPosition["INFIELD"]?.let { getString(R.string.infield) to it },
                playersByPosition["OUTFIELD"]?.let { getString(R.string.outfield) to it },
                playersByPosition["TECHNICAL"]?.let { getString(R.string.technical) to it },
                playersByPosition["PLAYMAKER"]?.let { getString(R.string.playmaker) to it },
                playersByPosition["ShootingGuard"]?.let { getString(R.string.shooting_guard) to it },
                playersByPosition["SmallForward"]?.let { getString(R.string.small_forward) to it },
                playersByPosition["Center"]?.let { getString(R.string.center) to it },
                playersByPosition["RUDO"]?.let { getString(R.string.rudo) to it },
                playersByPosition["TECNICO"]?.let { getString(R.string.tecnico) to it },
                playersByPosition[null]?.let { getString(R.string.players) to it }
            ).toMap().values.toList().flatten()

            // Each emission replaces the adapter, rebuilding every page from the new list.
            binding.vpPlayers.adapter = PlayerPagerAdapter(teamPlayers)

            // Matches by TeamPlayer equality and gives -1 when the player is absent from the list.
            val playerIndex = teamPlayers.indexOf(selectedTeamPlayer)
            binding.vpPlayers.setCurrentItem(playerIndex, false)
        }
    }

    /**
     * Inner class so it can use this fragment's childFragmentManager and playerFragmentFactory.
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
     */
    inner class PlayerPagerAdapter(
        private val teamPlayers: List<TeamPlayer>
    ) : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The pager asks only for positions from 0 to getCount() - 1.
         */
        override fun getItem(position: Int): Fragment {
            val teamPlayer = teamPlayers[position]
            return playerFragmentFactory(teamPlayer)
        }

        override fun getCount(): Int {
            return teamPlayers.size
        }

    }
}
