// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served): a push message's data and its
// notification part, as the host hands it to the app's messaging service.
package com.google.firebase.messaging

class RemoteMessage(
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null
) {
    class Notification(val title: String?, val body: String?)
}
