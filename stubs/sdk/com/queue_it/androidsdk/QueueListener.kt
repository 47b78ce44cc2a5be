// Stand-in for the Queue-it Android SDK's QueueListener (not served): what the waiting room reports.
package com.queue_it.androidsdk

abstract class QueueListener {
    open fun onSessionRestart(queueITEngine: QueueITEngine) {
    }

    abstract fun onQueuePassed(queuePassedInfo: QueuePassedInfo)

    abstract fun onQueueViewWillOpen()

    abstract fun onQueueDisabled(queueDisabledInfo: QueueDisabledInfo)

    abstract fun onQueueItUnavailable()

    abstract fun onError(error: Error, errorMessage: String?)

    open fun onWebViewClosed() {
    }
}
