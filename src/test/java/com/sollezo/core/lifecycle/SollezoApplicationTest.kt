/*
 * Starts the library through startSollezo on the test application with a team id, a team name and
 * no extra modules. It then checks that Koin holds the team id as the TEAM_ID property and that
 * three repositories each resolve to a single shared instance.
 */
package com.sollezo.core.lifecycle

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.sollezo.core.repositories.GoogleWalletRepository
import com.sollezo.core.repositories.QueueItRepository
import com.sollezo.core.repositories.SessionRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SollezoApplicationTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun startSollezoStartsKoinAndBuildsTheEagerSinglesWithoutAnAppName() {
        // Stopped first in case an earlier start left a global context.
        stopKoin()
        RuntimeEnvironment.getApplication()
            .startSollezo(teamID = 6, teamName = "Charros de Jalisco", sollezoModules = emptyList())

        val koin = GlobalContext.get()
        // The id is passed as the Int 6 and read back as the string "6", so the property is stored
        // as text.
        assertEquals("6", koin.getProperty<String>("TEAM_ID"))
        // assertSame on two lookups proves one shared instance rather than a new one per get.
        assertSame(koin.get<GoogleWalletRepository>(), koin.get<GoogleWalletRepository>())
        assertSame(koin.get<QueueItRepository>(), koin.get<QueueItRepository>())
        assertSame(koin.get<SessionRepository>(), koin.get<SessionRepository>())
    }
}
