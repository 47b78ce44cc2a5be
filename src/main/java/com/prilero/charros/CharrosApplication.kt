package com.prilero.charros

import android.app.Application
import com.sollezo.baseball.di.getSollezoBaseballModule
import com.sollezo.baseball.models.BMBaseballLeagueNotificationSettings
import com.sollezo.baseball.repositories.BMBaseballLeague
import com.sollezo.core.lifecycle.startSollezo
import com.sollezo.teams.di.SollezoTeamType
import com.sollezo.teams.di.getSollezoTeamModule
import com.sollezo.tickets.di.getSollezoTicketsModule
import com.prilero.charros.di.getCharrosModule
import com.prilero.charros.utils.initializeKronos
import kotlinx.coroutines.runBlocking

/**
 * Passed as isDevelopment to startSollezo, so this one flag selects the development setting
 * for the whole app.
 */
private const val IS_DEVELOPMENT = false

class CharrosApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // runBlocking holds onCreate on the calling thread until initializeKronos returns, so it
        // is finished before startSollezo runs below.
        runBlocking {
            initializeKronos(this@CharrosApplication)
        }
        // These feature modules go in as sollezoModules, while the app's own charros module goes
        // separately through koinModules.
        listOf(
            getSollezoTeamModule(SollezoTeamType.BASEBALL),
            getSollezoBaseballModule(
                674,
                listOf(
                    BMBaseballLeague.LMP_LEAGUE,
                    BMBaseballLeague.MLB_LEAGUE,
                    BMBaseballLeague.LMB_LEAGUE
                ),
                BMBaseballLeagueNotificationSettings.LMP
            ),
            getSollezoTicketsModule("Charros de Jalisco")
        ).let { modules ->
            startSollezo(
                teamID = 6,
                isDevelopment = IS_DEVELOPMENT,
                applicationId = "com.prilero.charros",
                applicationBuildCode = "118",
                applicationVersion = "5.4.8",
                teamName = getString(R.string.charros_app_name),
                appName = getString(R.string.charros_app_name),
                koinModules = listOf(getCharrosModule()),
                sollezoModules = modules
            )
        }
    }
}
