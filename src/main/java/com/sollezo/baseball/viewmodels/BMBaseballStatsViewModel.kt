/*
 * Prepares baseball statistics for the stats screens: it loads player and team figures through the
 * repository, ranks each category's list, and turns the results into labeled StatItem groups for
 * display. Loads run in viewModelScope and set isLoading to true and then back to false around the
 * repository call. They report results through the caller's onResponse and onError callbacks
 * rather than by setting LiveData here, while the stats and teamStats LiveData come straight from
 * the repository. statType and showLMB are UI switches held as LiveData, and showLMB is set from a
 * remote config flag. The builder methods only read their input and return new lists, so the
 * caller decides whether to pass getStats's sorted data or raw data.
 */
package com.sollezo.baseball.viewmodels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.baseball.extensions.BMRemoteConfigManager
import com.sollezo.baseball.extensions.toPlayerStatItems
import com.sollezo.baseball.lmp.models.LMPBattingStat
import com.sollezo.baseball.lmp.models.LMPPitchingStat
import com.sollezo.baseball.mlb.models.MLBTeamBattingStat
import com.sollezo.baseball.mlb.models.MLBTeamPitchingStat
import com.sollezo.baseball.repositories.BMBaseballStatsRepository
import com.sollezo.baseball.repositories.Stats
import com.sollezo.baseball.repositories.TeamStats
import com.sollezo.baseball.ui.stats.StatDetail
import com.sollezo.baseball.ui.stats.StatItem
import com.sollezo.core.models.ResponseHandler
import kotlinx.coroutines.launch
import java.util.Locale

class BMBaseballStatsViewModel(private val statsRepository: BMBaseballStatsRepository) : ViewModel() {

    /**
     * Read once from the repository at construction. Nothing in this class writes to these, and
     * the sorted results of getStats go only to its callback, not here.
     */
    val stats = statsRepository.stats
    val teamStats = statsRepository.teamStats

    private val _statType = MutableLiveData<StatType>()
    val statType: LiveData<StatType> get() = _statType

    private val _showLMB = MutableLiveData<Boolean>()
    val showLMB: LiveData<Boolean> get() = _showLMB

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * Gives observers a value at once: the player view is shown, and showLMB stays false until the
     * remote config fetch completes.
     */
    init {
        _statType.value = StatType.PLAYER
        _showLMB.value = false
    }

    /**
     * This uses setValue, so it must be called on the main thread.
     */
    fun setStatType(type: StatType) {
        _statType.value = type
    }

    // Innings use outs after the point, so "45.1" is 45 and one third.
    private fun parseInnings(ip: String): Float {
        // Text that is not a number counts as zero innings, which makes the ERA and WHIP builders
        // show "-" for that team.
        val value = ip.toFloatOrNull() ?: return 0f
        val whole = value.toInt()
        // The tenths digit is rounded because 45.1 is not exact as a float, so (value - whole) *
        // 10 comes out close to but not exactly 1. Rounding gives 1, and the result is 45 + 1/3 =
        // 45.333. "45.2" gives 45.667.
        return whole + Math.round((value - whole) * 10) / 3f
    }

    /**
     * Llama a Remote Config para actualizar el estado de `showLMB`.
     */
    fun updateShowLMBFromRemoteConfig(onComplete: (() -> Unit)? = null) {
        // The callback receives whether the fetch succeeded. A failed fetch forces false instead
        // of reading any previously activated value.
        BMRemoteConfigManager.fetchAndActivate { isFetched ->
            val showLMB = if (isFetched) {
                BMRemoteConfigManager.getBoolean("showLMB")
            } else {
                Log.w("RemoteConfig", "Error fetching, value not found")
                false
            }
            // This uses setValue, so the fetch callback has to arrive on the main thread.
            _showLMB.value = showLMB
            onComplete?.invoke() // Ejecuta la lógica que usa `showLMB` después de actualizarlo
        }
    }

    /**
     * Both callbacks run from inside the coroutine. onError defaults to doing nothing, so a caller
     * that omits it sees only isLoading return to false.
     */
    fun getStats(onResponse: ((ResponseHandler<Stats?>) -> Unit)? = null, onError: (String?) -> Unit = {}) {
        viewModelScope.launch {
            // postValue works from any thread. Because it posts, a load that ends quickly can
            // reach observers as only the final false.
            _isLoading.postValue(true)
            try {
                val stats = statsRepository.getStats()
                // The result counts as an error only when both maps are null or empty. One filled
                // map is enough, and the missing one becomes an empty map through orEmpty.
                if (!stats.playerBatting.isNullOrEmpty() || !stats.playerPitching.isNullOrEmpty()) {
                    // Each list is re-sorted by its category key, highest first. Values that fail
                    // toIntOrNull count as 0 and sink to the bottom, avg is compared as text, and
                    // any key not listed keeps the order it arrived in.
                    val sortedBatting = stats.playerBatting.orEmpty().mapValues { (category, playerStats) ->
                        when (category) {
                            "avg" -> playerStats.sortedByDescending { it.avg }
                            "r" -> playerStats.sortedByDescending { it.r.toIntOrNull() ?: 0 }
                            "hr" -> playerStats.sortedByDescending { it.hr.toIntOrNull() ?: 0 }
                            "rbi" -> playerStats.sortedByDescending { it.rbi.toIntOrNull() ?: 0 }
                            "sb" -> playerStats.sortedByDescending { it.sb.toIntOrNull() ?: 0 }
                            else -> playerStats
                        }
                    }

                    // ERA and WHIP rank lowest first. An unparseable value maps to
                    // Double.MAX_VALUE so it lands last instead of first, giving the order "2.10",
                    // "3.45", "-".
                    val sortedPitching = stats.playerPitching.orEmpty().mapValues { (category, playerStats) ->
                        when (category) {
                            "era" -> playerStats.sortedBy { it.era.toDoubleOrNull() ?: Double.MAX_VALUE }
                            "w" -> playerStats.sortedByDescending { it.w.toIntOrNull() ?: 0 }
                            "so" -> playerStats.sortedByDescending { it.so.toIntOrNull() ?: 0 }
                            "sv" -> playerStats.sortedByDescending { it.sv.toIntOrNull() ?: 0 }
                            "whip" -> playerStats.sortedBy { it.whip.toDoubleOrNull() ?: Double.MAX_VALUE }
                            else -> playerStats
                        }
                    }

                    // Only the callback receives the sorted maps; the stats LiveData still holds
                    // the repository's data.
                    val finalStats = Stats(sortedBatting, sortedPitching)
                    // This runs inside the try, so an exception thrown by the caller's onResponse
                    // is caught below and also reported through onError.
                    onResponse?.invoke(ResponseHandler(finalStats))
                } else {
                    onError.invoke("Error desde el servidor.")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onError.invoke(e.message)
            } finally {
                // Runs on success, on empty data and on exceptions alike, so the loading flag is
                // cleared in every case.
                _isLoading.postValue(false)
            }
        }
    }

    fun getTeamStats(onResponse: ((ResponseHandler<TeamStats?>) -> Unit)? = null, onError: (String?) -> Unit = {}) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            try {
                // Unlike getStats, there is no emptiness check or sorting here. The repository
                // result goes straight to onResponse even when its lists are empty, and ranking is
                // left to the builder methods.
                val teamStats = statsRepository.getTeamStats()
                onResponse?.invoke(ResponseHandler(teamStats))
            } catch (e: Exception) {
                e.printStackTrace()
                onError(e.message)
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Builds exactly five groups in the order AVG, R, HR, RBI, SB; listOfNotNull changes nothing
     * because every entry is non-null. A missing milb_id becomes an empty string. Counting stats
     * are parsed with toIntOrNull and failures rank as 0, while AVG is sorted as text.
     */
    fun getCombinedTeamBattingStats(teamStats: TeamStats): List<StatItem> {
        return listOfNotNull(
            StatItem.Team("AVG", teamStats.teamBatting.sortedByDescending { it.avg }.map { StatDetail.TeamStat(it.team, it.milb_id.orEmpty(), it.avg) }),
            StatItem.Team("R", teamStats.teamBatting.sortedByDescending { it.r.toIntOrNull() ?: 0 }.map { StatDetail.TeamStat(it.team, it.milb_id.orEmpty(), it.r) }),
            StatItem.Team("HR", teamStats.teamBatting.sortedByDescending { it.hr.toIntOrNull() ?: 0 }.map { StatDetail.TeamStat(it.team, it.milb_id.orEmpty(), it.hr) }),
            StatItem.Team("RBI", teamStats.teamBatting.sortedByDescending { it.rbi.toIntOrNull() ?: 0 }.map { StatDetail.TeamStat(it.team, it.milb_id.orEmpty(), it.rbi) }),
            StatItem.Team("SB", teamStats.teamBatting.sortedByDescending { it.sb.toIntOrNull() ?: 0 }.map { StatDetail.TeamStat(it.team, it.milb_id.orEmpty(), it.sb) })
        )
    }

    /**
     * ERA and WHIP are computed here from er, bb, h and ip rather than read from the data. For
     * example, er "20" with ip "45.1" gives 45.333 innings and an ERA of 20 × 9 / 45.333 = 3.97.
     * Adding bb "15" and h "40" gives a WHIP of 55 / 45.333 = 1.21.
     */
    fun getCombinedTeamPitchingStats(teamStats: TeamStats): List<StatItem> {
        return listOfNotNull(
            StatItem.Team("ERA", teamStats.teamPitching
                .map { team ->
                    val erValue = team.er.toIntOrNull() ?: 0
                    val ipValue = parseInnings(team.ip)
                    val eraString = if (ipValue > 0) String.format(Locale.US, "%.2f", (erValue * 9.0f) / ipValue) else "-"
                    // Sorted below by its number, so "-" comes after every figure.
                    StatDetail.TeamStat(team.team, team.milb_id.orEmpty(), eraString)
                }
                .sortedBy { it.stat.toDoubleOrNull() ?: Double.MAX_VALUE }
            ),

            StatItem.Team("WHIP", teamStats.teamPitching
                .map { team ->
                    val bbValue = team.bb.toIntOrNull() ?: 0
                    val hValue = team.h.toIntOrNull() ?: 0
                    val ipValue = parseInnings(team.ip)
                    // A missing bb or h counts as 0, so a team with only hits recorded still gets
                    // a WHIP from those hits.
                    val whipString = if (ipValue > 0) String.format(Locale.US, "%.2f", (bbValue + hValue) / ipValue) else "-"
                    // As with ERA, "-" comes last.
                    StatDetail.TeamStat(team.team, team.milb_id.orEmpty(), whipString)
                }
                .sortedBy { it.stat.toDoubleOrNull() ?: Double.MAX_VALUE }
            ),

            StatItem.Team("W", teamStats.teamPitching.sortedByDescending { it.w.toIntOrNull() ?: 0 }.map { StatDetail.TeamStat(it.team, it.milb_id.orEmpty(), it.w) }),
            StatItem.Team("SO", teamStats.teamPitching.sortedByDescending { it.so.toIntOrNull() ?: 0 }.map { StatDetail.TeamStat(it.team, it.milb_id.orEmpty(), it.so) }),
            StatItem.Team("SV", teamStats.teamPitching.sortedByDescending { it.sv.toIntOrNull() ?: 0 }.map { StatDetail.TeamStat(it.team, it.milb_id.orEmpty(), it.sv) })
        )
    }

    /**
     * Emits groups in this fixed order whatever the map's order, and skips any key the map lacks.
     * Keys must be lowercase as written, and other keys are ignored. Each list keeps the order it
     * arrived in, so pass getStats's sorted map to get rankings.
     */
    fun getPlayerBattingStatItems(batting: Map<String, List<LMPBattingStat>>): List<StatItem> {
        return listOfNotNull(
            batting["avg"]?.let { StatItem.Player("AVG", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.avg, stat.milb_id) }) },
            batting["r"]?.let { StatItem.Player("R", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.r.toString(), stat.milb_id) }) },
            batting["hr"]?.let { StatItem.Player("HR", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.hr.toString(), stat.milb_id) }) },
            batting["rbi"]?.let { StatItem.Player("RBI", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.rbi.toString(), stat.milb_id) }) },
            batting["sb"]?.let { StatItem.Player("SB", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.sb.toString(), stat.milb_id) }) },
            batting["ab"]?.let { StatItem.Player("AB", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.ab.toString(), stat.milb_id) }) },
            batting["g"]?.let { StatItem.Player("G", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.g.toString(), stat.milb_id) }) },
            batting["h"]?.let { StatItem.Player("H", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.h.toString(), stat.milb_id) }) },
            batting["h2b"]?.let { StatItem.Player("H2B", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.h2b.toString(), stat.milb_id) }) },
            batting["h3b"]?.let { StatItem.Player("H3B", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.h3b.toString(), stat.milb_id) }) },
            batting["bb"]?.let { StatItem.Player("BB", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.bb.toString(), stat.milb_id) }) },
            batting["so"]?.let { StatItem.Player("SO", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.so.toString(), stat.milb_id) }) },
            batting["cs"]?.let { StatItem.Player("CS", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.cs.toString(), stat.milb_id) }) },
            batting["obp"]?.let { StatItem.Player("OBP", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.obp, stat.milb_id) }) },
            batting["slg"]?.let { StatItem.Player("SLG", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.slg, stat.milb_id) }) },
            batting["ops"]?.let { StatItem.Player("OPS", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.ops, stat.milb_id) }) }
        )
    }

    /**
     * Follows the same pattern for pitching, with up to thirteen groups. era, whip and ip are
     * passed as stored, while the counting fields go through toString.
     */
    fun getPlayerPitchingStatItems(pitching: Map<String, List<LMPPitchingStat>>): List<StatItem> {
        return listOfNotNull(
            pitching["era"]?.let { StatItem.Player("ERA", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.era, stat.milb_id) }) },
            pitching["w"]?.let { StatItem.Player("W", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.w.toString(), stat.milb_id) }) },
            pitching["so"]?.let { StatItem.Player("SO", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.so.toString(), stat.milb_id) }) },
            pitching["sv"]?.let { StatItem.Player("SV", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.sv.toString(), stat.milb_id) }) },
            pitching["whip"]?.let { StatItem.Player("WHIP", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.whip, stat.milb_id) }) },
            pitching["l"]?.let { StatItem.Player("L", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.l.toString(), stat.milb_id) }) },
            pitching["g"]?.let { StatItem.Player("G", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.g.toString(), stat.milb_id) }) },
            pitching["ip"]?.let { StatItem.Player("IP", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.ip, stat.milb_id) }) },
            pitching["h"]?.let { StatItem.Player("H", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.h.toString(), stat.milb_id) }) },
            pitching["r"]?.let { StatItem.Player("R", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.r.toString(), stat.milb_id) }) },
            pitching["er"]?.let { StatItem.Player("ER", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.er.toString(), stat.milb_id) }) },
            pitching["hr"]?.let { StatItem.Player("HR", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.hr.toString(), stat.milb_id) }) },
            pitching["bb"]?.let { StatItem.Player("BB", it.map { stat -> StatDetail.PlayerStat(stat.name, stat.team, stat.bb.toString(), stat.milb_id) }) }
        )
    }

    /**
     * Takes MLB team rows, uses teamId where the combined builders use milb_id, and always returns
     * five groups. Sorting happens after mapping, on the TeamStat text. AVG compares the strings
     * directly, so ".310" ranks above ".295", while counting stats are parsed to Int with failures
     * treated as 0.
     */
    fun getTeamBattingStatItems(batting: List<MLBTeamBattingStat>): List<StatItem> {
        return listOfNotNull(
            StatItem.Team("AVG", batting.map { stat -> StatDetail.TeamStat(stat.team, stat.teamId, stat.avg) }
                .sortedByDescending { teamStat -> teamStat.stat }),
            StatItem.Team("R", batting.map { stat -> StatDetail.TeamStat(stat.team, stat.teamId, stat.r) }
                .sortedByDescending { teamStat -> teamStat.stat.toIntOrNull() ?: 0 }),
            StatItem.Team("HR", batting.map { stat -> StatDetail.TeamStat(stat.team, stat.teamId, stat.hr) }
                .sortedByDescending { teamStat -> teamStat.stat.toIntOrNull() ?: 0 }),
            StatItem.Team("RBI", batting.map { stat -> StatDetail.TeamStat(stat.team, stat.teamId, stat.rbi) }
                .sortedByDescending { teamStat -> teamStat.stat.toIntOrNull() ?: 0 }),
            StatItem.Team("SB", batting.map { stat -> StatDetail.TeamStat(stat.team, stat.teamId, stat.sb) }
                .sortedByDescending { teamStat -> teamStat.stat.toIntOrNull() ?: 0 })
        )
    }

    /**
     * Uses the era and whip values given in the data, unlike getCombinedTeamPitchingStats, and
     * sorts them as text, lowest first. The group order here is W, ERA, SO, SV, WHIP.
     */
    fun getTeamPitchingStatItems(pitching: List<MLBTeamPitchingStat>): List<StatItem> {
        return listOfNotNull(
            StatItem.Team("W", pitching.map { stat -> StatDetail.TeamStat(stat.team, stat.teamId, stat.w) }
                .sortedByDescending { it.stat.toIntOrNull() ?: 0 }),
            StatItem.Team("ERA", pitching.map { stat -> StatDetail.TeamStat(stat.team, stat.teamId, stat.era) }
                .sortedBy { it.stat }),
            StatItem.Team("SO", pitching.map { stat -> StatDetail.TeamStat(stat.team, stat.teamId, stat.so) }
                .sortedByDescending { it.stat.toIntOrNull() ?: 0 }),
            StatItem.Team("SV", pitching.map { stat -> StatDetail.TeamStat(stat.team, stat.teamId, stat.sv) }
                .sortedByDescending { it.stat.toIntOrNull() ?: 0 }),
            StatItem.Team("WHIP", pitching.map { stat -> StatDetail.TeamStat(stat.team, stat.teamId, stat.whip) }
                .sortedBy { it.stat })
        )
    }

    /**
     * Looks up one player by milb_id. If the id repeats, the first matching row wins. No match,
     * including an empty list, returns an empty list.
     */
    fun getPlayerBattingStatItems(mlbID: String, batting: List<LMPBattingStat>): List<PlayerStatItem> {
        val batting = batting.find { it.milb_id == mlbID }
        return batting?.toPlayerStatItems() ?: listOf()
    }

    /**
     * Same lookup as the batting overload, applied to pitching rows.
     */
    fun getPlayerPitchingStatItems(mlbID: String, pitching: List<LMPPitchingStat>): List<PlayerStatItem> {
        val pitching = pitching.find { it.milb_id == mlbID }
        return pitching?.toPlayerStatItems() ?: listOf()
    }
}
