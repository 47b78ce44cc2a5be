/*
 * Shows a league's standings table in a RecyclerView, under a toolbar that can open a leagues
 * screen and, in subclasses, go back out of the activity. The seasons list from the
 * activity-shared leagues view model drives the flow: once it is non-empty, the fragment observes
 * the selected league. For that league it picks a season and asks the fragment-scoped standings
 * view model to load rows. Those rows come back through the standings items stream and replace the
 * adapter's contents. The binding exists only between onCreateView and onDestroyView, and every
 * observer uses the view lifecycle so it stops with the view.
 */
package com.sollezo.baseball.ui.standings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.sollezo.baseball.R
import com.sollezo.baseball.databinding.FragmentBmBaseballStandingsBinding
import com.sollezo.baseball.repositories.LeagueItem
import com.sollezo.baseball.ui.leagues.LeaguesActivity
import com.sollezo.baseball.viewmodels.LeaguesViewModel
import com.sollezo.baseball.viewmodels.StandingsViewModel
import com.sollezo.core.extensions.nonNullObserve
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class BMBaseballStandingsFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = BMBaseballStandingsFragment()
    }

    private var _binding: FragmentBmBaseballStandingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; every use here sits inside view
     * callbacks or observers bound to the view lifecycle.
     */
    private val binding get() = _binding!!
    /**
     * Subclasses override this to true to get a back arrow that hands the press to the activity's
     * back handling.
     */
    protected open val closesActivity: Boolean = false

    /**
     * Open so subclasses can supply their own adapter; it is created once per fragment instance
     * and reattached to each new RecyclerView the fragment inflates.
     */
    protected open val standingAdapter by lazy {
        BMBaseballStandingAdapter()
    }
    /**
     * Koin scopes this one to the host activity, so the league selection is shared with other
     * screens of that activity, while the standings view model belongs to this fragment alone.
     */
    private val leaguesViewModel by sharedViewModel<LeaguesViewModel>()
    private val standingsViewModel by viewModel<StandingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBmBaseballStandingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (closesActivity) {
            binding.toolbar.apply {
                navigationIcon =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
                setNavigationOnClickListener {
                    activity?.onBackPressed()
                }
            }
        }

        binding.rvStandings.adapter = standingAdapter
        // The toolbar gets an item for switching leagues only when more than one league exists.
        leaguesViewModel.leagues.nonNullObserve(viewLifecycleOwner) { leagues ->
            if (leagues.size > 1) {
                binding.toolbar.menu.add(0, 0, 0, getString(R.string.leagues)).apply {
                    val dropDownIcon = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_drop_down
                    )?.run {
                        // Reads the tint from the current theme and falls back to the accent color
                        // when the attribute is unset; the typed array must be recycled after
                        // reading, and run yields the tinted drawable itself, or null when the
                        // drawable is missing.
                        val typedArray =
                            requireContext().theme.obtainStyledAttributes(R.styleable.SollezoCoreStyleAttributes)

                        DrawableCompat.setTint(
                            this,
                            typedArray.getColor(
                                R.styleable.SollezoCoreStyleAttributes_bm_toolbar_navigation_icon_tint,
                                ContextCompat.getColor(requireContext(), R.color.bm_colorAccent)
                            )
                        )
                        typedArray.recycle()
                        this
                    }


                    icon = dropDownIcon
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    // Returning true marks the click as handled.
                    setOnMenuItemClickListener {
                        startActivity(Intent(requireContext(), LeaguesActivity::class.java))
                        true
                    }
                }
            }
        }

        leaguesViewModel.leagueSeasons.nonNullObserve(viewLifecycleOwner) { seasons ->
            if (seasons.isNotEmpty()) {
                // Without clearing first, each new seasons value would add one more league
                // observer, and every league change would request standings once per earlier
                // value; clearing keeps a single observer that works from the latest seasons list.
                leaguesViewModel.league.removeObservers(viewLifecycleOwner)
                leaguesViewModel.league
                    .nonNullObserve(viewLifecycleOwner) { selectedLeague ->
                        binding.tvLeague.text = selectedLeague.name
                        // A league whose short name is LMP loads standings without a season id;
                        // every other league needs a season chosen from the list.
                        if (selectedLeague.shortName != "LMP") {
                            // Pick the season whose date range contains today, else the last one
                            seasons.filter { it.seasonStartDate != null && it.seasonEndDate != null }
                                .find {
                                    // Suppose today falls inside neither season's range, for
                                    // example between two seasons. Then find returns null and the
                                    // fallback takes seasons.last(), whatever its dates are, even
                                    // a season that the filter dropped for lacking dates.
                                    val currentDate = Date()

                                    val startDate =
                                        SimpleDateFormat(
                                            "yyyy-MM-dd",
                                            Locale.getDefault()
                                        ).parse(it.seasonStartDate!!)

                                    // The end date goes into a Calendar so its time fields can be
                                    // moved from midnight to 23:59:59, so that a check run during
                                    // the season's final day still counts as inside the range.
                                    val endDate = Calendar.getInstance()
                                    SimpleDateFormat(
                                        "yyyy-MM-dd",
                                        Locale.getDefault()
                                    ).parse(it.seasonEndDate!!)?.also { withDate ->
                                        endDate.time = withDate

                                        endDate.set(Calendar.HOUR, 23)
                                        endDate.set(Calendar.MINUTE, 59)
                                        endDate.set(Calendar.SECOND, 59)
                                    }
                                    currentDate.after(startDate) && currentDate.before(endDate.time)
                                }?.let { season ->
                                    getMLBStandings(selectedLeague, season.seasonId)
                                } ?: getMLBStandings(
                                selectedLeague,
                                seasons.last().seasonId
                            )
                        } else {
                            getLMPStandings()
                        }
                    }
            }
        }

        // Each new list of rows replaces the adapter's whole contents.
        standingsViewModel.items.nonNullObserve(viewLifecycleOwner) {
            standingAdapter.items = it
        }
    }

    private fun getLMPStandings() {
        standingsViewModel.getLMPStandings()
    }

    private fun getMLBStandings(selectedLeague: LeagueItem, seasonId: String) {
        standingsViewModel.getStandings(selectedLeague, seasonId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so a destroyed view hierarchy is not held while the fragment itself
        // lives on, such as on the back stack.
        _binding = null
    }
}
