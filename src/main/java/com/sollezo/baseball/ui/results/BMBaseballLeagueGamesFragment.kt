/*
 * Shows one league's games as a ViewPager with one day page per PagePosition, and keeps the user
 * on the CURRENT page. When a swipe settles on a side page, the fragment moves the shared games
 * calendar by one day and jumps back to CURRENT without animation, so the same child fragments
 * serve every day. The shared LeaguesViewModel and GamesViewModel drive the screen: the calendar
 * sets the date label and the calendar dialog, league data fills the toolbar, and season data
 * picks the starting day. The binding exists only between onCreateView and onDestroyView.
 */
package com.sollezo.baseball.ui.results

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.sollezo.baseball.R
import com.sollezo.baseball.databinding.FragmentBmBaseballLeagueGamesBinding
import com.sollezo.baseball.ui.dialogs.CalendarDialogFragment
import com.sollezo.baseball.ui.dialogs.CalendarHandler
import com.sollezo.baseball.ui.leagues.LeaguesActivity
import com.sollezo.baseball.ui.results.PagePosition.CURRENT
import com.sollezo.baseball.ui.results.PagePosition.NEXT
import com.sollezo.baseball.ui.results.PagePosition.PREVIOUS
import com.sollezo.baseball.viewmodels.GamesViewModel
import com.sollezo.baseball.viewmodels.LeaguesViewModel
import com.sollezo.core.extensions.isSameDay
import com.sollezo.core.extensions.nonNullObserve
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Fragment to show the games for a specific league selected by the user.
 */
open class BMBaseballLeagueGamesFragment : Fragment(), ViewPager.OnPageChangeListener {
    /**
     * Holds the binding only while the view exists; the binding getter throws if it is read after
     * onDestroyView has set this back to null.
     */
    private var _binding: FragmentBmBaseballLeagueGamesBinding? = null

    /**
     * Binding with all the views for this Fragment.
     */
    private val binding get() = _binding!!

    /**
     * Factory to create [BMBaseballDayGamesFragment] instances.
     *
     * @param pagePosition position for the [BMBaseballDayGamesFragment] to create.
     *
     * @return instance of [BMBaseballDayGamesFragment].
     */
    protected open val dayGamesFactory: (pagePosition: PagePosition) -> BMBaseballDayGamesFragment =
        { pagePosition -> BMBaseballDayGamesFragment.newInstance(pagePosition) }

    /**
     * ViewModel to handle all the leagues information and actions.
     */
    private val leaguesViewModel: LeaguesViewModel by sharedViewModel()

    /**
     * ViewModel to handle all the games information and actions.
     */
    private val gamesViewModel: GamesViewModel by sharedViewModel()

    /**
     * Page that the user is currently watching.
     */
    private var focusPage = CURRENT.position

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentBmBaseballLeagueGamesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered before the adapter is set, so the fragment sees page changes
        // from the first one. offscreenPageLimit 3 keeps the neighbouring pages alive instead of
        // recreating them.
        binding.vpResults.apply {
            addOnPageChangeListener(this@BMBaseballLeagueGamesFragment)
            offscreenPageLimit = 3
            adapter = BMBaseballDayGamesPagerAdapter()
        }
        // Opens on the CURRENT page rather than page 0, so there is a page to swipe to on either
        // side.
        setCurrentPage()

        binding.ivPrevious.setOnClickListener {
            // Skips the call when that page is already shown, so no extra page change is fired.
            if (binding.vpResults.currentItem != PREVIOUS.position) {
                binding.vpResults.setCurrentItem(PREVIOUS.position, true)
            }
        }
        binding.ivNext.setOnClickListener {
            if (binding.vpResults.currentItem != NEXT.position) {
                binding.vpResults.setCurrentItem(NEXT.position, true)
            }
        }

        // The navigation listener is set again on each calendar value, so the dialog always opens
        // on the latest date. The pattern gives the day, a literal "de", then the month name in
        // the default locale.
        gamesViewModel.calendar.nonNullObserve(viewLifecycleOwner) { calendar ->
            binding.tvDate.text = SimpleDateFormat("dd 'de' MMMM", Locale.getDefault())
                .format(calendar.time)
            binding.toolbar.setNavigationOnClickListener {
                CalendarDialogFragment
                    .newInstance(CalendarHandler(calendar) { updatedCalendar ->
                        gamesViewModel.clearGames()
                        gamesViewModel.setCalendar(updatedCalendar)
                    })
                    .show(childFragmentManager, CalendarDialogFragment.TAG)
            }
        }

        leaguesViewModel.league.nonNullObserve(viewLifecycleOwner) { league ->
            binding.tvLeague.text = league.name
        }

        leaguesViewModel.leagues.nonNullObserve(viewLifecycleOwner) { leagues ->
            if (leagues.size > 1) {
                with(binding.toolbar.menu.add(0, 0, 0, getString(R.string.leagues))) {
                    // Tints the icon with the theme's toolbar navigation tint, or with
                    // bm_colorAccent if the theme leaves it unset. The typed array is recycled
                    // once the colour has been read.
                    icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_drop_down)
                        ?.apply {
                            DrawableCompat.setTint(
                                this,
                                requireContext()
                                    .theme
                                    .obtainStyledAttributes(R.styleable.SollezoCoreStyleAttributes)
                                    .let { attrs ->
                                        attrs.getColor(
                                            R.styleable.SollezoCoreStyleAttributes_bm_toolbar_navigation_icon_tint,
                                            ContextCompat.getColor(requireContext(), R.color.bm_colorAccent)
                                        ).also { attrs.recycle() }
                                    }

                            )
                        }
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    setOnMenuItemClickListener {
                        startActivity(Intent(requireContext(), LeaguesActivity::class.java))
                        // Returning true marks the click as handled.
                        true
                    }
                }
            }
        }

        leaguesViewModel.leagueSeasons.nonNullObserve(viewLifecycleOwner) { leagueSeasons ->
            val now = Date()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Picks the last season that is in progress or has already ended. If every season
            // starts in the future, last finds no match and throws NoSuchElementException.
            val leagueSeasonInfo = leagueSeasons.last { leagueSeasonInfo ->
                (dateFormat.parse(leagueSeasonInfo.seasonStartDate)
                    .before(now) && dateFormat.parse(leagueSeasonInfo.seasonEndDate)
                    .after(now))
                        || dateFormat.parse(leagueSeasonInfo.seasonEndDate)
                    .before(now)
            }

            val seasonStartDate = dateFormat.parse(leagueSeasonInfo.seasonStartDate)
            val seasonEndDate = dateFormat.parse(leagueSeasonInfo.seasonEndDate)

            // The calendar starts at now and keeps that value unless a branch replaces it. If the
            // season starts today or later, the day becomes its start date. Otherwise, if it ends
            // today or earlier, the day becomes its end date. For example, when the latest season
            // has already ended, the games open on its final day.
            val calendar = Calendar.getInstance().apply {
                when {
                    isSameDay(
                        seasonStartDate,
                        now
                    ) || seasonStartDate.after(now) -> time =
                        seasonStartDate
                    isSameDay(
                        seasonEndDate,
                        now
                    ) || seasonEndDate.before(now) -> time =
                        seasonEndDate
                }
            }

            gamesViewModel.clearGames()
            gamesViewModel.setCalendar(calendar)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Only records the page here. The day itself changes once scrolling is idle, so the swipe
        // animation is not cut off.
        focusPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            when {
                // A settled swipe to a page below CURRENT goes back one day, and one above CURRENT
                // goes forward one day. Staying on CURRENT changes nothing.
                focusPage < CURRENT.position -> previousPage()
                focusPage > CURRENT.position -> nextPage()
            }
        }
    }

    /**
     * Sets the current item for the games pager.
     */
    private fun setCurrentPage() {
        // Without smooth scrolling the jump back to CURRENT is not animated, so after a swipe only
        // the date appears to change.
        binding.vpResults.setCurrentItem(CURRENT.position, false)
    }

    /**
     * Move to the next day of games.
     */
    private fun nextPage() {
        // The ViewModel moves the day first, and only then does the pager return to CURRENT.
        gamesViewModel.nextDay()
        setCurrentPage()
    }

    /**
     * Move to the previous day of games.
     */
    private fun previousPage() {
        gamesViewModel.previousDay()
        setCurrentPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views once its view is destroyed.
        _binding = null
    }

    /**
     * Simple adapter class to display a page per [PagePosition] in a [ViewPager].
     */
    private inner class BMBaseballDayGamesPagerAdapter :
        FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Child Fragments of the PagerAdapter.
         */
        private val fragments = PagePosition.values().map { dayGamesFactory(it) }

        /**
         * Returns the fragment built once per adapter, so each position always maps to the same
         * instance.
         */
        override fun getItem(position: Int): BMBaseballDayGamesFragment = fragments[position]

        /**
         * There is one page for each PagePosition value.
         */
        override fun getCount(): Int = fragments.size
    }
}
