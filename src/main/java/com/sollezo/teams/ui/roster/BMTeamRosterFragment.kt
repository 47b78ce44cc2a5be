/*
 * Shows a team roster screen whose body swaps between a player list and a player pager child
 * fragment, driven by the mode held in a shared RosterViewModel. onCreateView creates the binding
 * and onViewCreated sets the title, observes the mode and then requests the roster. Each mode
 * change replaces the child fragment and reconfigures the toolbar's back button. Subclasses can
 * override the two factory properties to supply other child fragments.
 */
package com.sollezo.teams.ui.roster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.teams.R
import com.sollezo.teams.databinding.FragmentRosterBinding
import com.sollezo.teams.models.RosterMode
import com.sollezo.teams.models.TeamPlayer
import com.sollezo.teams.viewmodels.RosterViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

open class BMTeamRosterFragment: Fragment() {
  private var _binding: FragmentRosterBinding? = null
  /**
   * Throws IllegalStateException if read before onCreateView or after onDestroyView.
   */
  private val binding get() = checkNotNull(_binding)

  /**
   * Koin scopes this view model to the host activity, so the mode is kept when this fragment's
   * view is recreated.
   */
  private val rosterViewModel by sharedViewModel<RosterViewModel>()
  private val closesActivity by argument<Boolean>(ARG_CLOSES_ACTIVITY)
  private val title by argument<String>(ARG_TITLE)

  /**
   * Open so a subclass can substitute its own list and pager fragments without changing the mode
   * handling below.
   */
  protected open val playerListFragmentFactory : () -> BMTeamPlayerListFragment = { BMTeamPlayerListFragment.newInstance() }
  protected open val playerPagerFragmentFactory: (TeamPlayer) -> BMTeamPlayerPagerFragment = { BMTeamPlayerPagerFragment.newInstance(it) }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentRosterBinding.inflate(inflater, container, false)
    .also { _binding = it }
    .root

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the destroyed view hierarchy is not held while the fragment instance
    // lives on.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.tvTitle.text = title
    // Bound to viewLifecycleOwner, so the observer stops with the view; every emitted mode
    // replaces whatever child currently fills rosterContainer.
    rosterViewModel.mode.nonNullObserve(viewLifecycleOwner) { mode ->
      childFragmentManager.beginTransaction().also { transaction ->
        when (mode) {
          RosterMode.List -> {
            // In list mode the back icon and its action appear only when closesActivity is true;
            // otherwise the icon is null and the click does nothing.
            binding.toolbar.navigationIcon = if (closesActivity) ContextCompat.getDrawable(requireContext(), R.drawable.ic_back) else null
            binding.toolbar.setNavigationOnClickListener { if (closesActivity) activity?.onBackPressed() }
            transaction.replace(binding.rosterContainer.id, playerListFragmentFactory())
          }
          is RosterMode.Pager -> {
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
            // Going back from the pager only sets the mode to List, which re-triggers the observer
            // above and puts the list fragment back.
            binding.toolbar.setNavigationOnClickListener { rosterViewModel.setMode(RosterMode.List) }
            transaction.replace(binding.rosterContainer.id, playerPagerFragmentFactory(mode.selectedPlayer))
          }
        }

      }.commit()
    }

    // Called after the observer is registered, in the same onViewCreated pass.
    rosterViewModel.getTeamRoster()
  }

  companion object {
    private const val ARG_CLOSES_ACTIVITY = "CLOSES_ACTIVITY"
    private const val ARG_TITLE = "TITLE"
    @JvmStatic
    fun newInstance(closesActivity: Boolean = false, title: String = "EQUIPO") = BMTeamRosterFragment().withArguments(
        ARG_CLOSES_ACTIVITY to closesActivity,
        ARG_TITLE to title
    )
  }
}
