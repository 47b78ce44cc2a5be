package com.sollezo.tickets.datasources

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The teams' event-page settings on the assets host; [path] is the config file's path there.
 */
interface BMTicketTeamConfigDataSource {
    @GET
    suspend fun getTeamConfig(@Url path: String): BMTeamConfig
}
