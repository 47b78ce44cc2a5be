/*
 * Lists leagues from LeaguesViewModel and closes once the user picks one, saving that pick in the
 * view model.
 */
package com.prilero.charros.ui.leagues

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.baseball.viewmodels.LeaguesViewModel
import com.sollezo.core.extensions.nonNullObserve
import com.prilero.charros.databinding.ActivityLeaguesBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LeaguesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLeaguesBinding
    private val leagueViewModel by viewModel<LeaguesViewModel>()
    /**
     * Built lazily on first use in onCreate, so it highlights whatever league the view model holds
     * at that moment; later changes do not move the highlight.
     */
    private val leagueAdapter by lazy {
        LeagueAdapter(leagueViewModel.league.value) {
            leagueViewModel.setLeague(it)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeaguesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.rvLeagues.adapter = leagueAdapter
        // Each non-null emission replaces the adapter's whole list.
        leagueViewModel.leagues.nonNullObserve(this) { leagues ->
            leagueAdapter.leagues = leagues
        }
    }
}
