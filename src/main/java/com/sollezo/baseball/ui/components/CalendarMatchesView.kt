/*
 * Shows a five-column grid of calendar days above a paged strip of match previews, and keeps both
 * on the same position. setItems gives the same list to both adapters, so day index i and page
 * index i describe the same entry. Tapping a day scrolls the pager. Every page change, whether by
 * swipe or by code, is passed back to the day adapter through pageChangeCallback, so the pager
 * drives which day is highlighted. Colors, fonts and the shortcut flag are read once from XML
 * attributes in init.
 */
package com.sollezo.baseball.ui.components

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sollezo.baseball.R
import com.sollezo.baseball.models.BMCalendarMatchInfo
import com.sollezo.baseball.models.MatchesPreviewAdapterItem
import com.sollezo.baseball.ui.calendar.BMBaseballCalendarDayAdapter
import com.sollezo.baseball.ui.calendar.BMBaseballCalendarPreviewAdapter
import com.sollezo.core.extensions.dp_i
import java.util.Date

class CalendarMatchesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val rvDays = RecyclerView(context).apply {
        id = ViewCompat.generateViewId()
        layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutManager = GridLayoutManager(context, 5, LinearLayoutManager.VERTICAL, false)
        overScrollMode = View.OVER_SCROLL_NEVER
    }
    private val vpGameContent = ViewPager2(context).apply {
        id = ViewCompat.generateViewId()
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The tapped value is used as a page index; the day highlight only follows once the pager
     * reports the new page through pageChangeCallback.
     */
    private val daysAdapter = BMBaseballCalendarDayAdapter {
        vpGameContent.setCurrentItem(it.toInt(), true)
    }
    private val matchesPreviewAdapter = BMBaseballCalendarPreviewAdapter()
    /**
     * Without this callback a swipe would move the previews while the previously selected day
     * stayed highlighted.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            daysAdapter.setSelected(position)
        }
    }

    private val dayBackgroundColor: Int
    private val selectedDayBackgroundColor: Int
    private val textColor: Int
    private val selectedTextColor: Int
    private val regularFont: Typeface
    private val boldFont: Typeface
    private val showCalendarShortcut: Boolean

    init {
        // Default size for a view built in code; params supplied at inflation or by an explicit
        // addView replace these.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarMatchesView, 0, 0)
        try {
            dayBackgroundColor = typedArray.getColor(R.styleable.CalendarMatchesView_dayBackgroundColor, Color.WHITE)
            selectedDayBackgroundColor = typedArray.getColor(R.styleable.CalendarMatchesView_selectedDayBackgroundColor, Color.BLACK)
            textColor = typedArray.getColor(R.styleable.CalendarMatchesView_textColor, Color.BLACK)
            selectedTextColor = typedArray.getColor(R.styleable.CalendarMatchesView_selectedTextColor, Color.BLACK)
            // The !! makes construction throw if getFont returns null for the chosen font
            // resource.
            regularFont = ResourcesCompat.getFont(context, typedArray.getResourceId(R.styleable.CalendarMatchesView_regularFont, R.font.inter_regular))!!
            boldFont = ResourcesCompat.getFont(context, typedArray.getResourceId(R.styleable.CalendarMatchesView_boldFont, R.font.inter_bold))!!
            // This flag is not applied here; it is passed to the day adapter on every setItems
            // call.
            showCalendarShortcut = typedArray.getBoolean(R.styleable.CalendarMatchesView_showCalendarShortcut, false)
        } finally {
            typedArray.recycle()
        }

        addView(rvDays)
        addView(vpGameContent)

        // Pins the day grid to the top and both sides of this view, and stacks the pager directly
        // below it at full width.
        val set = ConstraintSet().apply {
            clone(this)
            connect(rvDays.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(rvDays.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(rvDays.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            // Asks for a width five times the height, matching the five grid columns.
            setDimensionRatio(rvDays.id, "5:1")

            connect(vpGameContent.id, ConstraintSet.TOP, rvDays.id, ConstraintSet.BOTTOM)
            connect(vpGameContent.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(vpGameContent.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            // Fixes the pager's height from dp_i(120f), replacing the MATCH_PARENT height set in
            // its layout params.
            constrainHeight(vpGameContent.id, this@CalendarMatchesView.dp_i(120f))
            applyTo(this@CalendarMatchesView)
        }

        rvDays.adapter = daysAdapter
        vpGameContent.adapter = matchesPreviewAdapter
        vpGameContent.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Each entry becomes one preview page. A game whose abstractGameCode is L or F becomes a
     * Linescore page, any other present game becomes an MLBMatchPreview, and an entry with no game
     * becomes a CalendarMatchPreview of its calendarMatch. Afterwards it selects the last entry
     * dated before now, or, if there is none, the first entry dated after now. If no entry is
     * dated, the selection is left unchanged.
     */
    fun setItems(calendarItems: List<BMCalendarMatchInfo>) {
        daysAdapter.setItems(calendarItems, showCalendarShortcut)
        matchesPreviewAdapter.setItems(calendarItems.map {
            when (it.game?.status?.abstractGameCode) {
                "L", "F" -> MatchesPreviewAdapterItem.Linescore(it.game)
                else -> if (it.game != null) {
                    MatchesPreviewAdapterItem.MLBMatchPreview(it.game)
                } else {
                    MatchesPreviewAdapterItem.CalendarMatchPreview(it.calendarMatch)
                }
            }

        })

        val today = Date()
        // Dates are in seconds; items without a date never match
        val index = calendarItems.indexOfLast { item -> item.calendarMatch.date?.let { Date(it * 1000).before(today) } ?: false }
        // Example: dates [past, past, future] give index 1; dates [future, future] give -1 from
        // indexOfLast and then 0 from indexOfFirst.
        val finalIndex = if (index == -1) calendarItems.indexOfFirst { item -> item.calendarMatch.date?.let { Date(it * 1000).after(today) } ?: false } else index
        if (finalIndex != -1) setSelected(finalIndex)
    }

    /**
     * Jumps to the page without animation. If the page actually changes, onPageSelected repeats
     * this same daysAdapter.setSelected call with the same position.
     */
    private fun setSelected(position: Int) {
        daysAdapter.setSelected(position)
        vpGameContent.setCurrentItem(position, false)
    }
}
