/*
 * Stores the set of subscribed push topics in private preferences and keeps Firebase Messaging
 * subscriptions matching it; construction re-subscribes every stored topic.
 */
package com.sollezo.baseball.repositories

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.messaging.FirebaseMessaging

class NotificationRepositoryImpl(context: Context): BMBaseballNotificationRepository {

    private val sp: SharedPreferences = context.getSharedPreferences(PREFS_NOTIFICATIONS, Context.MODE_PRIVATE)

    init {
        // Runs after sp is set, since properties initialize in declaration order; each call
        // rewrites the same set.
        topics.forEach { subscribeToTopic(topic = it)}
    }

    override val topics: Set<String> get() {
        // Empty set when nothing has been stored yet.
        return sp.getStringSet(PREF_TOPICS, mutableSetOf()) ?: mutableSetOf()
    }

    override fun subscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
        val editor = sp.edit()
        // Works on a copy because the set from getStringSet must not be changed in place.
        val set = topics.toMutableSet()
        set.add(topic)
        editor.putStringSet(PREF_TOPICS, set)
        editor.apply()
    }

    override fun unsubscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        val editor = sp.edit()
        val set = topics.toMutableSet()
        set.remove(topic)
        editor.putStringSet(PREF_TOPICS, set)
        editor.apply()
    }

    companion object {
        private const val PREFS_NOTIFICATIONS = "BMBaseballNotifications.PREFS"
        private const val PREF_TOPICS = "TOPICS"
    }
}
