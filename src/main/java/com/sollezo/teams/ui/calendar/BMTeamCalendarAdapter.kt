/*
 * Turns a list of CalendarMatch records into one flat list of month titles, weekday header cells
 * and day cells, and tracks which day is selected. setMatches rebuilds the whole list month by
 * month. It pads each month with days from the neighbouring months to complete its first and last
 * week, dispatches a DiffUtil update and clears the selection. setNearestDate and clicks on a day
 * holder both go through selectDay, which stores the selected position, redraws the old and new
 * cells and reports the day to onCalendarDayClick. Positions change on every rebuild, so
 * setNearestDate belongs after setMatches.
 */
package com.sollezo.teams.ui.calendar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.sollezo.core.extensions.isSameDay
import com.sollezo.teams.R
import com.sollezo.teams.databinding.ItemBmTeamCalendarDayBinding
import com.sollezo.teams.databinding.ItemBmTeamCalendarMonthBinding
import com.sollezo.teams.databinding.ItemBmTeamCalendarWeekDayHeaderBinding
import com.sollezo.teams.db.entity.CalendarMatch
import com.sollezo.teams.models.BMTeamCalendarItem

import java.util.Calendar
import java.util.Date

import org.koin.core.component.KoinComponent

open class BMTeamCalendarAdapter(
    private val onCalendarDayClick: (BMTeamCalendarItem.Day) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Adapter position of the selected Day, or null. Only selectDay sets a value, and only for a
     * day of the month that has a match, which lets getSelectedDayMonthPosition cast it to Day.
     */
    protected var selectedCalendarItem: Int? = null
    private val mutableItems = mutableListOf<BMTeamCalendarItem>()
    /**
     * Returns the backing list itself, not a copy, so readers see every later change setMatches
     * makes.
     */
    val items: List<BMTeamCalendarItem>
        get() = mutableItems

    /**
     * These numbers must match the cases in onCreateViewHolder, and the casts in onBindViewHolder
     * rely on that pairing.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is BMTeamCalendarItem.Month -> 0
            is BMTeamCalendarItem.WeekDayHeader -> 1
            is BMTeamCalendarItem.Day -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                MonthHolder(
                    ItemBmTeamCalendarMonthBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            1 -> {
                WeekDayHeaderHolder(
                    ItemBmTeamCalendarWeekDayHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            2 -> {
                DayHolder(
                    ItemBmTeamCalendarDayBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> error("View type not implemented")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is BMTeamCalendarItem.Month -> (holder as MonthHolder).bind(item)
            is BMTeamCalendarItem.WeekDayHeader -> (holder as WeekDayHeaderHolder).bind(item)
            is BMTeamCalendarItem.Day -> (holder as DayHolder).bind(item)
        }
    }

    override fun getItemCount() = items.size

    /**
     * The range runs from the month of the first element to the month of the last, so matches must
     * be sorted by date ascending. Dates are in seconds, and a null date counts as 0, the Unix
     * epoch.
     */
    fun setMatches(matches: List<CalendarMatch>) {
        // The snapshot is taken before clearing, because mutableItems changes in place and
        // DiffUtil needs the old contents.
        val oldItems = mutableItems.toList()
        mutableItems.clear()
        // Old positions mean nothing in the rebuilt list.
        selectedCalendarItem = null
        if (matches.isNotEmpty()) {
            // Keys are Calendars set to local midnight, and lookups with currentCal match them
            // because both come from Calendar.getInstance with equal settings and time. Two
            // matches on the same day keep only the later one in the list.
            val matchMap = mutableMapOf<Calendar, CalendarMatch>().apply {
                matches.forEach { match ->
                    put(
                        Calendar.getInstance()
                            .apply {
                                timeInMillis = (match.date ?: 0) * 1000
                                set(Calendar.HOUR_OF_DAY, 0)
                                set(Calendar.MINUTE, 0)
                                set(Calendar.SECOND, 0)
                                set(Calendar.MILLISECOND, 0)
                            },
                        match
                    )
                }
            }

            val minCal = Calendar.getInstance().apply {
                timeInMillis = (matches.first().date ?: 0) * 1000
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // Ends at midnight on the first day of the month after the last match, so the loop
            // stops after that month's last day. For a last match on 15 March it becomes 1 April
            // 00:00.
            val maxCal = Calendar.getInstance().apply {
                timeInMillis = (matches.last().date ?: 0) * 1000
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // This is the same object as minCal, and the loop advances it one day at a time.
            val currentCal = minCal

            while (currentCal.before(maxCal)) {
                if (currentCal.get(Calendar.DAY_OF_MONTH) == 1) {
                    mutableItems.add(BMTeamCalendarItem.Month(currentCal.time))
                    mutableItems.addAll(WEEK_DAYS)
                    // When the 1st is not a Sunday, days from the previous month fill the week row
                    // up to it.
                    if (currentCal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        val daysBeforeCal = Calendar.getInstance().also {
                            it.firstDayOfWeek = Calendar.SUNDAY
                            it.time = currentCal.time
                            // With Sunday as the first day of the week, setting DAY_OF_WEEK to
                            // Sunday moves back within the same week. If the 1st is a Wednesday,
                            // the loop adds the Sunday, Monday and Tuesday before it as filler
                            // days built with false.
                            it.set(Calendar.DAY_OF_WEEK, it.firstDayOfWeek)
                        }

                        // Start: fill gaps
                        while (daysBeforeCal.before(currentCal)) {
                            mutableItems.add(BMTeamCalendarItem.Day(daysBeforeCal.time, false))
                            daysBeforeCal.add(Calendar.DAY_OF_MONTH, 1)
                        }
                    }
                }

                // Real days of the month carry the match found for that midnight, or null.
                mutableItems.add(
                    BMTeamCalendarItem.Day(
                        currentCal.time,
                        calendarMatch = matchMap[currentCal]
                    )
                )

                // End: fill gaps
                if (currentCal.get(Calendar.DAY_OF_MONTH) ==
                    currentCal.getActualMaximum(Calendar.DAY_OF_MONTH) &&
                    currentCal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY
                ) {
                    // After a month's last day that is not a Saturday, days of the next month
                    // complete the row. If the 31st is a Tuesday, Wednesday to Saturday are added.
                    val daysAfterCal = Calendar.getInstance().also {
                        it.time = currentCal.time
                        it.add(Calendar.DAY_OF_MONTH, 1)
                    }

                    // Saturday of the current Sunday-started week plus one day gives the exclusive
                    // end, which is the following Sunday.
                    val daysAfterEnd = Calendar.getInstance().also {
                        it.firstDayOfWeek = Calendar.SUNDAY
                        it.time = currentCal.time
                        it.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
                        it.add(Calendar.DAY_OF_MONTH, 1)
                    }

                    while (daysAfterCal.before(daysAfterEnd)) {
                        mutableItems.add(BMTeamCalendarItem.Day(daysAfterCal.time, false))
                        daysAfterCal.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }

                currentCal.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        // With an empty matches list the new list is empty and the diff removes every old item.
        notifyChanges(oldItems, mutableItems)
    }

    private fun notifyChanges(
        oldList: List<BMTeamCalendarItem>,
        newList: List<BMTeamCalendarItem>
    ) {
        DiffUtil.calculateDiff(CalendarDiffCallback(oldList, newList))
            .dispatchUpdatesTo(this)
    }

    /**
     * Selects the first day whose match falls today or later, or else the last day whose match is
     * before now. If neither exists, selectDay receives -1 and does nothing.
     */
    fun setNearestDate() {
        val today = Date()
        var selectedDayPosition = items.indexOfFirst { currentItem ->
            if (currentItem !is BMTeamCalendarItem.Day) return@indexOfFirst false
            // Days without a match get the epoch date, which is before today and not the same day,
            // so they never qualify here.
            val dayDate = Date(currentItem.calendarMatch?.date?.times(1000) ?: 0)
            dayDate.isSameDay(today) || dayDate.after(today)
        }

        if (selectedDayPosition == -1) {
            selectedDayPosition =
                items
                    .listIterator(items.size)
                    .run {
                        while (hasPrevious()) {
                            // Walking back from the end, nextIndex right after previous is the
                            // index of the item just returned. For example, it gives 40 when
                            // previous returns the item at 40.
                            previous()
                                .takeIf { previousItem ->
                                    when (previousItem) {
                                        is BMTeamCalendarItem.Month -> false
                                        is BMTeamCalendarItem.WeekDayHeader -> false
                                        is BMTeamCalendarItem.Day -> previousItem.calendarMatch?.date
                                            ?.let { Date(it * 1000).before(today) } ?: false
                                    }
                                }
                                .also { if (it != null) return@run nextIndex() }
                        }
                        -1
                    }
        }

        selectDay(selectedDayPosition)
    }

    /**
     * Returns the index of the Month item for the selected day's month, or for the current month
     * when nothing is selected. It returns -1 if the list has no such month.
     */
    fun getSelectedDayMonthPosition(): Int {
        return items.indexOfFirst { currentItem ->
            val calendar = Calendar.getInstance().apply {
                // Month items hold the 1st of their month at midnight, and this Calendar is moved
                // to the 1st of the selected day's month.
                selectedCalendarItem?.let { time = (items[it] as BMTeamCalendarItem.Day).day }
                set(Calendar.DAY_OF_MONTH, 1)
            }
            when (currentItem) {
                is BMTeamCalendarItem.Month -> currentItem.date.isSameDay(calendar.time)
                else -> false
            }
        }
    }

    /**
     * Ignores out-of-range positions (including -1 and NO_POSITION), non-Day items, filler days
     * and days without a match.
     */
    protected fun selectDay(position: Int) {
        val dayItem = (items.getOrNull(position) as? BMTeamCalendarItem.Day)
            ?: return

        if (!dayItem.isDayOfMonth || dayItem.calendarMatch == null) {
            return
        }

        // Both old and new positions are rebound so the accent stroke moves. Reselecting the same
        // day still notifies and calls onCalendarDayClick.
        val currentSelectedPosition = selectedCalendarItem
        selectedCalendarItem = position
        currentSelectedPosition?.let(::notifyItemChanged)
        notifyItemChanged(position)
        onCalendarDayClick(dayItem)
    }

    inner class MonthHolder(private val binding: ItemBmTeamCalendarMonthBinding) :
        BMTeamCalendarHolder.MonthHolder(binding.root) {
        override val tvMonth = binding.tvMonth
    }

    inner class WeekDayHeaderHolder(private val binding: ItemBmTeamCalendarWeekDayHeaderBinding) :
        BMTeamCalendarHolder.WeekDayHeaderHolder(binding.root) {
        override val tvWeekDay = binding.tvWeekDay
    }

    inner class DayHolder(private val binding: ItemBmTeamCalendarDayBinding) :
        BMTeamCalendarHolder.DayHolder(binding.root) {

        override val tvDay = binding.tvDay
        override val ivSpecialDate = binding.ivSpecialDate
        override val tvTeam = binding.tvTeam
        override val tvInfo = binding.tvInfo

        init {
            // adapterPosition can be NO_POSITION, which is -1, and selectDay drops it through
            // getOrNull.
            binding.root.setOnClickListener { selectDay(adapterPosition) }
        }

        override fun bind(item: BMTeamCalendarItem.Day) {
            super.bind(item)
            // Sizes in dp are converted to pixels and truncated. With density 2.75 the match
            // stroke is 2 × 2.75 = 5.5, so 5 px.
            val density = binding.root.context.resources.displayMetrics.density
            if (dayOfMonthHasMatch(item)) {
                val matchColor = ContextCompat.getColor(
                    binding.root.context,
                    if (isLocal(item)) R.color.bm_colorPrimary
                    else R.color.bm_disabled
                )
                binding.cardContainer.setCardBackgroundColor(matchColor)
                binding.cardContainer.setContentPadding(0, 0, 0, 0)
                binding.cardContainer.strokeWidth = (2 * density).toInt()
                // Only the selected position gets the accent colour, and the other match cells
                // keep a transparent stroke of the same width.
                binding.cardContainer.strokeColor = ContextCompat.getColor(
                    binding.root.context,
                    if (adapterPosition == selectedCalendarItem) R.color.bm_colorAccent
                    else android.R.color.transparent
                )
            } else {
                // Each branch sets all four card properties because a recycled holder may still
                // carry the other branch's values.
                binding.cardContainer.setCardBackgroundColor(Color.WHITE)
                binding.cardContainer.setContentPadding(0, 0, 0, 0)
                binding.cardContainer.strokeWidth = (1 * density).toInt()
                binding.cardContainer.strokeColor = ContextCompat.getColor(
                    binding.root.context,
                    R.color.bm_dividerColor
                )
            }
        }
    }

    companion object {
        /**
         * These seven entries follow every Month item, one per column of the Sunday-to-Saturday
         * rows that the filler days complete.
         */
        val WEEK_DAYS = listOf(
            BMTeamCalendarItem.WeekDayHeader("D"),
            BMTeamCalendarItem.WeekDayHeader("L"),
            BMTeamCalendarItem.WeekDayHeader("M"),
            BMTeamCalendarItem.WeekDayHeader("M"),
            BMTeamCalendarItem.WeekDayHeader("J"),
            BMTeamCalendarItem.WeekDayHeader("V"),
            BMTeamCalendarItem.WeekDayHeader("S")
        )
    }
}
