/*
 * Serves the ticket home screen's data: home sections, events for a user, teams and events by
 * category, nearby events, and a user's favorites, each fetched through the home data source.
 * Every request method first calls setHeaders, which gets the current key pair from the session
 * repository and puts fixed fallback strings in place of missing values. The two values are then
 * sent as the time and signature headers. generateHeadersAndMakeRequest instead returns the
 * session's full header set, with null fields turned into empty strings.
 */
package com.sollezo.tickets.repositories

import android.content.Context
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.tickets.datasources.BMTicketHomeDataSource
import com.sollezo.tickets.datasources.FavoriteEventRequest
import com.sollezo.tickets.datasources.NearbyEventsRequest
import com.sollezo.tickets.datasources.SaveFavoriteEventResponse
import com.sollezo.tickets.datasources.TeamsByCategoryResponse
import com.sollezo.tickets.models.BMEventV3
import com.sollezo.tickets.models.BMHomeV3EventsResponse
import com.sollezo.tickets.models.HeadersResponse
import com.sollezo.tickets.models.NearbyEventsResponse

/**
 * The discovery home of the ticket site: home sections, events by category, events near a place,
 * suggestions and favorites. Requests are signed with the core session's headers.
 */
class BMTicketHomeRepositoryImpl(
    private val homeDataSource: BMTicketHomeDataSource,
    private val sessionRepository: SessionRepository,
    private val context: Context,
) : BMTicketHomeRepository {

    override suspend fun generateHeadersAndMakeRequest(): HeadersResponse =
        sessionRepository.generateHeadersAndMakeRequest().run {
            // Each null field of the session's result becomes an empty string, so HeadersResponse
            // receives only non-null values. The arguments keep the order key1, createdDate, key2,
            // createdDate2, data.
            HeadersResponse(key1.orEmpty(), createdDate.orEmpty(), key2.orEmpty(), createdDate2.orEmpty(), data.orEmpty())
        }

    /**
     * Each side of the pair is replaced on its own. If the session returns null for key1 and a
     * value for key2, the result pairs "defaultKey1" with that key2.
     */
    override suspend fun setHeaders(): Pair<String, String> =
        sessionRepository.setHeaders().let { (key1, key2) -> (key1 ?: "defaultKey1") to (key2 ?: "defaultBmsignature") }

    /**
     * Headers are fetched again for each request, so a key the session changes between two calls
     * reaches the second call.
     */
    override suspend fun getHomeEvents(): BMHomeV3EventsResponse =
        setHeaders().let { (key1, key2) -> homeDataSource.getHomeEvents(bmTime = key1, bmSignature = key2) }

    override suspend fun getForYouEvents(publicKey: String): List<BMEventV3> =
        setHeaders().let { (key1, key2) -> homeDataSource.getForYouEvents(publicKey, bmTime = key1, bmSignature = key2) }

    override suspend fun getTeamsAndEventsByCategory(params: String): TeamsByCategoryResponse =
        setHeaders().let { (key1, key2) -> homeDataSource.getTeamsAndEventsByCategory(params = params, bmTime = key1, bmSignature = key2) }

    /**
     * Here and in the three favorites calls, key1 and key2 are passed by position, in the same
     * first-then-second order the named calls use for bmTime and bmSignature.
     */
    override suspend fun getNearEvents(body: NearbyEventsRequest): NearbyEventsResponse =
        setHeaders().let { (key1, key2) -> homeDataSource.getNearEvents(body, key1, key2) }

    override suspend fun getUserFavorites(publicKey: String): List<SaveFavoriteEventResponse> =
        setHeaders().let { (key1, key2) -> homeDataSource.getUserFavourites(publicKey, key1, key2) }

    /**
     * Adding and removing a favorite both send the public key and the same request body type. Only
     * the data source method differs, and each returns a SaveFavoriteEventResponse.
     */
    override suspend fun saveUserFavorite(publicKey: String, body: FavoriteEventRequest): SaveFavoriteEventResponse =
        setHeaders().let { (key1, key2) -> homeDataSource.saveUserFavourite(publicKey, body, key1, key2) }

    override suspend fun removeUserFavorite(publicKey: String, body: FavoriteEventRequest): SaveFavoriteEventResponse =
        setHeaders().let { (key1, key2) -> homeDataSource.removeUserFavorite(publicKey, body, key1, key2) }
}
