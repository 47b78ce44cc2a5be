/*
 * Renders a two-row baseball line score (away and home) from values passed as fragment arguments.
 * The companion factory stores the teams, an optional linescore, a record flag and a color
 * resource in the arguments bundle, and delegated properties read them back by the same string
 * keys. onCreateView inflates the binding. onViewCreated colors every cell, fills the team labels
 * according to which LinescoreTeams variant was passed, and then, when a linescore exists, fills
 * nine inning cells plus runs, hits and errors for each side. onDestroyView clears the binding, so
 * binding may be used only between those callbacks.
 */
package com.sollezo.baseball.ui.linescore

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.sollezo.baseball.R
import com.sollezo.baseball.databinding.FragmentLinescoreBinding
import com.sollezo.baseball.mlb.models.MLBLinescore
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.span
import com.sollezo.core.extensions.withArguments
import java.util.Locale

class LinescoreFragment : Fragment() {
  companion object {
    @JvmStatic
    fun newInstance(
      gameTeams: LinescoreTeams,
      linescore: MLBLinescore?,
      showTeamLeagueRecord: Boolean = false,
      @ColorRes textColorResource: Int = android.R.color.black
    ): LinescoreFragment {
      // Each key string here must equal the key of one argument delegate below, because the values
      // are read back only through those keys.
      return LinescoreFragment().withArguments(
        "GAME_TEAMS" to gameTeams,
        "ARG_LINESCORE" to linescore,
        "SHOW_TEAM_BRIEF" to showTeamLeagueRecord,
        "ARG_TEXT_COLOR_RESOURCE" to textColorResource
      )
    }
  }

  private var _binding: FragmentLinescoreBinding? = null

  /**
   * Throws when used before onCreateView or after onDestroyView, since _binding is null then.
   */
  private val binding get() = _binding!!

  private val showTeamLeagueRecord: Boolean by argument(key = "SHOW_TEAM_BRIEF")
  private val gameTeams: LinescoreTeams by argument(key = "GAME_TEAMS")
  private val linescore: MLBLinescore? by argument(key = "ARG_LINESCORE")
  @get:ColorRes private val textColorResource: Int by argument(key = "ARG_TEXT_COLOR_RESOURCE")

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding =
      FragmentLinescoreBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val views = listOf(
      binding.tvHome, binding.tvHomeInning1, binding.tvHomeInning2, binding.tvHomeInning3,
      binding.tvHomeInning4, binding.tvHomeInning5, binding.tvHomeInning6, binding.tvHomeInning7,
      binding.tvHomeInning8, binding.tvHomeInning9, binding.tvHomeRuns, binding.tvHomeHits,
      binding.tvHomeErrors, binding.tvAway, binding.tvAwayInning1, binding.tvAwayInning2,
      binding.tvAwayInning3, binding.tvAwayInning4, binding.tvAwayInning5,
      binding.tvAwayInning6, binding.tvAwayInning7, binding.tvAwayInning8, binding.tvAwayInning9,
      binding.tvAwayRuns, binding.tvAwayHits, binding.tvAwayErrors
    )

    // One resolved color is applied to all 26 cells, the two team-name views included; the record
    // spans set later override it only for their own text.
    views.forEach { it.setTextColor(ContextCompat.getColor(requireContext(), textColorResource)) }

    // LinescoreTeams is sealed, so this when covers every variant: FeedGame always shows full team
    // names, while ScheduleGame may show abbreviations with league records instead.
    when (val teams = gameTeams) {
      is LinescoreTeams.FeedGame -> {
        val awayTeam = teams.teams.away
        val homeTeam = teams.teams.home

        binding.tvAway.text = awayTeam.teamName
        binding.tvHome.text = homeTeam.teamName
      }
      is LinescoreTeams.ScheduleGame -> {
        val awayTeam = teams.teams.away.team
        val awayLeagueRecord = teams.teams.away.leagueRecord
        val homeTeam = teams.teams.home.team
        val homeLeagueRecord = teams.teams.home.leagueRecord

        // With the flag set, each label becomes the uppercased abbreviation plus the record, for
        // example "bos" with 10 wins and 5 losses gives "BOS (10-5)".
        if (showTeamLeagueRecord) {
          val brandColor = ContextCompat.getColor(requireContext(), R.color.baseball_inningHeaderText)

          // The styled-attribute array is recycled right after the font id is read, and nothing
          // reads it afterwards.
          val typedArray = requireContext().theme
            .obtainStyledAttributes(R.styleable.SollezoCoreStyleAttributes)

          // Falls back to inter_regular both when the theme leaves bm_font_regular unset and when
          // reading it throws.
          val typeface = ResourcesCompat.getFont(
            requireContext(),
            try {
              typedArray.getResourceId(
                R.styleable.SollezoCoreStyleAttributes_bm_font_regular,
                R.font.inter_regular
              )
            } catch (e: Exception) {
              R.font.inter_regular
            }
          )
          typedArray.recycle()

          val awayRecord = String.format(
            "(%d-%d)",
            awayLeagueRecord.wins,
            awayLeagueRecord.losses
          )
          val homeRecord = String.format(
            "(%d-%d)",
            homeLeagueRecord.wins,
            homeLeagueRecord.losses
          )

          val awayText = SpannableString(
            String.format(
              "%s %s",
              awayTeam.abbreviation?.uppercase(Locale.ROOT), awayRecord
            )
          )

          // The record string is passed as the value to style, together with the header color and
          // the theme font.
          awayText.span(
            value = awayRecord, clickable = false, brandColor, typeface
          )

          binding.tvAway.text = awayText

          val homeText = SpannableString(
            String.format(
              "%s %s",
              homeTeam.abbreviation?.uppercase(Locale.ROOT), homeRecord
            )
          )

          homeText.span(
            value = homeRecord, clickable = false, brandColor, typeface
          )

          binding.tvHome.text = homeText
        } else {
          binding.tvAway.text = awayTeam.teamName
          binding.tvHome.text = homeTeam.teamName
        }
      }
    }

    // Without a linescore (the factory allows null) only the team names show.
    val linescore = linescore ?: return

    val awayInningViews = listOf(
      binding.tvAwayInning1, binding.tvAwayInning2, binding.tvAwayInning3,
      binding.tvAwayInning4, binding.tvAwayInning5, binding.tvAwayInning6,
      binding.tvAwayInning7, binding.tvAwayInning8, binding.tvAwayInning9
    )

    // List index 0 fills inning 1. An inning missing from the list, or one with null runs, leaves
    // its cell empty, and innings past the ninth have no cell.
    awayInningViews.forEachIndexed { index, textView ->
      val inning = linescore.innings.getOrNull(index)
      textView.text = inning?.away?.runs?.toString().orEmpty()
    }

    // Away Team Runs, Hits and Errors
    binding.tvAwayRuns.text = linescore.teams.away.runs.toString()
    binding.tvAwayHits.text = linescore.teams.away.hits.toString()
    binding.tvAwayErrors.text = linescore.teams.away.errors.toString()

    val homeInningViews = listOf(
      binding.tvHomeInning1, binding.tvHomeInning2, binding.tvHomeInning3,
      binding.tvHomeInning4, binding.tvHomeInning5, binding.tvHomeInning6,
      binding.tvHomeInning7, binding.tvHomeInning8, binding.tvHomeInning9
    )

    // Same mapping as the away row, reading the home half of each inning.
    homeInningViews.forEachIndexed { index, textView ->
      val inning = linescore.innings.getOrNull(index)
      textView.text = inning?.home?.runs?.toString().orEmpty()
    }

    // Home Team Runs, Hits and Errors
    binding.tvHomeRuns.text = linescore.teams.home.runs.toString()
    binding.tvHomeHits.text = linescore.teams.home.hits.toString()
    binding.tvHomeErrors.text = linescore.teams.home.errors.toString()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy while
    // the fragment instance itself may live on.
    _binding = null
  }
}
