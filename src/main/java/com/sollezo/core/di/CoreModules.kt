/*
 * Builds the Koin module that wires the library's repositories and view models from data sources,
 * the database, the context and Koin properties. The session repository is one shared instance
 * that the wallet and queue repositories, AccountViewModel and SeassonPassViewModel all depend on,
 * so it is created first whenever any of them is built. The wallet and queue repositories are
 * created eagerly when Koin starts, while every view model is a factory that gives a new instance
 * on each request.
 */
package com.sollezo.core.di

import android.app.Application
import android.content.Context

import com.sollezo.core.datasources.SollezoCoreDataSource
import com.sollezo.core.datasources.SollezoCoreTicketDataSource
import com.sollezo.core.datasources.FAQDataSource
import com.sollezo.core.datasources.StoreOrdersDataSource
import com.sollezo.core.db.SollezoCoreDatabase
import com.sollezo.core.repositories.GoogleWalletRepository
import com.sollezo.core.repositories.GoogleWalletRepositoryImp
import com.sollezo.core.repositories.QueueItRepository
import com.sollezo.core.repositories.QueueItRepositoryImp
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.repositories.SessionRepositoryImpl
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.FAQViewModel
import com.sollezo.core.viewmodels.GoogleWalletViewModel
import com.sollezo.core.viewmodels.PhoneLoginViewModel
import com.sollezo.core.viewmodels.QueueItViewModel
import com.sollezo.core.viewmodels.SeassonPassViewModel
import com.sollezo.core.viewmodels.UserOrdersViewModel

import org.koin.dsl.module

/**
 * Core dependency injection module for the library.
 */
val sollezoCoreModule = module {
    single<SessionRepository> {
        // TEAM_ID is read as a string property; if it is missing or not an integer, toIntOrNull
        // yields null and the repository receives a null team id.
        val teamId = getKoin().getProperty<String>("TEAM_ID")?.toIntOrNull()
        val deviceId = ""
        SessionRepositoryImpl(
            get<Context>(),
            get<SollezoCoreDataSource>(),
            get<StoreOrdersDataSource>(),
            get<SollezoCoreTicketDataSource>(),
            get<SollezoCoreDatabase>(),
            get<SollezoMemoryService>(),
            teamId,
            deviceId,
        )
    }

    // createdAtStart builds this instance when Koin starts, which also resolves SessionRepository
    // and the ticket data source at that moment, so their own dependencies must already be
    // available then.
    single<GoogleWalletRepository>(createdAtStart = true) {
        GoogleWalletRepositoryImp(
            get<SollezoCoreTicketDataSource>(),
            get<SessionRepository>(),
        )
    }

    single<QueueItRepository>(createdAtStart = true) {
        QueueItRepositoryImp(
            get<SollezoCoreTicketDataSource>(),
            get<SessionRepository>(),
        )
    }

    // DEVELOPMENT defaults to "false", and toBoolean turns any value other than a case-insensitive
    // "true" into false. The last argument is resolved by the type of the constructor parameter.
    factory<AccountViewModel> {
        AccountViewModel(
            get<SessionRepository>(),
            getProperty("DEVELOPMENT", "false").toBoolean(),
            getProperty("APP_NAME", ""),
            getProperty("APPLICATION_BUILD_CODE", ""),
            get()
        )
    }
    factory<SollezoDialogViewModel> { SollezoDialogViewModel() }
    factory<FAQViewModel> { FAQViewModel(get<FAQDataSource>()) }
    factory<PhoneLoginViewModel> { PhoneLoginViewModel() }

    factory<GoogleWalletViewModel> {
        GoogleWalletViewModel(
            get<GoogleWalletRepository>(),
            get<Context>(),
        )
    }

    factory<QueueItViewModel> {
        QueueItViewModel(
            get<QueueItRepository>(),
            get<Context>(),
        )
    }

    // Resolution fails unless an Application instance is bound in Koin, since a plain Context does
    // not satisfy this lookup.
    factory<UserOrdersViewModel> {
        UserOrdersViewModel(
            get<Application>(),
        )
    }

    factory<SeassonPassViewModel> {
        SeassonPassViewModel(
            get<SessionRepository>(),
            get<Context>(),
        )
    }
}

/**
 * All the modules from the library in case you want to add all of the dependencies
 */
val sollezoCoreModules = listOf(
    sollezoCoreModule,
    remoteDataSourceModule,
    localDataSourceModule
)
