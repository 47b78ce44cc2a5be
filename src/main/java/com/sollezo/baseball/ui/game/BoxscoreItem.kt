/*
 * Three kinds of boxscore rows: titled info field groups, stat column headers, and a player's stat
 * values.
 */
package com.sollezo.baseball.ui.game

import com.sollezo.baseball.mlb.models.MLBBoxscoreInfoField

sealed class BoxscoreItem {
    class Info(val info: List<MLBBoxscoreInfoField>, val title: String? = null) : BoxscoreItem()
    class StatsHeader(val title: String, val columnHeaders: List<String>) : BoxscoreItem()
    class StatsItem(val player: String, val columnValues: List<String>) : BoxscoreItem()
}
