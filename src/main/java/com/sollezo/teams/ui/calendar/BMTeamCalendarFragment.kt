/*
 * Shows a team's matches as a scrollable month grid and, when a day is tapped, fills a detail
 * panel with that day's match. After the view is created, the fragment observes the view model's
 * match list and then asks it to load matches. Each non-empty list is handed to the adapter, which
 * picks the nearest date, and the grid scrolls to that day's month. View binding exists only
 * between onCreateView and onDestroyView.
 */
package com.sollezo.teams.ui.calendar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.isSameDay
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.teams.R
import com.sollezo.teams.databinding.FragmentBmTeamCalendarBinding
import com.sollezo.teams.db.entity.CalendarMatch
import com.sollezo.teams.di.SollezoTeamType
import com.sollezo.teams.models.BMTeamCalendarItem
import com.sollezo.teams.viewmodels.CalendarMatchesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows a calendar with matches of the team.
 */
open class BMTeamCalendarFragment : Fragment() {
    private val calendarMatchesViewModel: CalendarMatchesViewModel by viewModel()
    private val closesActivity: Boolean by argument(ARG_CLOSES_ACTIVITY)
    private val teamType: String by lazy {
        // Falls back to a placeholder when the argument is missing, and that placeholder never
        // equals the football type.
        arguments?.getString(ARG_TEAM_TYPE) ?: "DEFAULT_TEAM_TYPE"
    }

    private var _binding: FragmentBmTeamCalendarBinding? = null
    protected val binding get() = _binding!!
    protected open val calendarAdapter: BMTeamCalendarAdapter = BMTeamCalendarAdapter(this::onCalendarDayClick)

    /**
     * Shows the info of the selected day.
     */
    protected open fun onCalendarDayClick(day: BMTeamCalendarItem.Day) {
        // Requires the tapped day to carry a match, because the non-null assertion throws on a day
        // without one.
        setSelectedInfo(day.calendarMatch!!, day.day)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBmTeamCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back icon is added only when the fragment was created to close its host activity.
        if (closesActivity) {
            binding.toolbar.apply {
                navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
                setNavigationOnClickListener { activity?.onBackPressed() }
            }
        }

        binding.rvCalendar.apply {
            setHasFixedSize(true)
            itemAnimator = null
            adapter = calendarAdapter
        }

        calendarMatchesViewModel.matches.nonNullObserve(viewLifecycleOwner) { matches ->
            if (matches.isNotEmpty()) {
                // The cast requires the layout to give the RecyclerView a GridLayoutManager and
                // throws if it does not.
                val layoutManager = binding.rvCalendar.layoutManager as GridLayoutManager
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // A Month header takes 7 spans, so in a seven-column grid it fills a whole
                        // row while each day or weekday cell takes one column.
                        return if (calendarAdapter.items[position] is BMTeamCalendarItem.Month) {
                            7
                        } else {
                            1
                        }
                    }
                }
                // Matches must be set before the nearest date is chosen, because the scroll
                // position below is read from that selection.
                with(calendarAdapter) {
                    setMatches(matches)
                    setNearestDate()
                }
                layoutManager.scrollToPositionWithOffset(calendarAdapter.getSelectedDayMonthPosition(), 0)
            }
        }
        // The load is requested after the observer is registered, so its result reaches the grid.
        calendarMatchesViewModel.getTeamCalendarMatches()
    }

    @SuppressLint("SetTextI18n")
    private fun setSelectedInfo(match: CalendarMatch, date: Date) {
        with(binding) {
            // Football lists home against away, and every other type lists away against home.
            tvMatch.text = if (teamType == SollezoTeamType.FOOTBALL.toString()) {
                String.format("%s vs %s", match.homeTeamName, match.awayTeamName)
            } else {
                String.format("%s vs %s", match.awayTeamName, match.homeTeamName)
            }
            // This one venue value is shown under a different display name.
            if (match.venue == "Estadio Chevron") {
                tvVenue.text = "Toros Mobil Park"
            } else {
                tvVenue.text = match.venue ?: ""
            }
            // Match times are epoch seconds and are scaled to milliseconds, so 3600 becomes
            // 3600000.
            tvHour.text = match.date?.let {
                SimpleDateFormat("HH:mm 'Hrs'", Locale.getDefault())
                    .format(Date(it * 1000))
            } ?: ""

            tvMatchInfo.text = match.description ?: ""

            // The reward icon shows only when the match is both local and important.
            ivReward.isVisible = (match.isLocal > 0) && (match.isImportant > 0)
            val now = Date()
            val matchInBM = (match.isLocal > 0) && (match.bmId != null)
            // Tickets stay hidden, while keeping their space, unless the match is local, has a
            // bmId and falls today or later; a match yesterday is hidden.
            tvTickets.isInvisible = !(matchInBM && (now.isSameDay(date) || now.before(date)))
            tvTickets.setOnClickListener { }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views once they are destroyed.
        _binding = null
    }

    companion object {
        private const val ARG_CLOSES_ACTIVITY = "CLOSES_ACTIVITY"
        private const val ARG_TEAM_TYPE = "TEAM_TYPE"

        /**
         * Creates a new BMTeamCalendarFragment instance.
         */
        fun newInstance(closesActivity: Boolean = false, teamType: String): BMTeamCalendarFragment {
            return BMTeamCalendarFragment().withArguments(
                ARG_CLOSES_ACTIVITY to closesActivity,
                ARG_TEAM_TYPE to teamType
            )
        }
    }
}
