/*
 * Shows a strip of days above a swipeable pager of game previews for a short window of a team's
 * calendar matches, with optional text about the selected game. When the view is created, the
 * fragment observes the match list, cuts out four or five matches around today, and, if any have a
 * feed id, asks the stats API for those games before pairing each match with its game. setItems
 * feeds the same list to the day adapter, the pager adapter and itemsMatch, so a position means
 * the same match in all three. Tapping a day moves the pager, and each page selection updates the
 * day selection and the info text.
 */
package com.sollezo.baseball.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.sollezo.baseball.databinding.FragmentBmBaseballCalendarMatchesPreviewBinding
import com.sollezo.baseball.mlb.viewmodels.StatsApiViewModel
import com.sollezo.baseball.models.BMCalendarMatchInfo
import com.sollezo.baseball.models.MatchesPreviewAdapterItem
import com.sollezo.baseball.ui.linescore.LinescoreFragment
import com.sollezo.baseball.ui.linescore.LinescoreTeams
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.isSameDay
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.teams.viewmodels.CalendarMatchesViewModel
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import org.koin.androidx.viewmodel.ext.android.viewModel

open class BMBaseballCalendarMatchesPreview : Fragment() {
    companion object {
        private const val ARG_SHOW_CALENDAR_SHORTCUT = "CALENDAR_SHORTCUT"
        private const val ARG_SHOW_GAME_INFO = "SHOW_GAME_INFO"

        /**
         * Stores both flags in the arguments bundle; by default the calendar shortcut is off and
         * the game info is shown.
         */
        fun newInstance(
            showCalendarShortcut: Boolean = false,
            showGameInfo: Boolean = true
        ): BMBaseballCalendarMatchesPreview {
            return BMBaseballCalendarMatchesPreview().withArguments(
                ARG_SHOW_CALENDAR_SHORTCUT to showCalendarShortcut,
                ARG_SHOW_GAME_INFO to showGameInfo
            )
        }
    }

    var _binding: FragmentBmBaseballCalendarMatchesPreviewBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws, which is why the callbacks
     * below check _binding first.
     */
    protected val binding: FragmentBmBaseballCalendarMatchesPreviewBinding get() = _binding!!

    val calendarMatchesViewModel: CalendarMatchesViewModel by viewModel()
    val statsApiViewModel: StatsApiViewModel by viewModel()
    val showCalendarShortcut by argument<Boolean>(ARG_SHOW_CALENDAR_SHORTCUT)
    val showGameInfo by argument<Boolean>(ARG_SHOW_GAME_INFO)

    /**
     * Last list passed to setItems; getGameInfo and getGameStatus index into it by pager position,
     * so it must match the list the pager adapter holds.
     */
    var itemsMatch: List<BMCalendarMatchInfo> = emptyList()

    open val matchesPreviewAdapter: MatchesPreviewAdapter by lazy { MatchesPreviewAdapter() }
    /**
     * Tapping a day smooth-scrolls the pager to that index, and the resulting onPageSelected then
     * moves the day selection and the info text.
     */
    open val daysAdapter: BMBaseballCalendarDayAdapter = BMBaseballCalendarDayAdapter {
        binding.vpMatchesPreview.setCurrentItem(it, true)
    }

    open val pageChangeListener = object : ViewPager.OnPageChangeListener {

        // Runs for both swipes and day taps, keeping the day strip and the info text in step with
        // the pager.
        override fun onPageSelected(position: Int) {
            daysAdapter.setSelected(position)
            setSelectedInfo(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBmBaseballCalendarMatchesPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvMatchesCalendar.adapter = daysAdapter

        binding.vpMatchesPreview.adapter = matchesPreviewAdapter

        binding.vpMatchesPreview.addOnPageChangeListener(pageChangeListener)

        // With showGameInfo off, both text views are removed and setSelectedInfo writes nothing.
        binding.tvMatchInfo.visibility = if (showGameInfo) View.VISIBLE else View.GONE
        binding.tvMatchStatus.visibility = if (showGameInfo) View.VISIBLE else View.GONE

        calendarMatchesViewModel.matches.nonNullObserve(viewLifecycleOwner) {
            // An empty list is ignored, so the previously shown items stay.
            if (it.isNotEmpty()) {
                // Start of today in the device's default time zone, so "past" below means before
                // today, not before now.
                val todayDate = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time

                // Match dates are stored in seconds
                val lastIndexOfPast = it.indexOfLast { match -> match.date?.let { date -> Date(date * 1000) }?.before(todayDate) == true }
                val indexOfFuture = it.indexOfFirst { match -> match.date?.let { date -> Date(date * 1000) }?.after(todayDate) == true }

                // The anchor is the last match before today if any, otherwise the first match
                // after today's midnight, otherwise -1.
                val indexOfCurrent = when {
                    lastIndexOfPast != -1 -> lastIndexOfPast
                    indexOfFuture != -1 -> indexOfFuture
                    else -> -1
                }
                val size = if (showCalendarShortcut) 4 else 5

                // The window starts at the anchor but is pulled back to still hold size matches
                // near the list end. With 10 matches and size 5, anchor 3 gives indices 3 to 7;
                // anchor 8 gives start min(8, 5) = 5 and end 10; anchor -1 gives start 0 and end
                // 4, only four matches. With fewer matches than size, start is 0 and end is the
                // list size.
                val start = max(0, min(indexOfCurrent, it.size - size))
                val end = min(it.size, indexOfCurrent + size)
                val newInfo = it.subList(start, end)

                // Only matches with a feed id are requested; the others still appear, with a null
                // game.
                if (newInfo.any { match -> match.feedId != null }) {
                    statsApiViewModel.getSchedule(
                        gamePks = newInfo.mapNotNull { match -> match.feedId?.toString() }
                    ) { response ->
                        if (isAdded && _binding != null) {
                            // Reached only while the fragment is added and its view exists,
                            // because the reply can arrive after the view is destroyed. A null
                            // response leaves every match without a game.
                            val games = response?.response
                            // Each calendar match is paired with the game whose gamePk equals its
                            // feedId; unmatched ones get null and later show as calendar previews.
                            val itemsMatch = newInfo.map { info ->
                                BMCalendarMatchInfo(info, games?.firstOrNull { game -> game?.gamePk == info.feedId })
                            }

                            setItems(itemsMatch)
                        }
                    }
                } else {
                    if (isAdded && _binding != null) {
                        val itemsMatch = newInfo.map { info ->
                            BMCalendarMatchInfo(info)
                        }

                        setItems(itemsMatch)
                    }
                }
            }
        }

        calendarMatchesViewModel.getTeamCalendarMatches()
    }

    open fun setItems(items: List<BMCalendarMatchInfo>) {
        itemsMatch = items
        daysAdapter.setItems(items, showCalendarShortcut)
        matchesPreviewAdapter.setItems(items)
        val todayDate = Date()
        // Finds the first match dated after the current moment or on today's date; if there is
        // none, the pager opens on the last match, without animation. So a window anchored on
        // yesterday's game opens on today's or the next one.
        val lastIndexOfPast = items.indexOfFirst { match ->
            match.calendarMatch.date?.let { date -> Date(date * 1000) }?.run { after(todayDate) || isSameDay(todayDate) } == true
        }
        binding.vpMatchesPreview.setCurrentItem(if (lastIndexOfPast == -1) items.lastIndex else lastIndexOfPast, false)
    }

    open fun setSelectedInfo(position: Int) {
        // When game info is hidden, nothing is written.
        if (showGameInfo) {
            binding.tvMatchInfo.text = getGameInfo(position)
            binding.tvMatchStatus.text = getGameStatus(position)
        }
    }

    /**
     * Empty when the match has no API game, which includes every match without a feed id.
     */
    open fun getGameStatus(position: Int): String {
        val game = itemsMatch[position].game
        return game?.status?.detailedState.orEmpty()
    }

    open fun getGameInfo(position: Int): String {
        val report = itemsMatch[position]
        val game = report.game
        return if (game != null) {
            // P shows the venue name, L the pitcher now on defense with his season pitching line,
            // F the pitching decisions, and any other code an empty string.
            when (game.status.abstractGameCode) {
                "P" -> {
                    val venue = game.venue.name
                    venue
                }
                "L" -> {
                    val pitcher = game.linescore?.defense?.pitcher
                    val pitcherInfo = pitcher?.run {
                        // Only the season pitching stat group is used; without it, or without a
                        // pitcher, the live text is empty.
                        stats?.firstOrNull { stat -> stat.type.displayName == "statsSingleSeason" && stat.group.displayName == "pitching" }?.run {
                            this.stats?.run {
                                String.format("%s (%s-%s, %s ERA)", pitcher.initLastName, wins, losses, era)
                            }
                        }
                    }

                    pitcherInfo.orEmpty()
                }
                "F" -> {
                    // The winner line is dropped when his season pitching stats are missing, while
                    // the save and loss lines fall back to "-" or 0. A game with winner and loser
                    // but no save gives two lines.
                    val winnerPitcher = game.decisions?.winner?.let { winner ->
                        winner.stats?.firstOrNull { stat -> stat.type.displayName == "statsSingleSeason" && stat.group.displayName == "pitching" }?.stats?.let {
                            "PG: ${winner.initLastName} (${it.wins}-${it.losses}, ${it.era} ERA)"
                        }
                    }
                    val saver = game.decisions?.save?.let { save ->
                        val saves = save.stats?.firstOrNull { stat -> stat.type.displayName == "statsSingleSeason" && stat.group.displayName == "pitching" }?.stats?.saves
                        "SV: ${save.initLastName} (${saves ?: "-"})"
                    }
                    val loser = game.decisions?.loser?.let { loser ->
                        val loserStats = loser.stats?.firstOrNull { stat -> stat.type.displayName == "statsSingleSeason" && stat.group.displayName == "pitching" }?.stats
                        "PP: ${loser.initLastName} (${loserStats?.wins ?: 0}-${loserStats?.losses ?: 0}, ${loserStats?.era ?: "-"} ERA)"
                    }

                    // Absent decisions are skipped, so the text has up to three lines, or is
                    // empty.
                    listOfNotNull(winnerPitcher, saver, loser).joinToString("\n")
                }
                else -> ""
            }
        } else {
            // Without an API game, the venue text comes from the calendar match itself.
            report.calendarMatch.venue.orEmpty()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later reads of binding throw until the next onCreateView.
        _binding = null
    }

    /**
     * Its page fragments live in this fragment's childFragmentManager, and only the visible page
     * is resumed.
     */
    open inner class MatchesPreviewAdapter : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        open val items = mutableListOf<MatchesPreviewAdapterItem>()

        open fun setItems(it: List<BMCalendarMatchInfo>) {
            items.clear()

            // Live games, and games whose abstract and coded states are both F, show a linescore;
            // any other API game shows an MLB preview, and a match with no game shows the calendar
            // preview. The list is rebuilt whole on each call.
            items += it.map { info ->
                val game = info.game
                val codeStatus = game?.status?.abstractGameCode
                when {
                    codeStatus == "L" -> MatchesPreviewAdapterItem.Linescore(info.game)
                    codeStatus == "F" && game?.status?.codedGameState == "F" -> MatchesPreviewAdapterItem.Linescore(info.game)
                    game != null -> MatchesPreviewAdapterItem.MLBMatchPreview(game)
                    else -> MatchesPreviewAdapterItem.CalendarMatchPreview(info.calendarMatch)
                }
            }

            // Any exception thrown here is discarded; items has already been replaced by then.
            try {
                notifyDataSetChanged()
            } catch (e: Exception) {
                //Ignore
            }
        }

        override fun getCount(): Int {
            return items.size
        }

        /**
         * Builds a fresh fragment from the item type; the linescore page gets the schedule teams,
         * the linescore and the flag true.
         */
        override fun getItem(position: Int): Fragment {
            val item = items[position]
            return when (item) {
                is MatchesPreviewAdapterItem.Linescore -> LinescoreFragment.newInstance(
                    LinescoreTeams.ScheduleGame(item.match.teams),
                    item.match.linescore, true
                )
                is MatchesPreviewAdapterItem.CalendarMatchPreview -> BMBaseballCalendarMatchPreviewFragment.newInstance(HomeCalendarMatch.Sollezo(item.match))
                is MatchesPreviewAdapterItem.MLBMatchPreview -> BMBaseballCalendarMatchPreviewFragment.newInstance(HomeCalendarMatch.MLB(item.match))
            }
        }


    }
}
