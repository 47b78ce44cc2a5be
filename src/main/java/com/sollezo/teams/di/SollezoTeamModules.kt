/*
 * Builds a Koin module that wires the team feature: a Room database, two Retrofit API interfaces,
 * repositories built on them, and view models that take those repositories. Singletons are created
 * once and shared, while each viewModel definition gives its owner its own instance. Koin
 * properties supplied by the host provide TEAM_ID and client identification, and the result is
 * wrapped in a BMModule together with a TEAM_TYPE entry.
 */
package com.sollezo.teams.di

import android.content.Context
import androidx.room.Room
import com.sollezo.core.di.createOkHttpClient
import com.sollezo.core.models.BMModule
import com.sollezo.teams.datasources.SollezoRestTeamDataSource
import com.sollezo.teams.datasources.SollezoTeamDataSource
import com.sollezo.teams.db.SollezoTeamDatabase
import com.sollezo.teams.repositories.BMTeamNotificationRepository
import com.sollezo.teams.repositories.BannerRepository
import com.sollezo.teams.repositories.BannerRepositoryImpl
import com.sollezo.teams.repositories.CalendarRepository
import com.sollezo.teams.repositories.CalendarRepositoryImpl
import com.sollezo.teams.repositories.MediaRepository
import com.sollezo.teams.repositories.MediaRepositoryImpl
import com.sollezo.teams.repositories.NotificationRepositoryImpl
import com.sollezo.teams.viewmodels.BannersViewModel
import com.sollezo.teams.viewmodels.CalendarMatchesViewModel
import com.sollezo.teams.viewmodels.CalendarViewModel
import com.sollezo.teams.viewmodels.MatchesViewModel
import com.sollezo.teams.viewmodels.MediaDetailedViewModel
import com.sollezo.teams.viewmodels.MediaViewModel
import com.sollezo.teams.viewmodels.RosterViewModel
import com.sollezo.teams.viewmodels.StickersViewModel
import com.google.gson.GsonBuilder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The map passed beside the module holds the enum's name, so with the defaults it is "TEAM_TYPE"
 * to "BASEBALL".
 */
fun getSollezoTeamModule(
    teamType: SollezoTeamType = SollezoTeamType.BASEBALL,
    isDevelopment: Boolean = false
): BMModule = BMModule(
    module {
        // When the schema version changes and no migration is registered, Room drops and recreates
        // the tables, so cached data is lost rather than the database failing to open.
        single<SollezoTeamDatabase> {
            Room.databaseBuilder(get<Context>(), SollezoTeamDatabase::class.java, SollezoTeamDatabase.DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
        // APP_NAME, APPLICATION_BUILD_CODE and TEAM_ID are Koin properties supplied by the host app
        single<SollezoTeamDataSource> {
            // isDevelopment only switches this client's base URL, while the REST client below
            // always uses the production REST endpoint. Lenient Gson lets the converter accept
            // some non-strict JSON.
            Retrofit.Builder()
                .baseUrl(if (isDevelopment) SOLLEZO_TEAMS_DEV_API else SOLLEZO_TEAMS_API)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(createOkHttpClient(getProperty<String>("APP_NAME"), getProperty<String>("APPLICATION_BUILD_CODE")))
                .build()
                .create(SollezoTeamDataSource::class.java)

        }

        single<SollezoRestTeamDataSource> {
            Retrofit.Builder()
                .baseUrl(SOLLEZO_REST_API)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(createOkHttpClient(getProperty<String>("APP_NAME"), getProperty<String>("APPLICATION_BUILD_CODE")))
                .build()
                .create(SollezoRestTeamDataSource::class.java)

        }

        // TEAM_ID is parsed to Int here, so a non-numeric value throws NumberFormatException when
        // this singleton is first resolved. The other definitions receive the raw string.
        single<BMTeamNotificationRepository> {
            NotificationRepositoryImpl(get<Context>(), getProperty<String>("TEAM_ID").toInt())
        }

        single<MediaRepository> {
            MediaRepositoryImpl(get<SollezoRestTeamDataSource>(), getProperty<String>("TEAM_ID"))
        }

        viewModel {
            MediaViewModel(get())
        }

        viewModel {
            MediaDetailedViewModel(get())
        }

        viewModel {
            RosterViewModel(getProperty<String>("TEAM_ID"), get())
        }

        viewModel {
            MatchesViewModel(get ())
        }

        // Koin resolves both trailing get() calls from the constructor's parameter types, so each
        // of those types needs a definition in a loaded module.
        single<CalendarRepository> {
            CalendarRepositoryImpl(getProperty<String>("TEAM_ID"), get(), get())
        }

        viewModel {
            CalendarViewModel()
        }

        viewModel {
            CalendarMatchesViewModel(get())
        }

        // The media and banner repositories are bound to the REST data source explicitly, not to
        // the media API interface.
        single<BannerRepository> {
            BannerRepositoryImpl(getProperty<String>("TEAM_ID"), get<SollezoRestTeamDataSource>())
        }

        viewModel {
            BannersViewModel(get())
        }

        viewModel {
            StickersViewModel(getProperty<String>("TEAM_ID"), get())
        }

    },
    mapOf(
        "TEAM_TYPE" to teamType.name
    )
)

private const val SOLLEZO_TEAMS_API = "https://api.vendor.example/v3-media/"
private const val SOLLEZO_TEAMS_DEV_API = "https://api.vendor.example/dev-v3-media/"
private const val SOLLEZO_REST_API = "https://api.vendor.example/rest/"
