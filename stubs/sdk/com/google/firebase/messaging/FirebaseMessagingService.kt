// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served): a plain Service whose
// onMessageReceived the host calls with a message; nothing arrives from a push service.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(remoteMessage: RemoteMessage) {
    }

    open fun onNewToken(token: String) {
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
