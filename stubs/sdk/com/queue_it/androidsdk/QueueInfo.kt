// Stand-in for the Queue-it Android SDK's result types (not served).
package com.queue_it.androidsdk

/** The visitor went through; the token names the queue id ("q_..."). */
class QueuePassedInfo(val queueItToken: String?)

class QueueDisabledInfo(val queueItToken: String?)

enum class Error {
    Queueit404
}
