/*
 * Starts the core Koin setup with the tickets module added, then resolves each repository and view
 * model from it. A missing or broken definition therefore fails here rather than inside a screen.
 * The test also checks that PurchaseViewModel is built anew for each request and that the team
 * name reaches the Koin properties.
 */
package com.sollezo.tickets.di

import android.app.Application
import com.sollezo.core.lifecycle.startSollezo
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.repositories.BMTicketHomeRepository
import com.sollezo.tickets.repositories.BMTicketRepository
import com.sollezo.tickets.viewmodels.EventLoaderViewModel
import com.sollezo.tickets.viewmodels.EventViewModel
import com.sollezo.tickets.viewmodels.EventsViewModel
import com.sollezo.tickets.viewmodels.PreSaleViewModel
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SollezoTicketsModuleTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theTicketsModuleStartsBesideTheCoreModules() {
        // Koin refuses a second start while a context is running, so any context left from
        // elsewhere is stopped first.
        stopKoin()
        RuntimeEnvironment.getApplication().startSollezo(
            teamID = 6, teamName = "Charros de Jalisco",
            sollezoModules = listOf(getSollezoTicketsModule("Charros de Jalisco")),
        )
        val koin = GlobalContext.get()
        koin.get<SessionRepository>()
        koin.get<BMTicketRepository>()
        koin.get<BMTicketHomeRepository>()
        koin.get<EventsViewModel>()
        koin.get<EventViewModel>()
        koin.get<EventLoaderViewModel>()
        koin.get<PreSaleViewModel>()
        val input = PurchaseInput("501")
        // Two requests with the same PurchaseInput return two different instances, so this view
        // model is not held as one shared instance.
        assertNotSame(koin.get<PurchaseViewModel> { parametersOf(input) }, koin.get<PurchaseViewModel> { parametersOf(input) })
        assertEquals("Charros de Jalisco", koin.getProperty<String>("TEAM_NAME"))
    }
}
