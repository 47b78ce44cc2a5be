/*
 * Loads baseball standings and publishes them as flat row lists of headers and team rows for
 * display. LMP standings come from LMPDataSourceV3, and every other league comes from the Stats
 * API repository. Each fetch runs on Dispatchers.IO, and the result is written to LiveData on the
 * launching coroutine. Single-league loads update items and also merge into a shared per-league
 * map exposed through standingsByLeague. Multi-league loads fetch every league in parallel and
 * publish only the map from that batch. Any failure is printed and leaves earlier published values
 * untouched.
 */
package com.sollezo.baseball.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.baseball.datasource.BMBaseballDataSource
import com.sollezo.baseball.lmp.datasources.LMPDataSourceV3
import com.sollezo.baseball.lmp.models.LMPStanding
import com.sollezo.baseball.lmp.models.LMPTeamPoints
import com.sollezo.baseball.mlb.models.MLBStandingRecord
import com.sollezo.baseball.mlb.models.MLBTeamRecord
import com.sollezo.baseball.mlb.repositories.StatsApiRepository
import com.sollezo.baseball.models.BMBaseballStandingItem
import com.sollezo.baseball.repositories.BMBaseballLeague
import com.sollezo.baseball.repositories.LeagueItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StandingsViewModel(
    private val lmpDataSourceV3: LMPDataSourceV3,
    private val baseballDataSource: BMBaseballDataSource,
    private val statsApiRepository: StatsApiRepository,
) : ViewModel() {
    // LMP team codes mapped to MLB Stats API team ids, used to build the team logo URLs
    private val lmbToMlbIdsMap: Map<String, String> = mapOf(
        "cul" to "678",
        "her" to "677",
        "moc" to "675",
        "obr" to "680",
        "mxc" to "673",
        "nav" to "676",
        "jal" to "674",
        "maz" to "679",
        "mty" to "5483",
        "gua" to "5482",
        "gsv" to "5482",
        "tuc" to "6484",
        "nay" to "6483",
    )

    /**
     * Holds the rows of the most recent single-league load; getStandingsByLeague never writes it.
     */
    private val _items: MutableLiveData<List<BMBaseballStandingItem>> = MutableLiveData()
    /**
     * Accumulates rows per league shortName, and a later load of the same league replaces the
     * earlier entry.
     */
    private val _standingsByLeague = HashMap<String, List<BMBaseballStandingItem>>()
    private val _mutableStandingsByLeague = MutableLiveData<Map<String, List<BMBaseballStandingItem>>>()

    val items: LiveData<List<BMBaseballStandingItem>>
        get() = _items

    val standingsByLeague: LiveData<Map<String, List<BMBaseballStandingItem>>>
        get() = _mutableStandingsByLeague

    /**
     * The launch starts on viewModelScope's main dispatcher, so results can be set with value
     * rather than postValue. A missing team in either leg, a missing logo id or bad data throws,
     * and the exception is only printed.
     */
    fun getLMPStandings() {
        viewModelScope.launch {
            try {
                val standings = getLMPApiStandings()
                _items.value = standings
                updateStandingsByLeague(BMBaseballLeague.LMP_LEAGUE.leagueItem, standings)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches standings from the MLB Stats API for the specific league provided.
     */
    fun getStandings(
        league: LeagueItem,
        seasonId: String,
    ) {
        // A Stats API failure, or an empty records list for "CS", ends up in the catch below, so
        // nothing is published.
        viewModelScope.launch {
            try {
                val standings = getStatsApiStandings(league, seasonId)
                _items.value = standings
                updateStandingsByLeague(league, standings)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each league is fetched concurrently, and awaitAll fails the whole batch if any single fetch
     * throws, so either every league is published or none is.
     */
    fun getStandingsByLeague(
        leagues: List<LeagueItem>,
        seasonId: String,
    ) {
        viewModelScope.launch {
            try {
                // coroutineScope hands a failed fetch to the catch below; an async started straight
                // in the launched job would fail that job past any catch.
                val standingsByLeague = coroutineScope {
                    leagues
                        .map { league ->
                            if (league.shortName == "LMB") {
                                // Leagues whose shortName is "LMB" use the LMP data source;
                                // seasonId is not passed there.
                                async { league.shortName to  getLMPApiStandings() }
                            } else {
                                async { league.shortName to  getStatsApiStandings(league, seasonId) }
                            }
                        }.awaitAll()
                        .toMap()
                }

                // Keeps the batch in the accumulated map so that later single-league updates
                // re-emit it alongside their own league.
                _standingsByLeague.putAll(standingsByLeague)
                // Publishes only this batch's map, not the accumulated one, so a league loaded
                // earlier by getStandings is absent from this emission.
                _mutableStandingsByLeague.postValue(standingsByLeague)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The resulting rows come in a fixed order: first leg, second leg, general table, then the
     * points table. The general and points entries are mutated in place before mapping.
     */
    private suspend fun getLMPApiStandings(): List<BMBaseballStandingItem> =
        withContext(Dispatchers.IO) {
            val repoStandings =
                lmpDataSourceV3
                    .getLMPStandings()
                    .response
            val standingPriorities = baseballDataSource.getLMPStandingPriorities()
            val standings = mutableListOf<BMBaseballStandingItem>()

            // Each general-table team's pts is overwritten with the sum of its first-leg and
            // second-leg pts. The first { } lookup throws NoSuchElementException if a team is
            // missing from either leg.
            repoStandings.general.forEach { standing ->
                repoStandings.apply {
                    val firstLegPts =
                        first
                            .first { it.id == standing.id }
                            .pts
                    val secondLegPts =
                        second
                            .first { it.id == standing.id }
                            .pts
                    standing.pts = firstLegPts + secondLegPts
                }
            }

            // The points rows get their leg values copied as strings from the leg tables, so the
            // total is recomputed from these strings rather than taken from the response.
            repoStandings.points.forEach { ptsStanding ->
                repoStandings.apply {
                    ptsStanding.first =
                        first
                            .first { it.id == ptsStanding.id }
                            .pts
                            .toString()
                    ptsStanding.second =
                        second
                            .first { it.id == ptsStanding.id }
                            .pts
                            .toString()
                    // For example, leg values "4.5" and "3.0" give a total of "7.5"; a non-numeric
                    // string throws NumberFormatException.
                    ptsStanding.total = (ptsStanding.first.toFloat() + ptsStanding.second.toFloat()).toString()
                }
            }

            // Keeps only the first word of the team name, so "Tomateros de Culiacán" becomes
            // "Tomateros". A code absent from lmbToMlbIdsMap formats as "null" in the logo URL.
            val teamSanitizer: (LMPStanding) -> BMBaseballStandingItem =
                {
                    BMBaseballStandingItem.Item(
                        teamName = it.name.split(" ").first(),
                        teamImage =
                            String
                                .format(
                                    "https://s3.amazonaws.com/sollezo/baseball/teams/%s.png",
                                    lmbToMlbIdsMap[it.id],
                                ),
                        w = it.wins.toString(),
                        l = it.losses.toString(),
                        pct = it.percent,
                        gb = it.gb,
                        pts = it.pts.toString(),
                    )
                }

            // Builds the same name and logo as teamSanitizer but carries the two leg points and
            // their total instead of a win/loss record.
            val pointsTeamSanitizer: (LMPTeamPoints) -> BMBaseballStandingItem =
                {
                    BMBaseballStandingItem.PointsItem(
                        teamName = it.name.split(" ").first(),
                        teamImage =
                            String
                                .format(
                                    "https://s3.amazonaws.com/sollezo/baseball/teams/%s.png",
                                    lmbToMlbIdsMap[it.id],
                                ),
                        first = it.first,
                        second = it.second,
                        total = it.total,
                    )
                }

            standings.add(BMBaseballStandingItem.Header("Primera Vuelta"))
            standings.addAll(repoStandings.first.map(teamSanitizer))
            standings.add(BMBaseballStandingItem.Header("Segunda Vuelta"))
            standings.addAll(repoStandings.second.map(teamSanitizer))
            standings.add(BMBaseballStandingItem.Header("General"))
            standings.addAll(repoStandings.general.map(teamSanitizer))
            standings.add(BMBaseballStandingItem.PointsHeader)
            // Points rows are ordered by numeric total, highest first. This sort is stable, so
            // tied teams keep their response order.
            standings.addAll(repoStandings.points.sortedByDescending { it.total.toFloat() }.map(pointsTeamSanitizer))

            return@withContext standings
        }

    private suspend fun getStatsApiStandings(
        league: LeagueItem,
        season: String,
    ): List<BMBaseballStandingItem> =
        withContext(Dispatchers.IO) {
            // Several league ids are sent as one comma-separated value, so a single request
            // returns every division for the league.
            val standingRecords =
                statsApiRepository.getStandings(
                    leagueId = league.mlbLeagueIds.joinToString(","),
                    season = league.season,
                )

            val standings = mutableListOf<BMBaseballStandingItem>()
            // A null team yields an empty name and a logo URL ending in "null.png". Stats API rows
            // have no points, so pts is always "-".
            val teamSanitizer: (MLBTeamRecord) -> BMBaseballStandingItem =
                {
                    BMBaseballStandingItem.Item(
                        teamName = it.team?.teamName ?: "",
                        teamImage = "https://s3.amazonaws.com/sollezo/baseball/teams/%d.png".format(it.team?.id),
                        w = it.leagueRecord.wins.toString(),
                        l = it.leagueRecord.losses.toString(),
                        pct = it.leagueRecord.pct,
                        gb = it.gamesBack,
                        pts = "-",
                        teamId = it.team?.id,
                    )
                }

            // A shortName other than "MLB", "LMB" or "CS" matches no branch and returns an empty
            // list.
            when (league.shortName) {
                "MLB" -> {
                    // Each find returns the first record with that division id, or null when the
                    // response lacks it.
                    val alWestStanding = standingRecords.records.find { it.division.id == "200" }
                    val nlWestStanding = standingRecords.records.find { it.division.id == "201" }
                    val alCentralStanding = standingRecords.records.find { it.division.id == "202" }
                    val nlCentralStanding = standingRecords.records.find { it.division.id == "203" }
                    val alEastStanding = standingRecords.records.find { it.division.id == "204" }
                    val nlEastStanding = standingRecords.records.find { it.division.id == "205" }

                    // A missing division is skipped entirely, header included, so the output holds
                    // only the divisions that were found.
                    if (alWestStanding != null) {
                        standings.add(BMBaseballStandingItem.Header("Liga Americana Oeste"))
                        standings.addAll(alWestStanding.teamRecords.map(teamSanitizer))
                    }

                    if (nlWestStanding != null) {
                        standings.add(BMBaseballStandingItem.Header("Liga Americana Este"))
                        standings.addAll(nlWestStanding.teamRecords.map(teamSanitizer))
                    }

                    if (alCentralStanding != null) {
                        standings.add(BMBaseballStandingItem.Header("Liga Americana Centro"))
                        standings.addAll(alCentralStanding.teamRecords.map(teamSanitizer))
                    }

                    if (nlCentralStanding != null) {
                        standings.add(BMBaseballStandingItem.Header("Liga Nacional Oeste"))
                        standings.addAll(nlCentralStanding.teamRecords.map(teamSanitizer))
                    }

                    if (alEastStanding != null) {
                        standings.add(BMBaseballStandingItem.Header("Liga Nacional Este"))
                        standings.addAll(alEastStanding.teamRecords.map(teamSanitizer))
                    }

                    if (nlEastStanding != null) {
                        standings.add(BMBaseballStandingItem.Header("Liga Nacional Centro"))
                        standings.addAll(nlEastStanding.teamRecords.map(teamSanitizer))
                    }
                }

                "LMB" -> {
                    // Labels for standingsType values and division ids. An unknown key falls back
                    // to the raw value.
                    val typesInSpanish =
                        mapOf(
                            "firstHalf" to "Primera Vuelta",
                            "secondHalf" to "Segunda Vuelta",
                            "regularSeason" to "General",
                        )

                    val divisionsInSpanish =
                        mapOf(
                            "222" to "Zona Norte",
                            "223" to "Zona Sur",
                        )

                    // Collects records in a fixed order of first half, second half and regular
                    // season, with division 222 before 223 within each. Any combination that is
                    // absent is simply skipped.
                    val records = mutableListOf<MLBStandingRecord>()
                    standingRecords.records
                        .find {
                            it.standingsType == "firstHalf" &&
                                it.division.id == "222"
                        }?.let { records.add(it) }
                    standingRecords.records
                        .find {
                            it.standingsType == "firstHalf" &&
                                it.division.id == "223"
                        }?.let { records.add(it) }
                    standingRecords.records
                        .find {
                            it.standingsType == "secondHalf" &&
                                it.division.id == "222"
                        }?.let { records.add(it) }
                    standingRecords.records
                        .find {
                            it.standingsType == "secondHalf" &&
                                it.division.id == "223"
                        }?.let { records.add(it) }
                    standingRecords.records
                        .find {
                            it.standingsType == "regularSeason" &&
                                it.division.id == "222"
                        }?.let { records.add(it) }
                    standingRecords.records
                        .find {
                            it.standingsType == "regularSeason" &&
                                it.division.id == "223"
                        }?.let { records.add(it) }

                    // A Type row is emitted only when the standings type changes from the previous
                    // record. For example, records for firstHalf 222, firstHalf 223 and
                    // regularSeason 223 yield Primera Vuelta, Zona Norte, its teams, Zona Sur, its
                    // teams, then General, Zona Sur and its teams.
                    records.forEachIndexed { index, standingRecord ->
                        if (index == 0 || records[index - 1].standingsType != standingRecord.standingsType) {
                            val typeInSpanish =
                                typesInSpanish[standingRecord.standingsType]
                                    ?: standingRecord.standingsType
                            standings.add(BMBaseballStandingItem.Type(typeInSpanish))
                        }

                        val divisionInSpanish = divisionsInSpanish[standingRecord.division.id] ?: standingRecord.division.id
                        standings.add(BMBaseballStandingItem.Header(divisionInSpanish))
                        standings.addAll(standingRecord.teamRecords.map(teamSanitizer))
                    }
                }

                "CS" -> {
                    // Uses only the first record, and records[0] throws IndexOutOfBoundsException
                    // when the response has none.
                    standings.add(BMBaseballStandingItem.Header("General"))
                    standings.addAll(standingRecords.records[0].teamRecords.map(teamSanitizer))
                }
            }
            return@withContext standings
        }

    private fun updateStandingsByLeague(
        league: LeagueItem,
        standings: List<BMBaseballStandingItem>,
    ) {
        // Replaces any rows stored earlier for the same shortName.
        _standingsByLeague[league.shortName] = standings
        // The LiveData receives the shared HashMap itself, so every emission carries all the
        // leagues stored so far, including those from getStandingsByLeague.
        _mutableStandingsByLeague.value = _standingsByLeague
    }
}
