/*
 * Pairs a stored calendar match with an optional game, defaulting to null.
 */
package com.sollezo.baseball.models

import com.sollezo.baseball.mlb.models.MLBGame
import com.sollezo.teams.db.entity.CalendarMatch

data class BMCalendarMatchInfo(val calendarMatch: CalendarMatch, val game: MLBGame? = null)
