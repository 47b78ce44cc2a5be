package com.sollezo.teams.ui.calendar

import androidx.recyclerview.widget.DiffUtil
import com.sollezo.teams.models.BMTeamCalendarItem

/** Compares two calendar lists: a row stays the same row when it is the same month, week day or day. */
class CalendarDiffCallback(
    private val oldList: List<BMTeamCalendarItem>,
    private val newList: List<BMTeamCalendarItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when {
            old is BMTeamCalendarItem.Month && new is BMTeamCalendarItem.Month -> old.date == new.date
            old is BMTeamCalendarItem.WeekDayHeader && new is BMTeamCalendarItem.WeekDayHeader -> old.weekDay == new.weekDay
            old is BMTeamCalendarItem.Day && new is BMTeamCalendarItem.Day -> old.day == new.day
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old !is BMTeamCalendarItem.Day || new !is BMTeamCalendarItem.Day ||
            (old.isDayOfMonth == new.isDayOfMonth && old.calendarMatch == new.calendarMatch)
    }
}
