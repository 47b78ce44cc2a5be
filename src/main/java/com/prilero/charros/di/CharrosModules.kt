/*
 * Koin module for the app's own dependencies: a shared radio session repository, a Retrofit
 * championship data source and three view models. Each view model gets its collaborators from
 * Koin.
 */
package com.prilero.charros.di

import com.google.gson.GsonBuilder
import com.prilero.charros.datasources.CHAMPIONSHIP_ENDPOINT
import com.prilero.charros.datasources.ChampionshipDataSource
import com.prilero.charros.repositories.RadioSessionRepository
import com.prilero.charros.repositories.RadioSessionRepositoryImpl
import com.prilero.charros.viewmodels.ChampionshipViewModel
import com.prilero.charros.viewmodels.HomeViewModel
import com.prilero.charros.viewmodels.MainViewModel
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun getCharrosModule() = charrosModule

private val charrosModule = module {
    // single keeps one instance for the whole Koin container, so every consumer shares this
    // repository.
    single<RadioSessionRepository> { RadioSessionRepositoryImpl(context = get()) }
    single<ChampionshipDataSource> {
        // OkHttpClient is not defined here, so another loaded module must provide it.
        val okHttpClient: OkHttpClient = get()
        // Lenient Gson accepts non-strict JSON, and Retrofit needs the base URL to end in a slash.
        Retrofit.Builder()
            .baseUrl(CHAMPIONSHIP_ENDPOINT)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().setLenient().create()
                )
            )
            .client(okHttpClient)
            .build()
            .create(ChampionshipDataSource::class.java)
    }
    viewModel {
        MainViewModel()
    }
    // Callers must pass parametersOf with a list, and TEAM_ID must be set as a Koin property.
    viewModel { (titles: List<String>) ->
        HomeViewModel(
            teamID = getProperty("TEAM_ID"),
            dataSource = get(),
            teamsDataSource = get()
        )
    }
    viewModel {
        ChampionshipViewModel(
            context = get(),
            championshipDataSource = get()
        )
    }
}
