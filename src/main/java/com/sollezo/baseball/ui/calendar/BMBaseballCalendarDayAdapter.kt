/*
 * Lists calendar matches as day cells in a RecyclerView, optionally followed by one shortcut cell
 * that opens the team calendar screen. setItems replaces the whole list and rebinds everything,
 * while setSelected tracks one selected position and rebinds only the old and new cells. Day cells
 * read selectedIndex and items while binding to choose colors, font and divider visibility, so
 * selection must go through setSelected for cells to restyle. A tap on a day only reports its
 * position to onDaySelected; the adapter does not select it by itself.
 */
package com.sollezo.baseball.ui.calendar

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.baseball.databinding.ItemCalendarMatchesDayBinding
import com.sollezo.baseball.databinding.ItemCalendarMatchesShortcutBinding
import com.sollezo.baseball.models.BMCalendarMatchInfo
import com.sollezo.baseball.models.DaysAdapterItem
import com.sollezo.teams.R
import com.sollezo.teams.db.entity.CalendarMatch
import com.sollezo.teams.ui.calendar.BMTeamCalendarActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class BMBaseballCalendarDayAdapter(val onDaySelected: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Day entries in the order given, plus at most one trailing CalendarShortcut; these positions
     * are the ones passed to onDaySelected.
     */
    private val items = mutableListOf<DaysAdapterItem>()
    /**
     * Null means nothing is selected; setItems leaves this value unchanged.
     */
    open var selectedIndex: Int? = null
    /**
     * Each info becomes a Day of its calendarMatch, and the shortcut goes last only when
     * requested, so 3 matches with the shortcut give 4 items.
     */
    fun setItems(calendarItems: List<BMCalendarMatchInfo>, showCalendarShortcut: Boolean) {
        items.clear()
        val dayItems = calendarItems.map { info -> DaysAdapterItem.Day(info.calendarMatch) }
        items.addAll(dayItems)
        if (showCalendarShortcut) {
            items.add(DaysAdapterItem.CalendarShortcut)
        }
        notifyDataSetChanged()
    }

    // View type 1 is a day cell; anything else is the calendar shortcut
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is DaysAdapterItem.Day) {
            1
        } else {
            // The base adapter returns 0, so the shortcut uses view type 0.
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val binding = ItemCalendarMatchesDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DayHolder(binding)
        }
        val binding = ItemCalendarMatchesShortcutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CalendarShortcutHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Shortcut cells have nothing to bind; their click handler is set once in the holder's
        // init.
        if (item is DaysAdapterItem.Day) {
            (holder as DayHolder).bind(item.match)
        }
    }

    /**
     * A repeat of the current position does nothing; otherwise the previous cell is rebound to
     * clear its highlight and the new one to apply it, e.g. moving from 2 to 5 notifies 2 then 5.
     */
    fun setSelected(position: Int) {
        if (selectedIndex == null || position != selectedIndex) {
            val previousIndex: Int? = selectedIndex
            selectedIndex = position
            if (previousIndex != null) {
                notifyItemChanged(previousIndex)
            }
            notifyItemChanged(position)
        }
    }

    /**
     * Colors and fonts are resolved once per holder, so bind only chooses between the prepared
     * values.
     */
    open inner class DayHolder(val binding: ItemCalendarMatchesDayBinding) : RecyclerView.ViewHolder(binding.root) {
        private val dayBackgroundColor: Int =
            ContextCompat.getColor(itemView.context, com.sollezo.baseball.R.color.calendarBackground)
        private val selectedDayBackgroundColor: Int = Color.WHITE
        private val normalTextColor: Int =
            ContextCompat.getColor(itemView.context, com.sollezo.baseball.R.color.baseball_secondaryText)
        private val selectedTextColor: Int
        private val fontRegular: Typeface
        private val fontBold: Typeface

        init {
            // The position is read at click time, so it follows where the holder currently sits.
            itemView.setOnClickListener { onDaySelected(getAdapterPosition()) }
            // The theme may override the selected text color and both fonts; each falls back to a
            // default when the theme leaves it unset.
            val array =
                itemView.context.theme.obtainStyledAttributes(R.styleable.SollezoCoreStyleAttributes)
            selectedTextColor = array.getColor(
                R.styleable.SollezoCoreStyleAttributes_bm_primary_color,
                ContextCompat.getColor(itemView.context, R.color.bm_colorPrimary)
            )
            // The !! makes a missing font fail when the holder is created rather than during
            // binding.
            fontRegular = ResourcesCompat.getFont(
                itemView.context,
                array.getResourceId(
                    R.styleable.SollezoCoreStyleAttributes_bm_font_regular,
                    R.font.inter_regular
                )
            )!!
            fontBold = ResourcesCompat.getFont(
                itemView.context,
                array.getResourceId(
                    R.styleable.SollezoCoreStyleAttributes_bm_font_bold,
                    R.font.inter_bold
                )
            )!!
            // Recycling must come after every read from the array.
            array.recycle()
        }

        open fun bind(match: CalendarMatch) {
            // The match date is stored in seconds
            val date = Date((match.date ?: 0L) * 1000)
            binding.tvDayOfWeek.setText(SimpleDateFormat("EEE", Locale.getDefault()).format(date))
            binding.tvDayOfMonth.setText(SimpleDateFormat("dd", Locale.getDefault()).format(date))
            // When isLocal is above 0 the away team's name is shown; otherwise "@" plus the home
            // team's name, both uppercased with Locale.ROOT.
            binding.tvMatch.setText(
                if (match.isLocal > 0) match.awayTeamShortName?.uppercase(Locale.ROOT) else (("@" +
                    match.homeTeamShortName?.uppercase(Locale.ROOT)))
            )
            binding.tvMatchInfo.setText(SimpleDateFormat("HH:mm", Locale.getDefault()).format(date))
            // Selection is decided from the current position, so the rebind triggered by
            // setSelected is what restyles the cell.
            val isSelected = selectedIndex != null && selectedIndex == getAdapterPosition()
            val backgroundColor =
                if (isSelected) selectedDayBackgroundColor else dayBackgroundColor
            val textColor = if (isSelected) selectedTextColor else normalTextColor
            val font = if (isSelected) fontBold else fontRegular
            binding.tvDayOfWeek.setTextColor(textColor)
            binding.tvDayOfMonth.setTextColor(textColor)
            binding.tvMatch.setTextColor(textColor)
            binding.tvMatch.setTypeface(font)
            binding.tvMatchInfo.setTextColor(textColor)
            binding.guideView.setBackgroundColor(backgroundColor)
            // Only the last entry in items hides its divider; when the shortcut is present, that
            // is the shortcut, so every day cell keeps its divider.
            binding.divider.setVisibility(if (getAdapterPosition() == items.lastIndex) View.GONE else View.VISIBLE)
        }
    }

    inner class CalendarShortcutHolder(private val binding: ItemCalendarMatchesShortcutBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            // Opens the team calendar activity from the clicked view's context without calling
            // onDaySelected.
            binding.getRoot().setOnClickListener { v ->
                v.context.startActivity(Intent(v.context, BMTeamCalendarActivity::class.java))
            }
        }
    }
}
