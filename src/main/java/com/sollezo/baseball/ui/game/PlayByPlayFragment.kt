/*
 * Shows the plays of a game in a list, fed by the live feed of a GameDayViewModel shared with the
 * host activity. The boolean argument stored by newInstance decides how the adapter draws plays.
 * The view is inflated in onCreateView, wired in onViewCreated and released in onDestroyView, so
 * binding may only be read between those two calls.
 */
package com.sollezo.baseball.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.baseball.databinding.FragmentPlayByPlayBinding
import com.sollezo.baseball.viewmodels.GameDayViewModel
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PlayByPlayFragment : Fragment() {

    private var _binding: FragmentPlayByPlayBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentPlayByPlayBinding get() = _binding!!

    private val gameDayViewModel by sharedViewModel<GameDayViewModel>()
    private val showPlayEvents by argument<Boolean>(ARG_SHOW_PLAY_EVENTS)
    /**
     * Lazy, so the argument is read only once the fragment has its arguments, and the same adapter
     * is kept when the view is recreated.
     */
    private val playAdapter by lazy { PlayAdapter(showPlayEvents) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayByPlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvPlayByPlay.adapter = playAdapter

        // Tying the observer to viewLifecycleOwner stops updates when the view is destroyed, so a
        // recreated view does not gain a second observer.
        gameDayViewModel.liveFeed.nonNullObserve(viewLifecycleOwner) {
            playAdapter.setPlays(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so drop the adapter and the binding to release the
        // view tree.
        binding.rvPlayByPlay.adapter = null
        _binding = null
    }

    companion object {
        private const val ARG_SHOW_PLAY_EVENTS = "SHOW_PLAY_EVENTS"

        @JvmStatic
        fun newInstance(showPlayEvents: Boolean = false): PlayByPlayFragment = PlayByPlayFragment().withArguments(
            ARG_SHOW_PLAY_EVENTS to showPlayEvents
        )
    }
}
