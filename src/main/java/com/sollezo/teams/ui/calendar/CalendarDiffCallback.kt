/*
 * Items of different kinds never match. A week-day header counts as the same item only when the
 * very object is reused, so a rebuilt header is reported as one removal plus one insertion. Month
 * and WeekDayHeader items, once matched, never report changed contents.
 */
package com.sollezo.teams.ui.calendar

import androidx.recyclerview.widget.DiffUtil
import com.sollezo.teams.models.BMTeamCalendarItem

/**
 * Compares two calendar lists for [BMTeamCalendarAdapter]: months by date, week-day headers by instance, days by
 * date and month membership; a day's contents are its match.
 */
class CalendarDiffCallback(
    private val oldList: List<BMTeamCalendarItem>,
    private val newList: List<BMTeamCalendarItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        return when (val new = newList[newItemPosition]) {
            is BMTeamCalendarItem.Month -> old is BMTeamCalendarItem.Month && old.date == new.date
            is BMTeamCalendarItem.WeekDayHeader -> old === new
            is BMTeamCalendarItem.Day -> old is BMTeamCalendarItem.Day && old.day == new.day &&
                old.isDayOfMonth == new.isDayOfMonth
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // The cast to Day relies on DiffUtil asking about contents only after areItemsTheSame
        // returned true, which for a Day requires both items to be Days.
        return old !is BMTeamCalendarItem.Day || old.calendarMatch == (new as BMTeamCalendarItem.Day).calendarMatch
    }
}
