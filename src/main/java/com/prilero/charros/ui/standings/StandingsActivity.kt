/*
 * Shows league standings in a four-page swipeable pager, one fragment per league, kept in step
 * with a row of league buttons through the shared LeaguesViewModel. A button tap and a swipe both
 * call setLeague. The observer on the view model's league value then restyles the buttons and
 * moves the pager to the matching page. The order of leagues ties the adapter's pages, the swipe
 * handler and the observer's page indices together.
 */
package com.prilero.charros.ui.standings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.sollezo.baseball.repositories.BMBaseballLeague
import com.sollezo.baseball.repositories.LeagueItem
import com.sollezo.baseball.viewmodels.LeaguesViewModel
import com.sollezo.baseball.viewmodels.StandingsViewModel
import com.sollezo.core.extensions.nonNullObserve
import com.google.android.material.button.MaterialButton
import com.prilero.charros.R
import com.prilero.charros.databinding.ActivityStandingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class StandingsActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {

    private lateinit var binding: ActivityStandingsBinding

    private val leagueViewModel: LeaguesViewModel by viewModel()
    private val standingsViewModel: StandingsViewModel by viewModel()

    /**
     * Builds each page's fragment from the league at the same position in leagues.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen, while the other
     * loaded pages stay merely started.
     */
    inner class StandingsPagerAdapter : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            val league = leagues[position].leagueItem
            return LeagueStandingsFragment.newInstance(league)
        }

        override fun getCount() = leagues.size
    }

    /**
     * The list order sets the page positions, and the observer's page indices rely on it: LMP is
     * 0, LMB is 1, MLB is 2, CS is 3. Reordering here means updating those indices too.
     */
    val leagues = listOf(
        BMBaseballLeague.LMP_LEAGUE,
        BMBaseballLeague.LMB_LEAGUE,
        BMBaseballLeague.MLB_LEAGUE,
        BMBaseballLeague.CS_LEAGUE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStandingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.btnCS.setOnClickListener {
            leagueViewModel.setLeague(BMBaseballLeague.CS_LEAGUE.leagueItem)
        }

        binding.btnLMP.setOnClickListener {
            leagueViewModel.setLeague(BMBaseballLeague.LMP_LEAGUE.leagueItem)
        }

        binding.btnLMB.setOnClickListener {
            leagueViewModel.setLeague(BMBaseballLeague.LMB_LEAGUE.leagueItem)
        }

        binding.btnMLB.setOnClickListener {
            leagueViewModel.setLeague(BMBaseballLeague.MLB_LEAGUE.leagueItem)
        }

        // A limit of 4 with four pages keeps every standings fragment alive once created, so
        // swiping between leagues never rebuilds a page.
        binding.vpStandings.offscreenPageLimit = 4
        binding.vpStandings.adapter = StandingsPagerAdapter()
        binding.vpStandings.addOnPageChangeListener(this)

        // Runs on every league change, whether it comes from a button, a swipe or the value
        // already held when observing starts. For example, tapping MLB sets its item, and this
        // block then highlights btnMLB and scrolls to page 2.
        leagueViewModel.league.nonNullObserve(this) { league ->
            setLeagueButtonStates(league)

            val activeLeague = league
            // Detach the listener so the programmatic page change doesn't feed back into the view model
            binding.vpStandings.removeOnPageChangeListener(this)

            // A shortName outside these four leaves the page where it is, and no button ends up
            // highlighted.
            when (activeLeague.shortName) {
                "CS" -> {
                    binding.vpStandings.setCurrentItem(3, true)
                }
                "LMB" -> {
                    binding.vpStandings.setCurrentItem(1, true)
                }
                "LMP" -> {
                    binding.vpStandings.setCurrentItem(0, true)
                }
                "MLB" -> {
                    binding.vpStandings.setCurrentItem(2, true)
                }
            }

            binding.vpStandings.addOnPageChangeListener(this)
        }
    }

    /**
     * Sets all four buttons to the unselected colors first, then highlights only the one whose tag
     * equals league.shortName. That way a previous selection never stays lit.
     */
    private fun setLeagueButtonStates(league: LeagueItem) {
        val buttons = listOf(
            binding.btnCS to "CS",
            binding.btnLMP to "LMP",
            binding.btnLMB to "LMB",
            binding.btnMLB to "MLB"
        )

        buttons.forEach { (button, _) ->
            button.backgroundTintList = ContextCompat.getColorStateList(this, R.color.standings_header)

            // strokeColor exists only on MaterialButton, so the smart cast applies the stroke only
            // when the view really is one.
            when (button) {
                is MaterialButton -> {
                    button.strokeColor = ContextCompat.getColorStateList(this, R.color.divider)
                }
            }

            button.setTextColor(ContextCompat.getColor(this, R.color.divider))
        }

        buttons.find { it.second == league.shortName }?.let { (button, _) ->
            button.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorPrimary)

            when (button) {
                is MaterialButton -> {
                    button.strokeColor = ContextCompat.getColorStateList(this, android.R.color.transparent)
                }
            }

            button.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        }
    }

    /**
     * A swipe reports the new page here, and leagues[position] maps it back to a league. For
     * example, position 3 sets CS. The observer then restyles the buttons and calls setCurrentItem
     * on the page already showing.
     */
    override fun onPageSelected(position: Int) {
        leagueViewModel.setLeague(leagues[position].leagueItem)
    }
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
}
