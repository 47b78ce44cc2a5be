/*
 * Wraps a suspending service call so that its failures are logged.
 */
package com.sollezo.tickets.repositories

internal suspend fun <T> BMTicketRepositoryImpl.executeService(service: suspend () -> T): T {
    return try {
        service()
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}
