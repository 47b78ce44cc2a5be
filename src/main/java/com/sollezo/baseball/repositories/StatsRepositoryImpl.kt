package com.sollezo.baseball.repositories

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sollezo.baseball.lmb.LMBDataSource
import com.sollezo.baseball.lmp.datasources.LMPDataSourceV3
import com.sollezo.baseball.lmp.models.LMPBattingStat
import com.sollezo.baseball.lmp.models.LMPPitchingStat
import com.sollezo.baseball.mlb.datasources.MILBTeamStatsDataSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Repository that merges LMP and LMB statistics. Every fetch also posts its result to the matching
 * LiveData, so observers and direct callers see the same value.
 */
class StatsRepositoryImpl(
    private val teamStatsDataSource: MILBTeamStatsDataSource,
    private val lmpDataSourceV3: LMPDataSourceV3,
    private val lmbDataSource: LMBDataSource
) : BMBaseballStatsRepository {

    /**
     * Only this class writes these; the public properties expose them read-only.
     */
    private val _stats = MutableLiveData<Stats>()
    override val stats: LiveData<Stats> = _stats

    private val _teamStats = MutableLiveData<TeamStats>()
    override val teamStats: LiveData<TeamStats> = _teamStats

    /**
     * Runs on the IO dispatcher. It always returns a Stats and posts that same object, even on
     * failure.
     */
    override suspend fun getStats(): Stats = withContext(Dispatchers.IO) {
        try {
            // The LMP batting and pitching fetches run one after the other, and each fans out
            // internally. The two LMB calls below are also sequential. A failure anywhere discards
            // all partial results in favour of the empty fallback.
            val individualBattingStats = getIndividualBattingStats()
            val individualPitchingStats = getIndividualPitchingStats()

            val lmbBattingResult = lmbDataSource.getLMBBattingStats()
            val lmbPitchingResult = lmbDataSource.getLMBPitchingStats()

            // Each field is taken from the first entry whose short_name matches, and is "-" when
            // none does. The playerId is built from name and team with spaces turned into
            // underscores. For example, name "A B" and team "C D" give "LMB_A_B_C_D", so two
            // players sharing both values get the same id.
            val lmbBatting = lmbBattingResult.player_stats.map { ps ->
                LMPBattingStat(
                    playerId = "LMB_${ps.name}_${ps.team_name}".replace(" ", "_"),
                    playerDetails = ps.name,
                    teamName = ps.team_name,
                    gamesPlayed = ps.stats.find { it.short_name == "J" }?.value ?: "-",
                    atBat = ps.stats.find { it.short_name == "TB" }?.value ?: "-",
                    runs = ps.stats.find { it.short_name == "C" }?.value ?: "-",
                    hits = ps.stats.find { it.short_name == "H" }?.value ?: "-",
                    doubles = ps.stats.find { it.short_name == "2B" }?.value ?: "-",
                    triples = ps.stats.find { it.short_name == "3B" }?.value ?: "-",
                    stolenBases = ps.stats.find { it.short_name == "HR" }?.value ?: "-",
                    rbi = ps.stats.find { it.short_name == "CI" }?.value ?: "-",
                    homeRuns = ps.stats.find { it.short_name == "TB" }?.value ?: "-",
                    baseOnBalls = ps.stats.find { it.short_name == "BB" }?.value ?: "-",
                    strikeOuts = ps.stats.find { it.short_name == "P" }?.value ?: "-",
                    intentionalBaseOnBalls = ps.stats.find { it.short_name == "BR" }?.value ?: "-",
                    ballsInPlay = ps.stats.find { it.short_name == "AR" }?.value ?: "-",
                    hitsPerBall = ps.stats.find { it.short_name == "OBP" }?.value ?: "-",
                    homeRunsPerBall = ps.stats.find { it.short_name == "SLG" }?.value ?: "-",
                    walksPerBall = ps.stats.find { it.short_name == "PRO" }?.value ?: "-",
                    strikeOutsPerBall = ps.stats.find { it.short_name == "OPS" }?.value ?: "-"
                )
            }

            val lmbPitching = lmbPitchingResult.player_stats.map { ps ->
                LMPPitchingStat(
                    playerId = "LMB_${ps.name}_${ps.team_name}".replace(" ", "_"),
                    playerDetails = ps.name,
                    teamName = ps.team_name,
                    wins = ps.stats.find { it.short_name == "JG" }?.value ?: "-",
                    losses = ps.stats.find { it.short_name == "JP" }?.value ?: "-",
                    holdPoints = ps.stats.find { it.short_name == "EFE" }?.value ?: "-",
                    gamesPlayed = ps.stats.find { it.short_name == "J" }?.value ?: "-",
                    gamesInitiated = ps.stats.find { it.short_name == "JC" }?.value ?: "-",
                    completeGames = ps.stats.find { it.short_name == "SHO" }?.value ?: "-",
                    gamesFinished = ps.stats.find { it.short_name == "JS" }?.value ?: "-",
                    saves = ps.stats.find { it.short_name == "IL" }?.value ?: "-",
                    runsAllowed = ps.stats.find { it.short_name == "H" }?.value ?: "-",
                    earnedRuns = ps.stats.find { it.short_name == "C" }?.value ?: "-",
                    hitsAllowed = ps.stats.find { it.short_name == "CL" }?.value ?: "-",
                    homeRunsAllowed = ps.stats.find { it.short_name == "HR" }?.value ?: "-",
                    inningsPitched = ps.stats.find { it.short_name == "GP" }?.value ?: "-",
                    remainder = ps.stats.find { it.short_name == "BB" }?.value ?: "-",
                    walksAllowed = ps.stats.find { it.short_name == "P" }?.value ?: "-",
                    strikeOutsRate = ps.stats.find { it.short_name == "WHIP" }?.value ?: "-",
                    walksPerNine = ps.stats.find { it.short_name == "HLD" }?.value ?: "-",
                    strikeOutsPerNine = ps.stats.find { it.short_name == "JT" }?.value ?: "-"
                )
            }

            // LinkedHashMap keeps the category order of insertion. Each list is the whole player
            // set sorted, not a top-N cut. Values that don't parse, such as "-", sort as 0, so
            // they fall behind any positive value. Sorting is stable, so ties keep source order.
            val leaderBatting = LinkedHashMap<String, List<LMPBattingStat>>()
            leaderBatting["avg"] = lmbBatting.sortedByDescending { it.hitsPerBall.toDoubleOrNull() ?: 0.0 }
            leaderBatting["r"] = lmbBatting.sortedByDescending { it.runs.toIntOrNull() ?: 0 }
            leaderBatting["hr"] = lmbBatting.sortedByDescending { it.stolenBases.toIntOrNull() ?: 0 }
            leaderBatting["rbi"] = lmbBatting.sortedByDescending { it.rbi.toIntOrNull() ?: 0 }
            leaderBatting["sb"] = lmbBatting.sortedByDescending { it.atBat.toIntOrNull() ?: 0 }

            val leaderPitching = LinkedHashMap<String, List<LMPPitchingStat>>()
            // Ascending categories map unparseable values to Double.MAX_VALUE, which pushes
            // players without a value to the end instead of the top.
            leaderPitching["era"] = lmbPitching.sortedBy { it.holdPoints.toDoubleOrNull() ?: Double.MAX_VALUE }
            leaderPitching["w"] = lmbPitching.sortedByDescending { it.wins.toIntOrNull() ?: 0 }
            leaderPitching["so"] = lmbPitching.sortedByDescending { it.runsAllowed.toIntOrNull() ?: 0 }
            leaderPitching["sv"] = lmbPitching.sortedByDescending { it.completeGames.toIntOrNull() ?: 0 }
            leaderPitching["whip"] = lmbPitching.sortedBy { it.strikeOutsRate.toDoubleOrNull() ?: Double.MAX_VALUE }

            // LMB leaders are appended after the LMP leaders of the same category
            val combinedBatting = individualBattingStats.toMutableMap()
            // toMutableMap keeps the LMP key order. Because both sides use the same five keys, the
            // categories stay in that order. A key only LMB had would be added at the end.
            for ((key, stats) in leaderBatting) {
                combinedBatting[key] = (combinedBatting[key] ?: emptyList()) + stats
            }
            val combinedPitching = individualPitchingStats.toMutableMap()
            for ((key, stats) in leaderPitching) {
                combinedPitching[key] = (combinedPitching[key] ?: emptyList()) + stats
            }

            val response = Stats(combinedBatting, combinedPitching)
            // postValue is used because this runs off the main thread, where setValue may not be
            // called.
            _stats.postValue(response)
            response
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("BM_STATS", "Error fetching stats: ${e.message}")
            val fallback = Stats(emptyMap(), emptyMap())
            _stats.postValue(fallback)
            fallback
        }
    }

    override suspend fun getTeamStats(): TeamStats = withContext(Dispatchers.IO) {
        try {
            // getBoolean is false when the key has no value. In that case only LMP rows are
            // returned and LMB is never requested.
            val showLMB = FirebaseRemoteConfig.getInstance().getBoolean("showLMB")

            // Both requests start before either is awaited, so they run concurrently.
            val lmpBattingDeferred = async { lmpDataSourceV3.getTeamBattingStats() }
            val lmpPitchingDeferred = async { lmpDataSourceV3.getTeamPitchingStats() }

            val lmpBattingStats = lmpBattingDeferred.await()
            val lmpPitchingStats = lmpPitchingDeferred.await()

            if (!showLMB) {
                val response = TeamStats(lmpBattingStats, lmpPitchingStats)
                _teamStats.postValue(response)
                return@withContext response
            }

            // LMB is requested only after both LMP results are in and only when showLMB is true.
            val lmbBattingDeferred = async { lmbDataSource.getLMBBattingStats() }
            val lmbPitchingDeferred = async { lmbDataSource.getLMBPitchingStats() }

            val lmbBattingStats = lmbBattingDeferred.await().player_stats
            val lmbPitchingStats = lmbPitchingDeferred.await().player_stats

            // Team totals are the sums of the players' counting stats
            val lmbBatting = lmbBattingStats.groupBy { it.team_name }.map { (teamName, players) ->
                LMPBattingStat(
                    playerId = "LMB_$teamName".replace(" ", "_"),
                    playerDetails = "",
                    teamName = "$teamName (LMB)",
                    gamesPlayed = players.sumOf { it.stats.find { s -> s.short_name == "J" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    atBat = players.sumOf { it.stats.find { s -> s.short_name == "TB" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    runs = players.sumOf { it.stats.find { s -> s.short_name == "C" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    hits = players.sumOf { it.stats.find { s -> s.short_name == "H" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    doubles = players.sumOf { it.stats.find { s -> s.short_name == "2B" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    triples = players.sumOf { it.stats.find { s -> s.short_name == "3B" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    stolenBases = players.sumOf {
                        // The lambda matches the short_name shown; the result is stored under the
                        // parameter name that precedes it.
                        it.stats.find { s ->
                            s.short_name == "HR"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    rbi = players.sumOf { it.stats.find { s -> s.short_name == "CI" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    homeRuns = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "TB"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    baseOnBalls = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "BB"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    strikeOuts = players.sumOf { it.stats.find { s -> s.short_name == "P" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    intentionalBaseOnBalls = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "BR"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    ballsInPlay = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "AR"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    hitsPerBall = "-",
                    homeRunsPerBall = "-",
                    walksPerBall = "-",
                    strikeOutsPerBall = "-"
                )
            }

            // Same per-team summing as the batting block. holdPoints, saves and strikeOutsRate are
            // set to "-" instead of summed.
            val lmbPitching = lmbPitchingStats.groupBy { it.team_name }.map { (teamName, players) ->
                LMPPitchingStat(
                    playerId = "LMB_$teamName".replace(" ", "_"),
                    playerDetails = "",
                    teamName = "$teamName (LMB)",
                    wins = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "JG"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    losses = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "JP"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    holdPoints = "-",
                    gamesPlayed = players.sumOf { it.stats.find { s -> s.short_name == "J" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    gamesInitiated = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "JC"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    completeGames = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "SHO"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    gamesFinished = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "JS"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    saves = "-",
                    runsAllowed = players.sumOf { it.stats.find { s -> s.short_name == "H" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    earnedRuns = players.sumOf { it.stats.find { s -> s.short_name == "C" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    hitsAllowed = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "CL"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    homeRunsAllowed = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "HR"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    inningsPitched = players.sumOf {
                        // Summed with toIntOrNull, so a fractional value for a player counts as 0
                        // here.
                        it.stats.find { s ->
                            s.short_name == "GP"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    remainder = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "BB"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    walksAllowed = players.sumOf { it.stats.find { s -> s.short_name == "P" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    strikeOutsRate = "-",
                    walksPerNine = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "HLD"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    strikeOutsPerNine = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "JT"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString()
                )
            }

            // LMP rows come first, then one LMB row per team. The " (LMB)" suffix keeps an LMB
            // team's name distinct from an LMP team of the same name.
            val response = TeamStats(lmpBattingStats + lmbBatting, lmpPitchingStats + lmbPitching)
            _teamStats.postValue(response)
            response
        } catch (e: Exception) {
            // The fallback has empty lists, and it replaces whatever teamStats held before.
            e.printStackTrace()
            Log.e("BM_STATS", "Error fetching combined team stats: ${e.message}")
            val fallback = TeamStats(emptyList(), emptyList())
            _teamStats.postValue(fallback)
            fallback
        }
    }

    /**
     * Fetches the five categories concurrently. awaitAll returns results in list order, and toMap
     * keeps that order, which the merge in getStats relies on.
     */
    private suspend fun getIndividualBattingStats(): Map<String, List<LMPBattingStat>> =
        withContext(Dispatchers.IO) {
            listOf("avg", "r", "hr", "rbi", "sb")
                .map { key -> async { key to lmpDataSourceV3.getBattingLeaders(key) } }
                .awaitAll()
                .toMap()
        }

    /**
     * Same concurrent pattern for pitching. If one category fails, the exception reaches getStats,
     * which then returns the empty fallback.
     */
    private suspend fun getIndividualPitchingStats(): Map<String, List<LMPPitchingStat>> =
        withContext(Dispatchers.IO) {
            listOf("era", "w", "so", "sv", "whip")
                .map { key -> async { key to lmpDataSourceV3.getPitchingLeaders(key) } }
                .awaitAll()
                .toMap()
        }

}
