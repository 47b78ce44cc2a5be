/*
 * Shows one game's details in two tabbed pages, fed by a live feed fetched by the game id passed
 * in the start intent. onCreate builds the pager and loads the feed once. Each response that
 * carries a feed hides the loading placeholder, shows the tabs, passes the feed to
 * GameDayViewModel and, while the status code is "L", schedules another load on the main-thread
 * handler. onPause cancels pending loads, and onResume restarts them at once if the last feed was
 * live.
 */
package com.sollezo.baseball.ui.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sollezo.baseball.databinding.ActivityGameBinding
import com.sollezo.baseball.mlb.viewmodels.StatsApiViewModel
import com.sollezo.baseball.viewmodels.GameDayViewModel
import com.sollezo.core.extensions.argument
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameActivity : AppCompatActivity() {

    companion object {
        const val ARG_GAME_PK = "GAME_PK"
        private const val ARG_SHOW_PLAY_EVENTS = "SHOW_PLAY_EVENTS"
        /**
         * Delay between live refreshes in milliseconds: 20000 is 20 seconds.
         */
        private const val REFRESH_THRESHOLD = 20000L

        fun start(context: Context, gamePk: String, showPlayEvents: Boolean = false) {
            context.startActivity(Intent(context, GameActivity::class.java)
                    .putExtra(ARG_GAME_PK, gamePk)
                    .putExtra(ARG_SHOW_PLAY_EVENTS, showPlayEvents))
        }
    }

    /**
     * Titles and pages are read from the same map in insertion order, so position 0 is the
     * boxscore page and position 1 the play-by-play page.
     */
    inner class GamePagerAdapter : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Both fragments are built once, when the adapter is created in onCreate, so
         * showPlayEvents is read from the intent at that point.
         */
        private val fragments: Map<String, Fragment> = mapOf(
            "N\u00fameros" to BoxscoreFragment.newInstance(),
            "Jugadas" to PlayByPlayFragment.newInstance(showPlayEvents))

        override fun getItem(position: Int): Fragment = fragments.values.toList()[position]

        override fun getCount() = fragments.size

        override fun getPageTitle(position: Int): CharSequence = fragments.keys.toList()[position]

    }

    private val handler = Handler()
    private lateinit var binding: ActivityGameBinding
    private val statsApiViewModel by viewModel<StatsApiViewModel>()
    private val gameDayViewModel by viewModel<GameDayViewModel>()
    private val gamePk by argument<String>(ARG_GAME_PK)
    private val showPlayEvents by argument<Boolean>(ARG_SHOW_PLAY_EVENTS)
    private var isLive = false
    private val refreshRunnable = object : Runnable {

        override fun run() {
            loadLiveFeed()
            // Reposts itself so refreshing goes on even when a response carries no feed. A
            // response that does carry one removes this pending post before scheduling its own.
            handler.postDelayed(this, REFRESH_THRESHOLD)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.vpGameContent.adapter = GamePagerAdapter()
        binding.tabsGameContent.setupWithViewPager(binding.vpGameContent)
        binding.loadingView.startShimmer()
        loadLiveFeed()
    }

    private fun loadLiveFeed() {
        statsApiViewModel.getGameLiveFeed(gamePk) { responseHandler ->
            val liveFeed = responseHandler.response ?: return@getGameLiveFeed
            binding.loadingView.stopShimmer()
            binding.loadingView.visibility = View.GONE
            binding.tabContainer.visibility = View.VISIBLE
            binding.vpGameContent.visibility = View.VISIBLE
            gameDayViewModel.setLiveFeed(liveFeed)
            // Keep a single pending refresh while the game is live
            handler.removeCallbacks(refreshRunnable)
            // Any status code other than "L" ends refreshing, because the pending post was just
            // removed and nothing new is queued.
            isLive = liveFeed.gameData.status.abstractGameCode == "L"
            if (isLive) handler.postDelayed(refreshRunnable, REFRESH_THRESHOLD)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isLive) {
            handler.removeCallbacks(refreshRunnable)
            // Refreshes at once instead of waiting 20 seconds, so a live game shows current data
            // after a pause.
            handler.post(refreshRunnable)
        }
    }

    override fun onPause() {
        // Stops refreshing while the screen is paused; onResume restarts it only if the last feed
        // was live.
        handler.removeCallbacks(refreshRunnable)
        super.onPause()
    }
}
