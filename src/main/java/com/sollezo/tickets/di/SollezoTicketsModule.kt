/*
 * Wires the ticketing feature into Koin by building Retrofit data sources, repositories and view
 * models. The home and online data sources each build their own OkHttp client from app properties
 * and pick a development or production base path from the DEVELOPMENT property. The team config
 * source reuses an OkHttpClient resolved from the container. Data sources and repositories are
 * single instances shared by every consumer, while view models are factories created anew on each
 * request, some taking runtime parameters.
 */
package com.sollezo.tickets.di

import com.sollezo.core.di.createOkHttpClient
import com.sollezo.core.models.BMModule
import com.sollezo.tickets.datasources.BMTicketDataSource
import com.sollezo.tickets.datasources.BMTicketHomeDataSource
import com.sollezo.tickets.datasources.BMTicketTeamConfigDataSource
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.repositories.BMTicketHomeRepository
import com.sollezo.tickets.repositories.BMTicketHomeRepositoryImpl
import com.sollezo.tickets.repositories.BMTicketRepository
import com.sollezo.tickets.repositories.BMTicketRepositoryImpl
import com.sollezo.tickets.viewmodels.ArtistviewModel
import com.sollezo.tickets.viewmodels.EventLoaderViewModel
import com.sollezo.tickets.viewmodels.EventViewModel
import com.sollezo.tickets.viewmodels.EventsViewModel
import com.sollezo.tickets.viewmodels.PreSaleViewModel
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.sollezo.tickets.viewmodels.TeamViewModel
import com.google.gson.GsonBuilder
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val sollezoTicketsModule = module {
    single<BMTicketHomeDataSource> {
        // Missing APP_NAME or APPLICATION_BUILD_CODE properties become empty strings rather than
        // failing resolution, so the client is still built.
        val appName = getKoin().getProperty<String>("APP_NAME") ?: ""
        val buildCode = getKoin().getProperty<String>("APPLICATION_BUILD_CODE") ?: ""
        val okHttpClient = createOkHttpClient(appName, buildCode)
        // Kotlin's toBoolean is true only for "true" in any letter case, so an absent property or
        // a value such as "yes" or "1" selects the production path.
        val development = (getKoin().getProperty<String>("DEVELOPMENT") ?: "false").toBoolean()
        val baseUrl = if(development) "https://api.ticketing.example/dev-v3-ticket-home/" else "https://api.ticketing.example/v3-ticket-home/"
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(okHttpClient)
            .build()
        retrofit.create(BMTicketHomeDataSource::class.java)
    }
    single<BMTicketDataSource> {
        val appName = getKoin().getProperty<String>("APP_NAME") ?: ""
        val buildCode = getKoin().getProperty<String>("APPLICATION_BUILD_CODE") ?: ""
        val okHttpClient = createOkHttpClient(appName, buildCode)
        val development = (getKoin().getProperty<String>("DEVELOPMENT") ?: "false").toBoolean()
        val baseUrl = if(development) "https://api.ticketing.example/dev-v3-ticket-online/" else "https://api.ticketing.example/v3-ticket-online/"
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(okHttpClient)
            .build()
        retrofit.create(BMTicketDataSource::class.java)
    }
    single<BMTicketTeamConfigDataSource> {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://assets.ticketing.example")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(get())
            .build()
        retrofit.create(BMTicketTeamConfigDataSource::class.java)
    }
    single<BMTicketRepository> {
        // The team id is optional; any failure reading it falls back to null
        val teamId = try { getPropertyOrNull<String>("TEAM_ID") } catch (e: Exception) { null }
        // Koin matches each get() by the constructor parameter's type; teamId is the only argument
        // that may be null.
        BMTicketRepositoryImpl(
            get(),
            teamId,
            get(),
            get(),
            get()
        )
    }
    single<BMTicketHomeRepository> {
        BMTicketHomeRepositoryImpl(
            get(),
            get(),
            get()
        )
    }
    // A factory yields a fresh view model on every injection, so no state carries over between
    // screens.
    factory<EventViewModel> {
        EventViewModel(
            get(),
            get(),
            get()
        )
    }
    // The PurchaseInput must be supplied as a parameter at injection time, for example with
    // parametersOf; without it resolution fails. TEAM_NAME falls back to an empty string when
    // unset.
    factory<PurchaseViewModel> { (input: PurchaseInput) ->
        val development = (getKoin().getProperty<String>("DEVELOPMENT") ?: "false").toBoolean()
        PurchaseViewModel(
            get(),
            get(),
            get(),
            getKoin().getProperty<String>("TEAM_NAME") ?: "",
            development,
            input,
            get()
        )
    }
    factory<EventsViewModel> {
        EventsViewModel(
            get(),
            get()
        )
    }
    factory<PreSaleViewModel> {
        PreSaleViewModel(
            get(),
            get()
        )
    }
    // The id is a required injection parameter, passed straight into the constructor between the
    // resolved dependencies.
    factory<TeamViewModel> { (id: String) ->
        TeamViewModel(
            get(),
            id,
            get()
        )
    }
    factory<ArtistviewModel> { (id: String) ->
        ArtistviewModel(
            get(),
            id,
            get()
        )
    }
    factory {
        EventLoaderViewModel(
            get(),
            get(),
            get()
        )
    }
}

/**
 * The map supplies TEAM_NAME, the property the PurchaseViewModel factory reads, alongside this
 * module.
 */
fun getSollezoTicketsModule(teamName: String) : BMModule {
    return BMModule(sollezoTicketsModule, mapOf("TEAM_NAME" to teamName))
}
