package com.sollezo.baseball.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sollezo.baseball.mlb.datasources.StatsApiDataSource
import com.sollezo.baseball.mlb.models.MLBLeagueSeasonInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * LeagueRepository
 * @param leagues Final list of leagues
 * @property statsApiDataSource StatsAPI Service
 */
class LeagueRepositoryImpl(leagues: List<LeagueItem>,
                            private val statsApiDataSource: StatsApiDataSource,
): LeagueRepository {

    /** [MutableLiveData<List<LeagueItem>>] private for reassign*/
    private val _leagues = MutableLiveData<List<LeagueItem>>()

    /** [MutableLiveData<LeagueItem>] private for reassign*/
    private val _league = MutableLiveData<LeagueItem>()

    private val _leagueSeasons = MutableLiveData<List<MLBLeagueSeasonInfo>>()

    init {
        _leagues.value = leagues
        // This throws on an empty list. The first league is the initial selection.
        _league.value = leagues[0] //set default league
    }

    /** [MutableLiveData<List<LeagueItem>>] public reference*/
    override val leagues: LiveData<List<LeagueItem>>
        get() = _leagues

    /** [MutableLiveData<LeagueItem>] public reference*/
    override val league: LiveData<LeagueItem>
        get() = _league

    /** [MutableLiveData<List<MLBLeagueSeasonInfo>>] public reference*/
    override val leagueSeasons: LiveData<List<MLBLeagueSeasonInfo>>
        get() = _leagueSeasons

    /**
     * @param leagueItem [LeagueItem]
     */
    override suspend fun setLeague(leagueItem: LeagueItem) {
        // This uses setValue, so call it from the main thread. The season list then reloads for
        // the new league.
        _league.value = leagueItem
        getLeagueSeasons(leagueItem = leagueItem)
    }

    override suspend fun getLeagueSeasons(leagueItem: LeagueItem){
        withContext(Dispatchers.IO) {
            // One request runs per league id, all at once. For example, two ids give two requests.
            // awaitAll throws if any request fails, so no partial list is posted.
            val deferredLeagueSeasons = leagueItem.mlbLeagueIds.map { async { statsApiDataSource.getSeasonsByLeague(it) } }.awaitAll() // request all at the same time
            val mLBSeasonItem = deferredLeagueSeasons
                .map { response -> response.seasons }.flatten().sortedBy { it.seasonStartDate } // to orders of date
            // postValue is used because this runs on the IO dispatcher.
            _leagueSeasons.postValue(mLBSeasonItem)
        }
    }
}
