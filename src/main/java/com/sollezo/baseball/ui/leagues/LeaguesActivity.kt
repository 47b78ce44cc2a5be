/*
 * Lets the user pick a league: the league list from LeaguesViewModel fills a LeagueAdapter, and a
 * click stores the chosen league in the view model and closes the screen.
 */
package com.sollezo.baseball.ui.leagues

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.baseball.databinding.ActivityBmBaseballLeaguesBinding
import com.sollezo.baseball.viewmodels.LeaguesViewModel
import com.sollezo.core.extensions.nonNullObserve
import org.koin.androidx.viewmodel.ext.android.viewModel

class LeaguesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBmBaseballLeaguesBinding

    private val leaguesViewModel by viewModel<LeaguesViewModel>()

    private val leagueAdapter by lazy {
        // The highlighted league is read from league.value only once, when onCreate first touches
        // the adapter, so later changes do not move the highlight.
        LeagueAdapter(leaguesViewModel.league.value) {
            leaguesViewModel.setLeague(it)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBmBaseballLeaguesBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.rvLeagues.adapter = leagueAdapter

        // Each emitted list replaces all rows in the adapter.
        leaguesViewModel.leagues.nonNullObserve(this) { leagueAdapter.leagues = it }
    }
}
