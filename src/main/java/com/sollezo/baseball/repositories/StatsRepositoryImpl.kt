/*
 * Gathers player leader lists and team totals for two leagues and hands each result both to the
 * caller and to LiveData observers. getStats first gets per-category LMP leader lists, then
 * reshapes LMB player rows into the same LMPBattingStat and LMPPitchingStat types, ranks them per
 * category and appends them to the matching LMP lists. getTeamStats runs two deferred LMP team
 * fetches at once and, only when the remote config flag "showLMB" is true, adds one summed row per
 * LMB team. Both methods work on the IO dispatcher, and on any exception they post and return an
 * empty result instead of throwing.
 */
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
 * Implements BMBaseballStatsRepository over three data sources, exposing the latest results as
 * read-only LiveData backed by private mutable holders.
 */
class StatsRepositoryImpl(
    private val teamStatsDataSource: MILBTeamStatsDataSource,
    internal val lmpDataSourceV3: LMPDataSourceV3,
    internal val lmbDataSource: LMBDataSource
) : BMBaseballStatsRepository {

    /**
     * Written only with postValue, because the writes happen on IO threads; a later call replaces
     * whatever value an earlier call posted.
     */
    private val _stats = MutableLiveData<Stats>()
    override val stats: LiveData<Stats> = _stats

    /**
     * Holds the latest getTeamStats result, including the empty fallback after a failure.
     */
    private val _teamStats = MutableLiveData<TeamStats>()
    override val teamStats: LiveData<TeamStats> = _teamStats

    /**
     * Steps run one after another: LMP batting leaders, then LMP pitching leaders, then LMB
     * batting and LMB pitching rows. Each LMP step fans out internally. Any exception along the
     * way discards all partial data and yields the empty fallback.
     */
    override suspend fun getStats(): Stats = withContext(Dispatchers.IO) {
        try {
            val individualBattingStats = getIndividualBattingStats()
            val individualPitchingStats = getIndividualPitchingStats()

            val lmbBattingResult = lmbDataSource.getLMBBattingStats()
            val lmbPitchingResult = lmbDataSource.getLMBPitchingStats()

            // Each field takes the value of the first stat whose short_name matches, or "-" when
            // none matches. The id joins name and team and turns spaces into underscores, so "A B"
            // on team "C D" becomes "LMB_A_B_C_D". Two players sharing a name and team get the
            // same id.
            val lmbBatting = lmbBattingResult.player_stats.map { ps ->
                LMPBattingStat(
                    milb_id = "LMB_${ps.name}_${ps.team_name}".replace(" ", "_"),
                    name = ps.name,
                    team = ps.team_name,
                    g = ps.stats.find { it.short_name == "J" }?.value ?: "-",
                    ab = ps.stats.find { it.short_name == "TB" }?.value ?: "-",
                    r = ps.stats.find { it.short_name == "C" }?.value ?: "-",
                    h = ps.stats.find { it.short_name == "H" }?.value ?: "-",
                    h2b = ps.stats.find { it.short_name == "2B" }?.value ?: "-",
                    h3b = ps.stats.find { it.short_name == "3B" }?.value ?: "-",
                    hr = ps.stats.find { it.short_name == "HR" }?.value ?: "-",
                    rbi = ps.stats.find { it.short_name == "CI" }?.value ?: "-",
                    tb = ps.stats.find { it.short_name == "TB" }?.value ?: "-",
                    bb = ps.stats.find { it.short_name == "BB" }?.value ?: "-",
                    so = ps.stats.find { it.short_name == "P" }?.value ?: "-",
                    sb = ps.stats.find { it.short_name == "BR" }?.value ?: "-",
                    cs = ps.stats.find { it.short_name == "AR" }?.value ?: "-",
                    obp = ps.stats.find { it.short_name == "OBP" }?.value ?: "-",
                    slg = ps.stats.find { it.short_name == "SLG" }?.value ?: "-",
                    avg = ps.stats.find { it.short_name == "PRO" }?.value ?: "-",
                    ops = ps.stats.find { it.short_name == "OPS" }?.value ?: "-"
                )
            }

            // Uses the same lookup and id scheme as the batting rows, with its own set of short
            // names; every stat that is not found becomes "-".
            val lmbPitching = lmbPitchingResult.player_stats.map { ps ->
                LMPPitchingStat(
                    milb_id = "LMB_${ps.name}_${ps.team_name}".replace(" ", "_"),
                    name = ps.name,
                    team = ps.team_name,
                    w = ps.stats.find { it.short_name == "JG" }?.value ?: "-",
                    l = ps.stats.find { it.short_name == "JP" }?.value ?: "-",
                    era = ps.stats.find { it.short_name == "EFE" }?.value ?: "-",
                    g = ps.stats.find { it.short_name == "J" }?.value ?: "-",
                    cg = ps.stats.find { it.short_name == "JC" }?.value ?: "-",
                    sho = ps.stats.find { it.short_name == "SHO" }?.value ?: "-",
                    sv = ps.stats.find { it.short_name == "JS" }?.value ?: "-",
                    ip = ps.stats.find { it.short_name == "IL" }?.value ?: "-",
                    h = ps.stats.find { it.short_name == "H" }?.value ?: "-",
                    r = ps.stats.find { it.short_name == "C" }?.value ?: "-",
                    er = ps.stats.find { it.short_name == "CL" }?.value ?: "-",
                    hr = ps.stats.find { it.short_name == "HR" }?.value ?: "-",
                    hbp = ps.stats.find { it.short_name == "GP" }?.value ?: "-",
                    bb = ps.stats.find { it.short_name == "BB" }?.value ?: "-",
                    so = ps.stats.find { it.short_name == "P" }?.value ?: "-",
                    whip = ps.stats.find { it.short_name == "WHIP" }?.value ?: "-",
                    hld = ps.stats.find { it.short_name == "HLD" }?.value ?: "-",
                    gf = ps.stats.find { it.short_name == "JT" }?.value ?: "-"
                )
            }

            // LinkedHashMap keeps the categories in insertion order. A value that does not parse,
            // such as "-", counts as 0 and so sinks to the bottom of a descending list. For
            // example, avg "0.310", "-", "0.295" ranks as 0.310, 0.295, "-". Because the sort is
            // stable, tied players keep their source order.
            val leaderBatting = LinkedHashMap<String, List<LMPBattingStat>>()
            leaderBatting["avg"] = lmbBatting.sortedByDescending { it.avg.toDoubleOrNull() ?: 0.0 }
            leaderBatting["r"] = lmbBatting.sortedByDescending { it.r.toIntOrNull() ?: 0 }
            leaderBatting["hr"] = lmbBatting.sortedByDescending { it.hr.toIntOrNull() ?: 0 }
            leaderBatting["rbi"] = lmbBatting.sortedByDescending { it.rbi.toIntOrNull() ?: 0 }
            leaderBatting["sb"] = lmbBatting.sortedByDescending { it.sb.toIntOrNull() ?: 0 }

            val leaderPitching = LinkedHashMap<String, List<LMPPitchingStat>>()
            // ERA and WHIP rank lowest first. Unparsable values become Double.MAX_VALUE so they
            // land last rather than at the top.
            leaderPitching["era"] = lmbPitching.sortedBy { it.era.toDoubleOrNull() ?: Double.MAX_VALUE }
            leaderPitching["w"] = lmbPitching.sortedByDescending { it.w.toIntOrNull() ?: 0 }
            leaderPitching["so"] = lmbPitching.sortedByDescending { it.so.toIntOrNull() ?: 0 }
            leaderPitching["sv"] = lmbPitching.sortedByDescending { it.sv.toIntOrNull() ?: 0 }
            leaderPitching["whip"] = lmbPitching.sortedBy { it.whip.toDoubleOrNull() ?: Double.MAX_VALUE }

            // LMB leaders are appended after the LMP leaders of the same category
            val combinedBatting = individualBattingStats.toMutableMap()
            // The copied LMP map keeps its own order, and any key it lacks is added after its
            // existing keys. Neither list is re-sorted, so a category holds two separate rankings
            // back to back: with 3 LMP and 4 LMB avg entries, the list has 7 entries and the LMP
            // ones come first.
            for ((key, stats) in leaderBatting) {
                combinedBatting[key] = (combinedBatting[key] ?: emptyList()) + stats
            }
            val combinedPitching = individualPitchingStats.toMutableMap()
            for ((key, stats) in leaderPitching) {
                combinedPitching[key] = (combinedPitching[key] ?: emptyList()) + stats
            }

            val response = Stats(combinedBatting, combinedPitching)
            // The value is posted before the same object is returned, so observers and the caller
            // receive the same object.
            _stats.postValue(response)
            response
        } catch (e: Exception) {
            // The fallback holds empty maps, so observers see an empty result rather than keeping
            // the previous one.
            e.printStackTrace()
            Log.e("BM_STATS", "Error fetching stats: ${e.message}")
            val fallback = Stats(emptyMap(), emptyMap())
            _stats.postValue(fallback)
            fallback
        }
    }

    /**
     * LMP team data is always fetched. LMB data is fetched only after both LMP fetches finish, and
     * only when the flag is set.
     */
    override suspend fun getTeamStats(): TeamStats = withContext(Dispatchers.IO) {
        try {
            // Reads the flag from the values Remote Config currently has active; with no value for
            // the key, getBoolean gives false and only LMP rows are produced.
            val showLMB = FirebaseRemoteConfig.getInstance().getBoolean("showLMB")

            // Both LMP fetches are started as children of this scope before either is awaited, so
            // they run concurrently.
            val lmpBattingDeferred = async { StatsRepositoryImplTeamBattingDeferred(this@StatsRepositoryImpl)() }
            val lmpPitchingDeferred = async { StatsRepositoryImplTeamPitchingDeferred(this@StatsRepositoryImpl)() }

            val lmpBattingStats = lmpBattingDeferred.await()
            val lmpPitchingStats = lmpPitchingDeferred.await()

            // return@withContext leaves the lambda early with the LMP-only result, after posting
            // it.
            if (!showLMB) {
                val response = TeamStats(lmpBattingStats, lmpPitchingStats)
                _teamStats.postValue(response)
                return@withContext response
            }

            // The two LMB requests also run concurrently; each await rethrows a failure into the
            // catch below.
            val lmbBattingDeferred = async { lmbDataSource.getLMBBattingStats() }
            val lmbPitchingDeferred = async { lmbDataSource.getLMBPitchingStats() }

            val lmbBattingStats = lmbBattingDeferred.await().player_stats
            // Player rows are grouped by team_name in order of first appearance, and each team
            // becomes one row with an empty name and the team shown as "<team> (LMB)". Each
            // counting field sums every player's first matching value, with unparsable entries
            // counted as 0; players with HR "3", "-" and "2" give "5".
            val lmbPitchingStats = lmbPitchingDeferred.await().player_stats

            // Team totals are the sums of the players' counting stats
            val lmbBatting = lmbBattingStats.groupBy { it.team_name }.map { (teamName, players) ->
                LMPBattingStat(
                    milb_id = "LMB_$teamName".replace(" ", "_"),
                    name = "",
                    team = "$teamName (LMB)",
                    g = players.sumOf { it.stats.find { s -> s.short_name == "J" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    ab = players.sumOf { it.stats.find { s -> s.short_name == "TB" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    r = players.sumOf { it.stats.find { s -> s.short_name == "C" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    h = players.sumOf { it.stats.find { s -> s.short_name == "H" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    h2b = players.sumOf { it.stats.find { s -> s.short_name == "2B" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    h3b = players.sumOf { it.stats.find { s -> s.short_name == "3B" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    hr = players.sumOf {
                        // Like every summed field here, a player with no entry for this short name
                        // adds 0 instead of making the team total "-".
                        it.stats.find { s ->
                            s.short_name == "HR"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    rbi = players.sumOf { it.stats.find { s -> s.short_name == "CI" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    tb = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "TB"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    bb = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "BB"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    so = players.sumOf { it.stats.find { s -> s.short_name == "P" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    sb = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "BR"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    cs = players.sumOf {
                        // After this last summed field, the rate fields are set to "-" rather than
                        // computed from the totals.
                        it.stats.find { s ->
                            s.short_name == "AR"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    obp = "-",
                    slg = "-",
                    avg = "-",
                    ops = "-"
                )
            }

            // Pitching rows are grouped the same way. Only counting stats are summed, and era, ip
            // and whip are filled with "-".
            val lmbPitching = lmbPitchingStats.groupBy { it.team_name }.map { (teamName, players) ->
                LMPPitchingStat(
                    milb_id = "LMB_$teamName".replace(" ", "_"),
                    name = "",
                    team = "$teamName (LMB)",
                    w = players.sumOf {
                        // Wins and losses are plain sums of each pitcher's value, so a team total
                        // of 0 can also mean that none of its players had a parsable entry.
                        it.stats.find { s ->
                            s.short_name == "JG"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    l = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "JP"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    era = "-",
                    g = players.sumOf { it.stats.find { s -> s.short_name == "J" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    cg = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "JC"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    sho = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "SHO"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    sv = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "JS"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    ip = "-",
                    h = players.sumOf { it.stats.find { s -> s.short_name == "H" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    r = players.sumOf { it.stats.find { s -> s.short_name == "C" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    er = players.sumOf {
                        // Uses the same first-match and zero-on-failure rule as the other sums;
                        // the result is turned back into a String to fit the shared model.
                        it.stats.find { s ->
                            s.short_name == "CL"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    hr = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "HR"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    hbp = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "GP"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    bb = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "BB"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    so = players.sumOf { it.stats.find { s -> s.short_name == "P" }?.value?.toIntOrNull() ?: 0 }
                        .toString(),
                    whip = "-",
                    hld = players.sumOf {
                        it.stats.find { s ->
                            s.short_name == "HLD"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString(),
                    gf = players.sumOf {
                        // Completes the pitching row. Any short name absent from every player of a
                        // team yields "0" here, not "-".
                        it.stats.find { s ->
                            s.short_name == "JT"
                        }?.value?.toIntOrNull() ?: 0
                    }.toString()
                )
            }

            // LMP rows come first and LMB team rows follow in their grouping order; nothing is
            // re-sorted.
            val response = TeamStats(lmpBattingStats + lmbBatting, lmpPitchingStats + lmbPitching)
            _teamStats.postValue(response)
            response
        } catch (e: Exception) {
            // Errors from the remote config read, either fetch or the summing all end here with
            // empty lists.
            e.printStackTrace()
            Log.e("BM_STATS", "Error fetching combined team stats: ${e.message}")
            val fallback = TeamStats(emptyList(), emptyList())
            _teamStats.postValue(fallback)
            fallback
        }
    }

    /**
     * Starts one async fetch per category key and waits for all of them. awaitAll keeps the key
     * order, and toMap turns the returned pairs into a map; if two pairs carried the same key, the
     * later one would win. A failure in any fetch propagates to getStats.
     */
    private suspend fun getIndividualBattingStats(): Map<String, List<LMPBattingStat>> =
        withContext(Dispatchers.IO) {
            listOf("avg", "r", "hr", "rbi", "sb")
                .map { key -> async { fetchIndividualBattingStats(key) } }
                .awaitAll()
                .toMap()
        }

    /**
     * Same fan-out as the batting version, over the five pitching categories; the map key comes
     * from each returned pair, not from the list here.
     */
    private suspend fun getIndividualPitchingStats(): Map<String, List<LMPPitchingStat>> =
        withContext(Dispatchers.IO) {
            listOf("era", "w", "so", "sv", "whip")
                .map { key -> async { fetchIndividualPitchingStats(key) } }
                .awaitAll()
                .toMap()
        }

}
