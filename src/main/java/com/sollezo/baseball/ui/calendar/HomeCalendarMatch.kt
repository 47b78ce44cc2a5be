/*
 * Wraps either a local calendar match or an MLB game in one Serializable sealed type.
 */
package com.sollezo.baseball.ui.calendar

import com.sollezo.baseball.mlb.models.MLBGame
import com.sollezo.teams.db.entity.CalendarMatch
import java.io.Serializable

sealed class HomeCalendarMatch: Serializable {
    class Sollezo(val match: CalendarMatch): HomeCalendarMatch()

    class MLB(val match: MLBGame): HomeCalendarMatch()
}
