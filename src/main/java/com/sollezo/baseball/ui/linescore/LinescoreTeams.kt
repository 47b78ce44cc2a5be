/*
 * Wraps either of two team models in one Serializable type, so the linescore fragment can take it
 * as an argument and choose labels by variant.
 */
package com.sollezo.baseball.ui.linescore

import com.sollezo.baseball.mlb.models.MLBFeedGameDataTeams
import com.sollezo.baseball.mlb.models.MLBGameTeams
import java.io.Serializable

sealed class LinescoreTeams : Serializable {
  class ScheduleGame(val teams: MLBGameTeams) : LinescoreTeams()

  class FeedGame(val teams: MLBFeedGameDataTeams) : LinescoreTeams()
}
