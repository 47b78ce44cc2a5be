/*
 * Keeps push-message topics in private shared preferences and mirrors each change to Firebase
 * Messaging subscriptions. Construction first subscribes to the team ID, which is not added to the
 * stored set, and then re-subscribes every stored topic. Each of those re-subscriptions writes the
 * same set back. Adding or removing a topic calls Firebase first and then saves an edited copy of
 * the set with apply().
 */
package com.prilero.charros.repositories

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging

class NotificationRepositoryImpl(context: Context, teamID: String) : NotificationRepository {

    private val sp = context.getSharedPreferences(PREFS_NOTIFICATIONS, Context.MODE_PRIVATE)

    override val topics: Set<String>
        get() {
            return sp.getStringSet(PREF_TOPICS, mutableSetOf()) ?: mutableSetOf()
        }

    init {
        FirebaseMessaging.getInstance().subscribeToTopic(teamID)
        topics.forEach { subscribeToTopic(it) }
    }

    override fun subscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
        val editor = sp.edit()
        // Edits a copy because the set returned by getStringSet must not be changed in place.
        val topicsSet = topics.toMutableSet()
        topicsSet.add(topic)
        editor.putStringSet(PREF_TOPICS, topicsSet)
        editor.apply()
    }

    override fun unsubscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        val editor = sp.edit()
        val topicsSet = topics.toMutableSet()
        topicsSet.remove(topic)
        editor.putStringSet(PREF_TOPICS, topicsSet)
        editor.apply()
    }

    companion object {
        private val PREFS_NOTIFICATIONS = NotificationRepositoryImpl::class.java.canonicalName + ".PREFS"
        private const val PREF_TOPICS = "TOPICS"
    }
}
