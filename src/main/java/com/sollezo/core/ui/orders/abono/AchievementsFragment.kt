/*
 * Shows a seat's season-pass achievements as one of two views: a star ranking (position and stars)
 * or an attendance ranking (ranking and attendance), each with a list of ranking logs. onCreate
 * reads the values that newInstance put in the arguments. onViewCreated first reuses data already
 * held in the activity-shared view model; if there is none, it asks the view model for it by order
 * and seat ID, and the callback hides the loading view and fills the labels. Both display methods
 * write into the same two label/value pairs and the same list. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.sollezo.core.ui.orders.abono

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentAchievementsBinding
import com.sollezo.core.datasources.RankingLog
import com.sollezo.core.models.UserEvents
import com.sollezo.core.ui.orders.abono.recyclerviews.ActivityStarsAdapter
import com.sollezo.core.viewmodels.SeassonPassViewModel
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AchievementsFragment : Fragment() {

  /**
   * sharedViewModel scopes the model to the host activity, so cached ranking data outlives this
   * fragment's view and is seen by other fragments of the same activity.
   */
  private val viewModel: SeassonPassViewModel by sharedViewModel()
  private var _binding: FragmentAchievementsBinding? = null
  /**
   * Nullable getter, so the helpers wrapped in binding?.let do nothing once onDestroyView has
   * cleared the binding.
   */
  private val binding get() = _binding

  private var typeOfAchievement: String? = null
  private var orderID: Int? = null
  private var seatID: Int? = null
  private var events: List<UserEvents>? = null
  private var seassonPassName: String? = null
  private var seassonPassHolderName: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Keeps this instance and its argument fields across configuration changes while the view
    // itself is recreated.
    retainInstance = true
    arguments?.let {
      typeOfAchievement = it.getString(ABONO_TYPE_OF_ACHIEVEMENT)
      events = it.getSerializable(ORDER_EVENTS) as List<UserEvents>
      // getInt returns 0 when the key is absent, so orderID and seatID are non-null whenever
      // arguments exist.
      orderID = it.getInt(ORDER_ID)
      seatID = it.getInt(SEAT_ID)
      seassonPassName = it.getString(ABONO_NAME)
      seassonPassHolderName = it.getString(ABONO_HOLDER_NAME)
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = FragmentAchievementsBinding.inflate(inflater, container, false)
    // Safe to force here because _binding was assigned on the previous line.
    return binding?.root!!
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Sets the colour on the activity window, so it stays in effect after this fragment is gone.
    requireActivity().window.statusBarColor =
        ContextCompat.getColor(requireActivity(), R.color.midnigt_blue)
    setDefaultConfig()
    binding!!.let { binding ->

      if (viewModel.seatRankingStarsData.value != null) {
        binding.clLoading.visibility = View.GONE
        setSeatStars(
            activity = viewModel.seatRankingStarsData.value?.logs ?: emptyList(),
            position = viewModel.seatRankingStarsData.value?.position ?: 0,
            achievements = viewModel.seatRankingStarsData.value?.stars ?: 0)
        binding.clAchievements.visibility = View.VISIBLE
        return

      } else if (viewModel.seatRankingAttendanceData.value != null) {
        binding.clLoading.visibility = View.GONE
        seatSeatAttendance(
            activity = viewModel.seatRankingAttendanceData.value?.logs ?: emptyList(),
            ranking = viewModel.seatRankingAttendanceData.value?.ranking ?: 0,
            attendance = viewModel.seatRankingAttendanceData.value?.attendance ?: 0)
        binding.clAchievements.visibility = View.VISIBLE
        return
      } else if (typeOfAchievement == ACHIEVEMENT_POSITION) {
        viewModel.getSeatRankingStars(orderID ?: 0, seatID ?: 0) {
          // The response can arrive after the view is destroyed, so the binding is read through
          // the nullable backing field instead of the forcing getter.
          _binding?.clLoading?.visibility = View.GONE
          setSeatStars(
              activity = it.response?.logs ?: emptyList(),
              position = it.response?.position ?: 0,
              achievements = it.response?.stars ?: 0)
          _binding?.clAchievements?.visibility = View.VISIBLE
        }
      } else if (typeOfAchievement == ACHIEVEMENT_ATTENDANCE) {
        // For example, type "ATTENDANCE" with nothing cached leads here, and the result shows
        // ranking in tvPositionValue and attendance in tvStarsValue.
        viewModel.getSeatRankingAttendance(orderID ?: 0, seatID ?: 0) {
          _binding?.clLoading?.visibility = View.GONE
          seatSeatAttendance(
              activity = it.response?.logs ?: emptyList(),
              ranking = it.response?.ranking ?: 0,
              attendance = it.response?.attendance ?: 0)
          _binding?.clAchievements?.visibility = View.VISIBLE
        }
      }
    }
  }

  private fun setDefaultConfig() {
    binding?.let { view ->
      view.btnBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
      view.abonoName.text = seassonPassName
      view.abonoHolderName.text = seassonPassHolderName
    }
  }

  /**
   * Values are shown with toString, so position 3 and 12 stars display as "3" and "12"; a missing
   * response shows "0" for both.
   */
  private fun setSeatStars(activity: List<RankingLog>, position: Long, achievements: Long) {
    binding?.let { view ->
      view.tvHowItWorks.visibility = View.VISIBLE
      view.tvLeftLabel.text = getString(R.string.label_position)
      view.tvRightLabel.text = getString(R.string.label_achievements)
      view.tvPositionValue.text = position.toString()
      view.tvStarsValue.text = achievements.toString()

      // A new layout manager and adapter are set on each call, so the list is replaced rather than
      // merged.
      view.rvActivityStars.layoutManager = LinearLayoutManager(requireActivity())
      view.rvActivityStars.adapter = ActivityStarsAdapter(activity)

      // The four FAQ entries are built at click time from string resources and passed to the FAQ
      // fragment as a list.
      view.tvHowItWorks.setOnClickListener {
        replaceFragmentToFaq(
            AchievementsFAQFragment.newInstance(
                getString(R.string.how_it_works_description),
                arrayOf(
                        ItemFaqAchievement(
                            getString(R.string.faq_title_attendance),
                            getString(R.string.faq_desc_attendance)),
                        ItemFaqAchievement(
                            getString(R.string.faq_title_punctuality),
                            getString(R.string.faq_desc_punctuality)),
                        ItemFaqAchievement(
                            getString(R.string.faq_title_secondary_market),
                            getString(R.string.faq_desc_secondary_market)),
                        ItemFaqAchievement(
                            getString(R.string.faq_title_transfer),
                            getString(R.string.faq_desc_transfer)))
                    .toList()))
      }
    }
  }

  /**
   * Reuses the star-mode views with attendance labels, putting ranking in the left value and
   * attendance in the right, and hides the how-it-works link that star mode shows.
   */
  private fun seatSeatAttendance(
      activity: List<RankingLog>,
      ranking: Long = 0,
      attendance: Long = 0
  ) {
    binding?.let { view ->
      view.tvHowItWorks.visibility = View.GONE
      view.tvLeftLabel.text = getString(R.string.label_ranking)
      view.tvRightLabel.text = getString(R.string.label_attendance)
      view.tvPositionValue.text = ranking.toString()
      view.tvStarsValue.text = attendance.toString()

      view.rvActivityStars.layoutManager = LinearLayoutManager(requireActivity())
      view.rvActivityStars.adapter = ActivityStarsAdapter(activity)
    }
  }

  /**
   * Runs on the activity's fragment manager and replaces whatever is in achievementsContainer. The
   * four animations are enter, exit, pop-enter and pop-exit, and addToBackStack makes Back return
   * to the previous content.
   */
  private fun replaceFragmentToFaq(newFragment: Fragment) {
    requireActivity()
        .supportFragmentManager
        .beginTransaction()
        .setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right)
        .replace(R.id.achievementsContainer, newFragment)
        .addToBackStack(null)
        .commit()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the destroyed view hierarchy is not held; pending callbacks then find
    // _binding null.
    _binding = null
  }

  companion object {
    private const val ABONO_TYPE_OF_ACHIEVEMENT = "ABONO_TYPE_OF_ACHIEVEMENT"
    private const val ABONO_NAME = "ABONO_NAME"
    private const val ABONO_HOLDER_NAME = "ABONO_HOLDER_NAME"
    const val ORDER_ID = "ORDER_ID"
    const val ORDER_EVENTS = "ORDER_EVENTS"
    const val SEAT_ID = "STARS"
    const val ACHIEVEMENT_POSITION = "POSITION"
    const val ACHIEVEMENT_ATTENDANCE = "ATTENDANCE"

    @JvmStatic
    fun newInstance(
        typeOfAchievement: String,
        events: List<UserEvents>,
        orderID: Int,
        seatID: Int,
        seassonPassName: String,
        holderName: String
    ) =
        AchievementsFragment().apply {
          arguments =
              Bundle().apply {
                putString(ABONO_TYPE_OF_ACHIEVEMENT, typeOfAchievement)
                // The cast requires the runtime list to be Serializable; otherwise it throws
                // ClassCastException here.
                putSerializable(ORDER_EVENTS, events as Serializable)
                putInt(ORDER_ID, orderID)
                putInt(SEAT_ID, seatID)
                putString(ABONO_NAME, seassonPassName)
                putString(ABONO_HOLDER_NAME, holderName)
              }
        }
  }
}
