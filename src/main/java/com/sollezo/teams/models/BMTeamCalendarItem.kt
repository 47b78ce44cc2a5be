/*
 * Row types for a team calendar list: weekday headers, months and days, where a day's match starts
 * as null and can be changed.
 */
package com.sollezo.teams.models

import com.sollezo.teams.db.entity.CalendarMatch
import java.util.Date

sealed class BMTeamCalendarItem {
    class WeekDayHeader(val weekDay: String) : BMTeamCalendarItem()
    class Month(val date: Date) : BMTeamCalendarItem()
    class Day(val day: Date, val isDayOfMonth: Boolean = true, var calendarMatch: CalendarMatch? = null) :
        BMTeamCalendarItem()
}
