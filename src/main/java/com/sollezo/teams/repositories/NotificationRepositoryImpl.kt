/*
 * Keeps Firebase Cloud Messaging topic subscriptions in step with a set of topic names saved in
 * private SharedPreferences. Construction subscribes to the team ID and re-subscribes each saved
 * topic. The subscribe and unsubscribe methods change Firebase first, then the saved set.
 */
package com.sollezo.teams.repositories

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.firebase.messaging.FirebaseMessaging

class NotificationRepositoryImpl(context: Context, teamID: Int) : BMTeamNotificationRepository {
    private val sp: SharedPreferences = context.getSharedPreferences(
        PREFS_NOTIFICATIONS,
        Context.MODE_PRIVATE
    )

    override val topics: Set<String>
        get() = sp.getStringSet(PREF_TOPICS, mutableSetOf())
            .orEmpty()

    /**
     * The team ID topic is subscribed here but never added to the saved set.
     */
    init {
        FirebaseMessaging.getInstance().subscribeToTopic(teamID.toString())
        topics.forEach(::subscribeToTopic)
    }

    override fun subscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)

        sp.edit {
            // The set from getStringSet is copied before changing it, because that set must not be
            // modified in place.
            val topics = topics.toMutableSet()
            topics.add(topic)
            putStringSet(PREF_TOPICS, topics)
        }
    }

    override fun unsubscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)

        sp.edit {
            val topics = topics.toMutableSet()
            topics.remove(topic)
            putStringSet(PREF_TOPICS, topics)
        }
    }

    companion object {
        private const val PREFS_NOTIFICATIONS = "BMTeamNotifications.PREFS"
        private const val PREF_TOPICS = "TOPICS"
    }
}
