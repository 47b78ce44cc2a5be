/*
 * Lists the roster in a RecyclerView and, on an item callback, switches the shared RosterViewModel
 * to RosterMode.Pager. The adapter is created once per fragment and reattached to each new view,
 * and every players emission replaces its contents.
 */
package com.prilero.charros.ui.players

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.teams.models.RosterMode
import com.sollezo.teams.viewmodels.RosterViewModel
import com.prilero.charros.databinding.FragmentPlayerListBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PlayerListFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = PlayerListFragment()
    }

    private var _binding: FragmentPlayerListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val playersViewModel: RosterViewModel by sharedViewModel()

    /**
     * Lazy and held by the fragment, so the same adapter survives view recreation; the callback's
     * argument is wrapped in RosterMode.Pager and passed to setMode.
     */
    private val playerAdapter by lazy {
        PlayerAdapter {
            playersViewModel.setMode(RosterMode.Pager(it))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvPlayers.adapter = playerAdapter

        playersViewModel.players.nonNullObserve(this) {
            playerAdapter.setPlayers(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
