package com.sollezo.teams.ui.calendar

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.teams.models.BMTeamCalendarItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Namespace for ViewHolders used in Teams Part.
 */
sealed class BMTeamCalendarHolder {
    /**
     * Represents viewHolder for a month item.
     */
    abstract class MonthHolder(v: View) : RecyclerView.ViewHolder(v) {
        abstract val tvMonth: TextView

        /**
         * Binds [BMTeamCalendarItem.Month] value to tvMonth.
         */
        @SuppressLint("SetTextI18n")
        open fun bind(item: BMTeamCalendarItem.Month) {
            // The first letter is upper-cased because locales such as Spanish format month names
            // in lower case.
            tvMonth.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                .format(item.date)
                .capitalize()
        }
    }

    /**
     * Represents viewHolder for a WeekDayHeader item.
     */
    abstract class WeekDayHeaderHolder(v: View) : RecyclerView.ViewHolder(v) {
        abstract val tvWeekDay: TextView

        /**
         * Binds [BMTeamCalendarItem.WeekDayHeader] value to tvWeekDay.
         */
        open fun bind(item: BMTeamCalendarItem.WeekDayHeader) {
            tvWeekDay.text = item.weekDay
        }
    }

    /**
     * Represents viewHolder for a day item.
     * DayHolder view includes a date and an icon for special dates.
     */
    abstract class DayHolder(v: View) : RecyclerView.ViewHolder(v) {
        abstract val tvDay: TextView
        /**
         * Optional views; a layout without them is skipped through the safe calls.
         */
        abstract val tvTeam: TextView?
        abstract val tvInfo: TextView?
        abstract val ivSpecialDate: ImageView?

        /**
         * To know if exists a visible day in a month with a match.
         */
        protected fun dayOfMonthHasMatch(item: BMTeamCalendarItem.Day) =
            item.let { it.isDayOfMonth && it.calendarMatch != null }

        /**
         * To know if the match is local or not.
         */
        protected fun isLocal(item: BMTeamCalendarItem.Day) = (item.calendarMatch?.isLocal ?: 0) > 0

        /**
         * To know if the match is important or not.
         */
        protected fun isImportant(item: BMTeamCalendarItem.Day) = (item.calendarMatch?.isImportant ?: 0) > 0

        /**
         * Binds [BMTeamCalendarItem.Day] value to day, team and info views.
         * The day can contain a match or no data at all.
         * If the day is a special one or not.
         */
        @SuppressLint("SetTextI18n")
        open fun bind(item: BMTeamCalendarItem.Day) {
            item.let {
                tvDay.text = SimpleDateFormat("d", Locale.getDefault()).format(it.day.time)
                // Days outside the shown month stay in the grid but are dimmed to 30% opacity.
                itemView.alpha = if (it.isDayOfMonth) 1f else 0.3f
                if (dayOfMonthHasMatch(it)) {
                    val isLocal = isLocal(it)
                    val hasRewards = isImportant(it)
                    // The special-date icon needs both a local and an important match, the same
                    // rule the fragment uses for the reward icon.
                    ivSpecialDate?.isInvisible = !(isLocal && hasRewards)
                    val textColor =
                        ContextCompat.getColor(itemView.context, if (isLocal) android.R.color.white else android.R.color.black)
                    tvDay.setTextColor(textColor)
                    tvTeam?.setTextColor(textColor)
                    tvInfo?.setTextColor(textColor)
                    // The cell names the opponent: the away team on local days, the home team
                    // otherwise.
                    tvTeam?.text =
                        if (isLocal) it.calendarMatch?.awayTeamShortName ?: "" else it.calendarMatch?.homeTeamShortName ?: ""
                    // date is in seconds; multiplying by 1000 gives the milliseconds Date expects.
                    tvInfo?.text = it.calendarMatch?.date?.let { date ->
                        SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(date * 1000))
                    } ?: ""
                } else {
                    // Holders are reused, so every view a match day changes is reset here;
                    // otherwise colours, text and the icon from an earlier day would remain.
                    val textColor =
                        ContextCompat.getColor(itemView.context, android.R.color.black)
                    tvDay.setTextColor(textColor)
                    tvTeam?.setTextColor(textColor)
                    tvInfo?.setTextColor(textColor)
                    tvTeam?.text = ""
                    tvInfo?.text = ""
                    ivSpecialDate?.isInvisible = true
                }
            }
        }
    }
}
