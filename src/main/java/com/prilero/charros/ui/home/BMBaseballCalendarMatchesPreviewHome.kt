/*
 * A home-screen variant of the calendar matches preview, created through newInstance with two
 * boolean arguments. Taps in the day strip move the match preview pager to the matching page, and
 * the pager adapter builds one child fragment per item according to the item's kind. getGameInfo
 * turns the game at a position into one summary line chosen by the game's abstract status code.
 */
package com.prilero.charros.ui.home

import com.sollezo.baseball.models.BMCalendarMatchInfo
import com.sollezo.baseball.models.MatchesPreviewAdapterItem
import com.sollezo.baseball.ui.calendar.BMBaseballCalendarMatchesPreview
import com.sollezo.baseball.ui.calendar.HomeCalendarMatch
import com.sollezo.baseball.ui.linescore.LinescoreFragment
import com.sollezo.baseball.ui.linescore.LinescoreTeams
import com.sollezo.core.extensions.withArguments

class BMBaseballCalendarMatchesPreviewHome : BMBaseballCalendarMatchesPreview() {

    companion object {
        private const val ARG_SHOW_CALENDAR_SHORTCUT = "CALENDAR_SHORTCUT"
        private const val ARG_SHOW_GAME_INFO = "SHOW_GAME_INFO"

        /**
         * Defaults hide the calendar shortcut and show game info, so a caller passing nothing gets
         * false and true.
         */
        fun newInstance(
            showCalendarShortcut: Boolean = false,
            showGameInfo: Boolean = true
        ) = BMBaseballCalendarMatchesPreviewHome().withArguments(
            ARG_SHOW_CALENDAR_SHORTCUT to showCalendarShortcut,
            ARG_SHOW_GAME_INFO to showGameInfo
        )
    }

    /**
     * The index comes in as a non-Int number and is narrowed with toInt. The isAdded check and the
     * nullable binding make taps that arrive after the view is gone do nothing.
     */
    override val daysAdapter: BMBaseballCalendarDayHomeAdapter =
        BMBaseballCalendarDayHomeAdapter { index ->
            if (isAdded) _binding?.vpMatchesPreview?.setCurrentItem(index.toInt(), true)
        }
    /**
     * Created lazily, on first access.
     */
    override val matchesPreviewAdapter: MatchesPreviewAdapterHome by lazy {
        MatchesPreviewAdapterHome()
    }

    /**
     * Casts the item to BMCalendarMatchInfo, so any other item type throws ClassCastException. A
     * null game, a code other than F, L or P, or a live game without pitcher stats all give "".
     */
    override fun getGameInfo(position: Int): String = (itemsMatch[position] as BMCalendarMatchInfo)
        .game
        ?.let { game ->
            when (game.status.abstractGameCode) {
                "F" -> {
                    // listOfNotNull drops the winner when it has no season pitching stats, while
                    // the loser falls back to 0-0 and "-". For example, a winner at 10-4 with 2.50
                    // and a loser without stats give "PG: name (10-4, 2.50)        PP: name (0-0,
                    // -)", joined by eight spaces.
                    listOfNotNull(
                        // Winning pitcher, shown only when season pitching stats exist
                        game.decisions?.winner?.let { winner ->
                            winner.stats?.find { it.type.displayName == "statsSingleSeason" && it.group.displayName == "pitching" }?.stats?.let { stats ->
                                "PG: " + winner.initLastName +
                                        " (" + stats.wins + "-" +
                                        stats.losses + ", " + stats.era + ")"
                            }
                        },
                        // Losing pitcher, shown even without season pitching stats
                        game.decisions?.loser?.let { loser ->
                            val stats = loser.stats?.find { it.type.displayName == "statsSingleSeason" && it.group.displayName == "pitching" }?.stats
                            "PP: " + loser.initLastName +
                                    " (" + (stats?.wins ?: 0) + "-" +
                                    (stats?.losses ?: 0) + ", " + (stats?.era ?: "-") + ")"
                        }
                    ).joinToString(
                        separator = "        "
                    )
                }
                "L" -> {
                    // If the defense's pitcher or its stats are missing, this yields null, and the
                    // trailing elvis turns the result into "".
                    game.linescore?.defense?.pitcher?.let { pitcher ->
                        pitcher.stats?.find { it.type.displayName == "statsSingleSeason" && it.group.displayName == "pitching" }?.stats?.let { stats ->
                            pitcher.initLastName +
                                    " (" + stats.wins + "-" +
                                    stats.losses + ", " + stats.era + ")"
                        }
                    }
                }
                "P" -> {
                    game.venue.name
                }
                else -> ""
            }
        }
        ?: ""

    /**
     * Because the when has no else, it must cover every MatchesPreviewAdapterItem subtype.
     * Linescore items get a LinescoreFragment. Both preview kinds share one fragment class and
     * differ only by their HomeCalendarMatch wrapper.
     */
    inner class MatchesPreviewAdapterHome : MatchesPreviewAdapter() {

        override fun getItem(position: Int) = when (val item = items[position]) {
            is MatchesPreviewAdapterItem.Linescore -> LinescoreFragment.newInstance(
                LinescoreTeams.ScheduleGame(item.match.teams),
                item.match.linescore,
                true
            )
            is MatchesPreviewAdapterItem.CalendarMatchPreview -> BMBaseballCalendarMatchPreviewHomeFragment.newInstance(
                HomeCalendarMatch.Sollezo(item.match)
            )
            is MatchesPreviewAdapterItem.MLBMatchPreview -> BMBaseballCalendarMatchPreviewHomeFragment.newInstance(
                HomeCalendarMatch.MLB(item.match)
            )
        }
    }
}
