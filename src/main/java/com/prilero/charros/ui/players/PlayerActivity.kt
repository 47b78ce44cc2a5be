/*
 * Hosts the team roster screen and switches its single container between a player list and a
 * player details pager. The switch follows the roster view model's mode. onCreate binds the layout
 * and wires the toolbar's back navigation. It then subscribes to mode changes with this activity
 * as lifecycle owner and finally asks both view models to load team stats and the roster.
 */
package com.prilero.charros.ui.players

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.baseball.viewmodels.BMBaseballStatsViewModel
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.teams.models.RosterMode
import com.sollezo.teams.viewmodels.RosterViewModel
import com.prilero.charros.databinding.ActivityPlayerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlayerActivity : AppCompatActivity() {

    /**
     * Both view models are resolved lazily through Koin's viewModel delegate, tied to this
     * activity.
     */
    private val playersViewModel by viewModel<RosterViewModel>()
    private val statsViewModel by viewModel<BMBaseballStatsViewModel>()

    private lateinit var binding: ActivityPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Each emitted mode replaces the container's whole content, and a Pager mode carries the
        // player to open.
        playersViewModel.mode
            .nonNullObserve(this) {
                supportFragmentManager.beginTransaction().run {
                    replace(
                        binding.playerContainer.id, when (it) {
                            RosterMode.List -> PlayerListFragment.newInstance()
                            is RosterMode.Pager -> PlayerDetailsPagerFragment.newInstance(it.selectedPlayer)
                        }
                    )
                    commit()
                }
            }

        // Both loads start on every onCreate, recreation included, after the mode observer is in
        // place.
        statsViewModel.getTeamStats()
        playersViewModel.getTeamRoster()
    }
}
