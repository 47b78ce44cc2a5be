/*
 * Checks, through Koin-provided objects, the team page, the artist page, the popular events on the
 * home screen, and a user's saved favorites. Each view model gets its path as a Koin parameter.
 * The repository's suspend calls run under runBlocking so their results can be asserted in order.
 */
package com.sollezo.tickets.viewmodels

import android.app.Application
import com.prilero.charros.testing.waitUntil
import com.sollezo.tickets.datasources.FavoriteEventRequest
import com.sollezo.tickets.repositories.BMTicketHomeRepository
import com.sollezo.tickets.ui.events.startTickets
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamViewModelTest {

    /**
     * Stops the global Koin context that startTickets starts, so later tests can start it again.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun teamAndArtistPagesAndTheDiscoveryHomeAnswerWhenAsked() {
        startTickets()
        val koin = GlobalContext.get()
        // An empty forever observer makes each LiveData active. A LiveData that loads only while
        // it is observed would otherwise never get a value for waitUntil to see.
        val team = koin.get<TeamViewModel> { parametersOf("charros") }.teamInfo.apply { observeForever {} }
        val artist = koin.get<ArtistviewModel> { parametersOf("mariachi-tapatio") }.artist.apply { observeForever {} }
        waitUntil { team.value != null && artist.value != null }

        assertEquals("Charros de Jalisco", team.value!!.name)
        assertEquals("Estadio Panamericano", team.value!!.venue.name)
        // The team's events still to be played, soonest first; the canceled game is left out.
        assertEquals(listOf("charros-vs-venados", "charros-vs-aguilas", "charros-en-barranquilla", "charros-vs-naranjeros", "charros-vs-tomateros", "charros-vs-yaquis", "cena-de-gala"),
            team.value!!.events.map { it.path })
        assertEquals(listOf("Cena de gala Charros"), artist.value!!.events.map { it.name })

        val home = runBlocking { koin.get<BMTicketHomeRepository>().getHomeEvents() }
        // Only these three events are expected as popular, in this order.
        assertEquals(listOf("charros-vs-aguilas", "charros-en-barranquilla", "charros-vs-naranjeros"), home.popular!!.map { it.path })

        // A user's favorite events come back together.
        val repository = koin.get<BMTicketHomeRepository>()
        val key = "pk_5f2c9a7e1b3d4c8a"
        // Saves events 501 and 502 in that order. The same key is passed both as the user key and
        // inside each request.
        runBlocking { listOf(501, 502).forEach { repository.saveUserFavorite(key, FavoriteEventRequest(it, key)) } }
        // The favorites must come back in the order they were saved.
        assertEquals(listOf(501, 502), runBlocking { repository.getUserFavorites(key) }.map { it.eventID })
    }
}
