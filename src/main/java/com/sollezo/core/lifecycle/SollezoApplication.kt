package com.sollezo.core.lifecycle

import android.app.Application
import com.sollezo.core.di.sollezoCoreModules
import com.sollezo.core.di.cleanAppName
import com.sollezo.core.models.BMModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * Start SolleZo SDK with Koin and default dependencies
 * with the main context
 *
 * @param teamID Sollezo Team ID
 * @param teamName Sollezo Team Name
 * @param applicationId Sollezo AppId
 * @param isDevelopment Initialize in DEV or PROD mode
 * @param defaultPhoneCountryCode Default country code for phone numbers
 * @param applicationBuildCode Optional build code of the host application
 * @param applicationVersion Optional version of the host application
 * @param appName Optional application name, cleaned before it is stored
 * @param koinModules List of koin initialized modules
 * @param sollezoModules List of SolleZo initialized modules.
 */
fun Application.startSollezo(
    teamID: Int? = null,
    teamName: String = "Sollezo",
    isDevelopment: Boolean = false,
    defaultPhoneCountryCode: String = "52",
    applicationId: String = "com.example.teamapp",
    applicationBuildCode: String? = null,
    applicationVersion: String? = null,
    appName: String? = null,
    koinModules: List<Module> = emptyList(),
    sollezoModules: List<BMModule>
) {
    // Host Koin modules come first, then the core modules, then each BMModule in list order.
    val modules = koinModules + sollezoCoreModules + sollezoModules.map { it.module }
    val props = mutableMapOf<String, String>()

    // Module properties go in first, so the core keys set below overwrite any module entry with
    // the same name.
    sollezoModules.forEach {
        props.putAll(it.props)
    }

    props["DEVELOPMENT"] = isDevelopment.toString()
    props["TEAM_NAME"] = teamName
    props["DEFUALT_PHONE_COUNTRY_CODE"] = defaultPhoneCountryCode
    props["APPLICATION_ID"] = applicationId

    // Optional values are added only when non-null, so an absent key means the value was not
    // supplied, not the text "null".
    teamID?.let {
        props["TEAM_ID"] = it.toString()
    }

    applicationBuildCode?.let {
        props["APPLICATION_BUILD_CODE"] = it
    }

    applicationVersion?.let {
        props["APPLICATION_VERSION"] = it
    }

    appName?.let {
        props["APP_NAME"] = cleanAppName(it)
    }

    // Koin keeps a single global context and a second startKoin in the same process throws, so
    // this must run only once.
    startKoin {
        androidContext(this@startSollezo)
        properties(props)
        modules(modules)
    }
}
