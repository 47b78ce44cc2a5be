/*
 * Shows one day's games for a league on a paged results screen, where the day is the shared
 * calendar date shifted by this page's position. League and calendar changes arrive from shared
 * view models. For each calendar value the page either reuses games cached in GamesViewModel for
 * its position or fetches the schedule, and it queues a single reload one minute later. Subclasses
 * change behaviour only through the open properties.
 */
package com.sollezo.baseball.ui.results

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.baseball.databinding.FragmentBmBaseballDayGamesBinding
import com.sollezo.baseball.mlb.models.MLBGame
import com.sollezo.baseball.repositories.LeagueItem
import com.sollezo.baseball.ui.game.GameActivity
import com.sollezo.baseball.viewmodels.GamesViewModel
import com.sollezo.baseball.viewmodels.LeaguesViewModel
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar
import java.util.Date

open class BMBaseballDayGamesFragment : Fragment() {

    protected open val showPlayEvents: Boolean = false
    protected open val opensGameDay: Boolean = true

    /**
     * Builds the adapter from a click handler. The default ignores its argument and reads
     * onGameClick directly, which is the same lambda that gamesAdapter passes in.
     */
    protected open val gameAdapterFactory: ((MLBGame) -> Unit) -> BaseBMBaseballGameAdapter = {
        BMBaseballGameAdapter(onGameClick)
    }

    private val leaguesViewModel by sharedViewModel<LeaguesViewModel>()
    private val gamesViewModel by sharedViewModel<GamesViewModel>()

    private val pagePosition by argument<PagePosition>(ARG_PAGE_POSITION)

    /**
     * lazy delays the factory call until first use in onViewCreated. onGameClick is declared
     * below, so eager initialization here would run before it is set.
     */
    private val gamesAdapter: BaseBMBaseballGameAdapter by lazy { gameAdapterFactory(onGameClick) }
    /**
     * Opens GameActivity only when opensGameDay is true and the game's abstract game code is L or
     * F; clicks on any other game do nothing.
     */
    private val onGameClick: (MLBGame) -> Unit = { game ->
        if (opensGameDay && (game.status.abstractGameCode == "L" || game.status.abstractGameCode == "F")) {
            GameActivity.start(requireContext(), game.gamePk.toString(), showPlayEvents)
        }
    }

    private var binding: FragmentBmBaseballDayGamesBinding? = null
    private var refreshRunnable: Runnable? = null
    private val refreshHandler: Handler = Handler()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBmBaseballDayGamesBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvGames?.itemAnimator = null
        binding?.rvGames?.adapter = gamesAdapter
        // A league change clears the shown and cached games, then replaces the calendar observer
        // so that only one is registered and it captures the current league.
        leaguesViewModel.league.nonNullObserve(viewLifecycleOwner) { league ->
            gamesAdapter.games = emptyList()
            gamesViewModel.clearGamesAtPagePosition(pagePosition)
            gamesViewModel.calendar.removeObservers(viewLifecycleOwner)
            gamesViewModel.calendar.nonNullObserve(viewLifecycleOwner) { calendar ->
                val newCalendar = Calendar.getInstance().apply {
                    time = calendar.time
                    when (pagePosition) {
                        PagePosition.PREVIOUS -> add(Calendar.DATE, -1)
                        PagePosition.NEXT -> add(Calendar.DATE, 1)
                        else -> {}
                    }
                }
                binding?.swipeRefreshLayout?.setOnRefreshListener {
                    getDaySchedule(league, newCalendar)
                }

                // Cancels the reload left by the previous calendar value, so at most one is
                // queued; the new one runs once and nothing here posts it again.
                refreshRunnable?.let { refreshHandler.removeCallbacks(it) }
                refreshRunnable = Runnable {
                    getDaySchedule(league, newCalendar)
                }
                // Reload the day's schedule after one minute
                refreshHandler.postDelayed(refreshRunnable!!, 60000)

                // Games cached for this position are shown right away. Right after a league change
                // the cache has just been cleared, so this path fetches instead.
                gamesViewModel.getGamesForPagePosition(pagePosition)?.let { savedGames ->
                    binding?.tvEmpty?.visibility = if (savedGames.isEmpty()) View.VISIBLE else View.GONE
                    binding?.rvGames?.scrollToPosition(0)
                    gamesAdapter.games = savedGames
                } ?: run {
                    getDaySchedule(league, newCalendar)
                    gamesAdapter.games = emptyList()
                }
            }
        }
    }

    /**
     * The last league and day this page asked for. A league or day change sends a new request while
     * the old one may still be on its way; an answer that is not for the last request is dropped.
     */
    private var lastRequest: Pair<LeagueItem, Date>? = null

    private fun getDaySchedule(league: LeagueItem, calendar: Calendar) {
        // A new Pair is built on every call and compared by identity below, so even a repeated
        // request for the same league and day replaces one still in flight.
        val request = league to calendar.time
        lastRequest = request
        gamesViewModel.getSchedule(
            league.mlbSportId,
            league.mlbLeagueIds.toTypedArray(),
            date = calendar.time
        ) { games ->
            if (request !== lastRequest) return@getSchedule
            // If the view is gone, the answer is dropped, and it is not cached for the page
            // either.
            binding?.let { safeBinding ->
                safeBinding.tvEmpty.visibility = if (games.isEmpty()) View.VISIBLE else View.GONE
                gamesViewModel.setGamesForPagePosition(
                    pagePosition,
                    games
                )
                gamesAdapter.games = games
                
                safeBinding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onPause() {
        // Cancels the pending reload while paused; it is queued again only when the calendar
        // observer runs.
        refreshRunnable?.let { refreshHandler.removeCallbacks(it) }
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that schedule answers arriving after the view is gone find no binding and
        // skip the UI work.
        binding = null
    }

    companion object {
        const val ARG_PAGE_POSITION = "PAGE_POSITION"

        @JvmStatic
        fun newInstance(pagePosition: PagePosition) =
            BMBaseballDayGamesFragment().withArguments(
                ARG_PAGE_POSITION to pagePosition
            )
    }
}
