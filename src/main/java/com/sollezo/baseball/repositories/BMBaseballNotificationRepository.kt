package com.sollezo.baseball.repositories

interface BMBaseballNotificationRepository {
    /**
     * The stored topics, each "<team>_<n>".
     */
    val topics: Set<String>

    fun subscribeToTopic(topic: String)
    fun unsubscribeToTopic(topic: String)
}
