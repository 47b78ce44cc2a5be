/*
 * Builds a Koin module that wires the baseball features and wraps it in a BMModule. Retrofit
 * interfaces are registered as singletons, repositories are singletons built from them, and view
 * models are factories that take the shared repositories. Some Retrofit clients reuse an
 * OkHttpClient resolved from the container, while others build their own with applyBackendSetting.
 * The function's parameters are captured by the definition lambdas, so the team ID, leagues and
 * notification settings are fixed when the module is created.
 */
package com.sollezo.baseball.di

import android.content.Context

import com.sollezo.baseball.datasource.BMBaseballDataSource
import com.sollezo.baseball.lmb.LMBDataSource
import com.sollezo.baseball.lmp.datasources.LMPDataSourceV3
import com.sollezo.baseball.lmp.repositories.LMPRepository
import com.sollezo.baseball.lmp.repositories.LMPRepositoryImpl
import com.sollezo.baseball.lmp.viewmodels.LMPViewModel
import com.sollezo.baseball.mlb.datasources.MILBTeamStatsDataSource
import com.sollezo.baseball.mlb.datasources.StatsApiDataSource
import com.sollezo.baseball.mlb.repositories.StatsApiRepository
import com.sollezo.baseball.mlb.repositories.StatsApiRepositoryImpl
import com.sollezo.baseball.mlb.viewmodels.StatsApiViewModel
import com.sollezo.baseball.models.BMBaseballLeagueNotificationSettings
import com.sollezo.baseball.repositories.BMBaseballLeague
import com.sollezo.baseball.repositories.BMBaseballNotificationRepository
import com.sollezo.baseball.repositories.BMBaseballStatsRepository
import com.sollezo.baseball.repositories.LeagueRepository
import com.sollezo.baseball.repositories.LeagueRepositoryImpl
import com.sollezo.baseball.repositories.NotificationRepositoryImpl
import com.sollezo.baseball.repositories.StatsRepositoryImpl
import com.sollezo.baseball.ui.notifications.BMBaseballNotificationSettingAdapter
import com.sollezo.baseball.viewmodels.BMBaseballStatsViewModel
import com.sollezo.baseball.viewmodels.GameDayViewModel
import com.sollezo.baseball.viewmodels.GamesViewModel
import com.sollezo.baseball.viewmodels.LeaguesViewModel
import com.sollezo.baseball.viewmodels.StandingsViewModel
import com.sollezo.core.di.applyBackendSetting
import com.sollezo.core.models.BMModule
import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient

import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

const val BM_BASEBALL_TEAM_BUCKET = "https://storage.example/baseball/teams/"

/**
 * mlbTeamID is used in three places: it is passed to the stats repository as a string, it picks
 * which notification setting goes first, and it is exported in the returned props.
 */
fun getSollezoBaseballModule(
    mlbTeamID: Int,
    leagues: List<BMBaseballLeague>,
    notificationSettings: BMBaseballLeagueNotificationSettings,
): BMModule {
    val module = module {

        single<LMPDataSourceV3> {
            // The OkHttpClient must be defined in another loaded module. If it is not, resolution
            // fails the first time this single is requested. The lenient Gson instance tolerates
            // loosely formed JSON.
            val client: OkHttpClient = get()
            Retrofit.Builder()
                .baseUrl("https://api.lmp.mx/3.0.0/")
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(client)
                .build().create(LMPDataSourceV3::class.java)
        }
        single<LMPRepository> {
            LMPRepositoryImpl(
                lmpDataSourceV3 = get(),
            )
        }
        // A factory gives each injection a new view model, but every one of them shares the single
        // LMPRepository.
        factory {
            LMPViewModel(
                lmpRepository = get(),
            )
        }
        single<LMBDataSource> {
            // Unlike the container-supplied client used by the other lenient sources, this source
            // gets its own OkHttpClient through applyBackendSetting and a default, non-lenient
            // Gson converter.
            Retrofit.Builder()
                .baseUrl("https://lmb.com.mx/estadisticas/api/")
                .addConverterFactory(
                    GsonConverterFactory.create()
                ).client(OkHttpClient.Builder().applyBackendSetting().build()).build().create(LMBDataSource::class.java)
        }
        single<StatsApiDataSource> {
            val client: OkHttpClient = get()
            Retrofit.Builder()
                .baseUrl("https://statsapi.mlb.com/api/")
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().setLenient().create()
                    )
                )
                .client(client)
                .build().create(StatsApiDataSource::class.java)
        }

        // =================================================
        // StatsApiDataSource
        // =================================================
        single<StatsApiRepository> {
            // The team ID is stored as its decimal string, so 147 becomes "147".
            StatsApiRepositoryImpl(
                mlbTeamID.toString(),
                statsApiDataSource = get()
            )
        }
        factory {
            StatsApiViewModel(statsApiRepository = get())
        }
        // Ends StatsApiDataSource
        // =================================================

        single<BMBaseballDataSource> {
            val client = get<OkHttpClient>()
            Retrofit.Builder()
                .baseUrl("https://storage.example/club/")
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(client)
                .build().create(BMBaseballDataSource::class.java)
        }
        single<LeagueRepository> {
            // Only each league's leagueItem is handed over. The mapping runs once, when this
            // singleton is first created.
            LeagueRepositoryImpl(
                leagues = leagues.map { it.leagueItem },
                statsApiDataSource = get()
            )
        }
        factory {
            GameDayViewModel()
        }
        factory {
            GamesViewModel(
                statsApiRepository = get()
            )
        }
        factory {
            LeaguesViewModel(
                leagueRepository = get()
            )
        }
        // =================================================
        // StandingsViewModel
        // =================================================
        factory {
            // This view model reads the two data source singletons directly as well as going
            // through the repository.
            StandingsViewModel(
                lmpDataSourceV3 = get(),
                baseballDataSource = get(),
                statsApiRepository = get()
            )
        }
        // Ends StandingsViewModel
        // =================================================
        single<BMBaseballNotificationRepository>(createdAtStart = true) {
            // createdAtStart makes Koin build this repository as soon as the module is loaded, not
            // on first use. Its Context must therefore already be registered by then.
            NotificationRepositoryImpl(
                context = get()
            )
        }
        factory {
            // Sorted by team name, with the app's own team moved to the top
            val settings = notificationSettings.settings.sortedBy { it.teamName }.toMutableList()
            // sortedBy returns a new list, so the captured settings are never reordered. For
            // example, if the sorted teams are A(3), B(7), C(9) and mlbTeamID is 7, the result is
            // B, A, C. If no team matches, the sorted order is kept. Only the first match is
            // moved.
            val selectedTeam = settings.firstOrNull { item -> item.teamID == mlbTeamID }
            selectedTeam?.let {
                settings.remove(selectedTeam)
                settings.add(0, selectedTeam)
            }
            // The reordering runs again for every injection because this is a factory.
            BMBaseballNotificationSettingAdapter(
                teamID = mlbTeamID,
                settings = settings
            )
        }

        // =================================================
        // BMBaseballStatsRepository
        // =================================================
        single<MILBTeamStatsDataSource> {
            // ScalarsConverterFactory returns responses as raw strings or primitives instead of
            // parsed JSON. The client is built separately, like the LMBDataSource client.
            Retrofit.Builder()
                .baseUrl("http://www.milb.com/gen/stats/jsdata/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(OkHttpClient.Builder().applyBackendSetting().build())
                .build().create(MILBTeamStatsDataSource::class.java)
        }
        single<BMBaseballStatsRepository> {
            // The stats repository combines three sources: the scalar team-stats source,
            // LMPDataSourceV3 and LMBDataSource.
            StatsRepositoryImpl(
                teamStatsDataSource = get(),
                lmpDataSourceV3 = get(),
                lmbDataSource = get()
            )
        }
        factory {
            BMBaseballStatsViewModel(
                statsRepository = get()
            )
        }
        // Ends BMBaseballStatsRepository
        // =================================================
    }
    // The props map exposes the team ID as a string next to the module, so code holding the
    // BMModule can read it without Koin.
    return BMModule(
        module = module, props = mapOf(
            "" to mlbTeamID.toString()
        )
    )
}
