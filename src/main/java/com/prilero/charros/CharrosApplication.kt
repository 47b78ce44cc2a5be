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
        // These feature modules go in as extraModule, while the app's own charros module goes
        // separately through dataModules.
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
                projectId = 6,
                isDevelopment = IS_DEVELOPMENT,
                packageName = "com.prilero.charros",
                appVersionCode = "118",
                appVersionName = "5.4.8",
                teamName = getString(R.string.charros_app_name),
                dataModules = listOf(getCharrosModule()),
                extraModule = modules
            )
        }
    }
}
