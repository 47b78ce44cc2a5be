/*
 * Declares the suspend contract for the home screen's data: header setup, event feeds, teams by
 * category, nearby events and a user's favorites. Every call suspends, so callers need a
 * coroutine, and each returns its result directly.
 */
package com.sollezo.tickets.repositories

import com.sollezo.tickets.datasources.FavoriteEventRequest
import com.sollezo.tickets.datasources.NearbyEventsRequest
import com.sollezo.tickets.datasources.SaveFavoriteEventResponse
import com.sollezo.tickets.datasources.TeamsByCategoryResponse
import com.sollezo.tickets.models.BMEventV3
import com.sollezo.tickets.models.BMHomeV3EventsResponse
import com.sollezo.tickets.models.HeadersResponse
import com.sollezo.tickets.models.NearbyEventsResponse

interface BMTicketHomeRepository {
    suspend fun generateHeadersAndMakeRequest(): HeadersResponse

    suspend fun setHeaders(): Pair<String, String>

    suspend fun getHomeEvents(): BMHomeV3EventsResponse

    suspend fun getForYouEvents(publicKey: String): List<BMEventV3>

    suspend fun getTeamsAndEventsByCategory(params: String): TeamsByCategoryResponse

    suspend fun getNearEvents(body: NearbyEventsRequest): NearbyEventsResponse

    suspend fun getUserFavorites(publicKey: String): List<SaveFavoriteEventResponse>

    /**
     * saveUserFavorite and removeUserFavorite take the same publicKey and FavoriteEventRequest and
     * return the same SaveFavoriteEventResponse type, so one result handler serves both.
     */
    suspend fun saveUserFavorite(publicKey: String, body: FavoriteEventRequest): SaveFavoriteEventResponse

    suspend fun removeUserFavorite(publicKey: String, body: FavoriteEventRequest): SaveFavoriteEventResponse
}
