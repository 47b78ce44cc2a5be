// Stand-in for Firebase Cloud Messaging (not served): no push service is reached. It keeps the topics
// the app subscribes to and a registration token in memory, for the life of the process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val subscribed = linkedSetOf<String>()
    private val registrationToken = UUID.randomUUID().toString()

    /** The topics subscribed to now. */
    val topics: Set<String> get() = synchronized(subscribed) { subscribed.toSet() }

    val token: Task<String> get() = Tasks.forResult(registrationToken)

    fun subscribeToTopic(topic: String): Task<Void?> {
        synchronized(subscribed) { subscribed += topic }
        return Tasks.forResult(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void?> {
        synchronized(subscribed) { subscribed -= topic }
        return Tasks.forResult(null)
    }

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
