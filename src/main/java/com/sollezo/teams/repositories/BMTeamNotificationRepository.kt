/*
 * Holds a set of topic names, plus calls to subscribe to or unsubscribe from one topic.
 */
package com.sollezo.teams.repositories

interface BMTeamNotificationRepository {
    val topics: Set<String>

    fun subscribeToTopic(topic: String)
    fun unsubscribeToTopic(topic: String)
}
