/*
 * Shows a league's game results in a three-page pager of day views, where the middle page is the
 * current day. When a swipe settles on an edge page, the shared games view model moves one day
 * back or forward, and the pager then snaps back to the middle without animation, so it works as
 * an endless day scroller. The league buttons and an optional starting short name feed the leagues
 * view model. Its league and season streams restyle the buttons and choose a starting date, while
 * the calendar stream drives the date label and the calendar dialog.
 */
package com.prilero.charros.ui.results

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.sollezo.baseball.repositories.BMBaseballLeague
import com.sollezo.baseball.repositories.LeagueItem
import com.sollezo.baseball.ui.dialogs.CalendarDialogFragment
import com.sollezo.baseball.ui.dialogs.CalendarHandler
import com.sollezo.baseball.ui.results.PagePosition
import com.sollezo.baseball.viewmodels.GamesViewModel
import com.sollezo.baseball.viewmodels.LeaguesViewModel
import com.sollezo.core.extensions.isSameDay
import com.sollezo.core.extensions.nonNullObserve
import com.google.android.material.button.MaterialButton
import com.prilero.charros.R
import com.prilero.charros.databinding.FragmentResultsBinding
import com.prilero.charros.ui.leagues.LeaguesActivity

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Argument key for the starting league short name; it is read once in onCreate.
 */
private const val ARG_SELECTED = "RESULTS_SELECTED"

class ResultsFragment : Fragment(), ViewPager.OnPageChangeListener {

    companion object {
        @JvmStatic
        fun newInstance(initialResultSelected: String? = null): ResultsFragment {
            // When the name is null, the key is left out, so initialResultSelected stays null and
            // no league is set on start.
            return ResultsFragment().apply {
                arguments = Bundle().apply {
                    if (initialResultSelected != null) {
                        putString(ARG_SELECTED, initialResultSelected)
                    }
                }
            }
        }
    }

    private var _binding: FragmentResultsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val leaguesViewModel by viewModel<LeaguesViewModel>()
    /**
     * Scoped to the host activity rather than this fragment, so the selected day and games outlive
     * this fragment's view.
     */
    private val gamesViewModel by sharedViewModel<GamesViewModel>()
    /**
     * Last selected pager index, from 0 to 2; index 1 is the middle page.
     */
    private var mFocusPage = 1
    private var initialResultSelected: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            initialResultSelected = it.getString(ARG_SELECTED)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Convert the short name string into a full LeagueItem object before setting it.
        initialResultSelected?.let { shortName ->
            val leagueItem = when (shortName) {
                "CS" -> BMBaseballLeague.CS_LEAGUE.leagueItem
                "SC" -> BMBaseballLeague.CS_LEAGUE.leagueItem
                "LMP" -> BMBaseballLeague.LMP_LEAGUE.leagueItem
                "LMB" -> BMBaseballLeague.LMB_LEAGUE.leagueItem
                "MLB" -> BMBaseballLeague.MLB_LEAGUE.leagueItem
                else -> BMBaseballLeague.LMP_LEAGUE.leagueItem
            }
            // Unknown names fall back to LMP, and both "CS" and "SC" select the CS league.
            leaguesViewModel.setLeague(leagueItem)
        }

        // Button Logic
        with(binding.btnCS) {
            // Forces the CS button and its parent to be shown and usable, and fills in "CS" if the
            // layout left its text blank.
            visibility = View.VISIBLE
            isEnabled = true
            if (text.isNullOrBlank()) text = "CS"
        }
        (binding.btnCS.parent as? View)?.visibility = View.VISIBLE

        // Each button only sets the league; the league observer below does the restyling.
        binding.btnCS.setOnClickListener { leaguesViewModel.setLeague(BMBaseballLeague.CS_LEAGUE.leagueItem) }
        binding.btnLMP.setOnClickListener { leaguesViewModel.setLeague(BMBaseballLeague.LMP_LEAGUE.leagueItem) }
        binding.btnLMB.setOnClickListener { leaguesViewModel.setLeague(BMBaseballLeague.LMB_LEAGUE.leagueItem) }
        binding.btnMLB.setOnClickListener { leaguesViewModel.setLeague(BMBaseballLeague.MLB_LEAGUE.leagueItem) }

        // ViewPager Setup
        with(binding.vpResults) {
            addOnPageChangeListener(this@ResultsFragment)
            // With only three pages, a limit of 3 keeps every page alive, so snapping back to the
            // middle never rebuilds them.
            offscreenPageLimit = 3
            adapter = ResultsPagerAdapter()
        }
        // Starts on the middle page, index 1, without animation.
        setCurrentPage()

        // Button Listeners
        binding.btnDropDown.setOnClickListener {
            startActivity(Intent(context, LeaguesActivity::class.java))
        }
        binding.btnPrevious.setOnClickListener {
            // Animates to page 0; once the scroll settles, onPageScrollStateChanged steps back one
            // day and recenters. Page 2 works the same way for the next day.
            if (binding.vpResults.currentItem != 0) {
                binding.vpResults.setCurrentItem(0, true)
            }
        }
        binding.btnNext.setOnClickListener {
            if (binding.vpResults.currentItem != 2) {
                binding.vpResults.setCurrentItem(2, true)
            }
        }

        // Observers
        gamesViewModel.calendar.nonNullObserve(viewLifecycleOwner) { calendar ->
            val formatter = SimpleDateFormat("dd 'de' MMMM", Locale.getDefault())
            // Shows the day and full month name in the device locale.
            binding.tvDate.text = formatter.format(calendar.time)

            // The listener is replaced on each emission, so the dialog always opens with the
            // latest calendar.
            binding.btnCalendar.setOnClickListener {
                val dialog = CalendarDialogFragment.newInstance(CalendarHandler(calendar) { newCalendar ->
                    gamesViewModel.clearGames()
                    gamesViewModel.setCalendar(newCalendar)
                })
                dialog.show(childFragmentManager, CalendarDialogFragment.TAG)
            }
        }

        leaguesViewModel.league.nonNullObserve(viewLifecycleOwner) { league ->
            binding.tvLeagueAbbreviation.text = league.name
            // Runs on each league emission, so the highlighted button follows both button taps and
            // the starting league.
            setLeagueButtonStates(league)
        }

        leaguesViewModel.leagueSeasons.nonNullObserve(viewLifecycleOwner) { seasons ->
            val todayDate = Date()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Latest season that is in progress or has already ended
            val activeSeason = seasons.lastOrNull { season ->
                val seasonStart = sdf.parse(season.seasonStartDate)
                // A season matches if it has started and not yet ended, or if it has already
                // ended. Future seasons are skipped, and lastOrNull keeps the last match in list
                // order.
                val seasonEnd = sdf.parse(season.seasonEndDate)
                (seasonStart.before(todayDate) && seasonEnd.after(todayDate)) || seasonEnd.before(todayDate)
            }
            if (activeSeason != null) {
                val seasonStart = sdf.parse(activeSeason.seasonStartDate)
                val seasonEnd = sdf.parse(activeSeason.seasonEndDate)
                val calendar = Calendar.getInstance()
                when {
                    // A season that started today moves the calendar to its start, and a finished
                    // season moves it to its last day. A season still in progress matches neither
                    // branch, so the calendar stays at now.
                    seasonStart.isSameDay(todayDate) || seasonStart.after(todayDate) -> { calendar.time = seasonStart }
                    seasonEnd.isSameDay(todayDate) || seasonEnd.before(todayDate) -> { calendar.time = seasonEnd }
                }
                // Loaded games are cleared before the new date is set.
                gamesViewModel.clearGames()
                gamesViewModel.setCalendar(calendar)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the view is gone while the fragment itself may live on.
        _binding = null
    }

    override fun onPageSelected(position: Int) {
        // Only records the index; any day change waits until scrolling stops.
        mFocusPage = position
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Acts only when the pager is idle: page 0 goes back a day and page 2 goes forward.
            // For example, settling on page 2 calls nextDay and then setCurrentItem(1), which sets
            // mFocusPage back to 1, so no second step happens.
            if (mFocusPage < 1) previousPage() else if (mFocusPage > 1) nextPage()
        }
    }
    
    /**
     * Highlights the button whose fixed short name equals league.shortName; if the name matches
     * none of the four, no button is highlighted.
     */
    private fun setLeagueButtonStates(league: LeagueItem) {

        val activeBackgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)
        val inactiveBackgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.standings_header)

        val selectedTextColor = ContextCompat.getColor(requireContext(), android.R.color.white)

        val unselectedTextColor = ContextCompat.getColor(requireContext(), R.color.divider)

        fun styleButton(button: MaterialButton, isSelected: Boolean) {
            button.backgroundTintList = if (isSelected) activeBackgroundColor else inactiveBackgroundColor
            // Selected buttons get a transparent stroke, and the others get the divider color.
            button.strokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (isSelected) android.R.color.transparent else R.color.divider
                )
            )
            button.setTextColor(if (isSelected) selectedTextColor else unselectedTextColor)
        }

        styleButton(binding.btnCS, league.shortName == "CS")
        styleButton(binding.btnLMP, league.shortName == "LMP")
        styleButton(binding.btnLMB, league.shortName == "LMB")
        styleButton(binding.btnMLB, league.shortName == "MLB")
    }

    private fun nextPage() {
        gamesViewModel.nextDay()
        // The day is changed first, then the pager recenters.
        setCurrentPage()
    }

    private fun previousPage() {
        gamesViewModel.previousDay()
        setCurrentPage()
    }

    private fun setCurrentPage() {
        // The jump has no animation so recentering is not visible; the pages themselves are not
        // swapped.
        binding.vpResults.setCurrentItem(1, false)
    }

    /**
     * An inner class, so it can pass this fragment's childFragmentManager; the three pages are
     * built once for each adapter.
     */
    inner class ResultsPagerAdapter : FragmentStatePagerAdapter(childFragmentManager) {
        // Create all fragments at once
        private val fragments = listOf(
            DayGamesFragment.newInstance(PagePosition.PREVIOUS),
            DayGamesFragment.newInstance(PagePosition.CURRENT),
            DayGamesFragment.newInstance(PagePosition.NEXT)
        )

        /**
         * Positions 0, 1 and 2 always return the same PREVIOUS, CURRENT and NEXT instances.
         */
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
    }
}
