/*
 * Lists the roster players in a RecyclerView, fed by the players LiveData of a RosterViewModel
 * shared with the host activity. Tapping a player switches that shared view model to pager mode
 * for the player, and subclasses can replace the adapter or the click handling.
 */
package com.sollezo.teams.ui.roster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.teams.databinding.FragmentBmTeamPlayerListBinding
import com.sollezo.teams.models.RosterMode
import com.sollezo.teams.models.TeamPlayer
import com.sollezo.teams.viewmodels.RosterViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

open class BMTeamPlayerListFragment : Fragment() {

    private val rosterViewModel by sharedViewModel<RosterViewModel>()

    private var _binding: FragmentBmTeamPlayerListBinding? = null
    private val binding get() = checkNotNull(_binding)

    /**
     * Lazy, so one adapter lives with the fragment and is reused each time the view is recreated.
     */
    protected open val playerAdapter: BMTeamPlayerAdapter by lazy {
        BMTeamPlayerAdapter { player ->
            onPlayerClick(player)
        }
    }

    protected open fun onPlayerClick(teamPlayer: TeamPlayer) {
        rosterViewModel.setMode(RosterMode.Pager(teamPlayer))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBmTeamPlayerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the adapter outlives the view, detaching it lets the old RecyclerView be
        // released before the binding is dropped.
        binding.rvPlayers.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvPlayers.run {
            adapter = playerAdapter
        }

        // Observing with viewLifecycleOwner ends the subscription with the view, so recreating the
        // view does not add a second observer.
        rosterViewModel.players.nonNullObserve(viewLifecycleOwner) { players ->
            playerAdapter.setPlayers(requireContext(), players)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): BMTeamPlayerListFragment = BMTeamPlayerListFragment()
    }
}
