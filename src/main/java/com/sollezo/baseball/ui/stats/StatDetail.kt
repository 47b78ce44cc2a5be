/*
 * Serializable player or team stat rows with identifiers and the stat value as text.
 */
package com.sollezo.baseball.ui.stats

import java.io.Serializable

sealed class StatDetail : Serializable {
    class PlayerStat(val player:String, val team: String, val stat: String, val mlbId: String) : StatDetail()
    class TeamStat(val team: String, val teamId: String, val stat: String) : StatDetail()
}
