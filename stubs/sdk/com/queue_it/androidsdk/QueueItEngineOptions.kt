// Stand-in for the Queue-it Android SDK's engine options (not served).
package com.queue_it.androidsdk

class QueueItEngineOptions {
    private var backButtonDisabled = false

    fun setBackButtonDisabledFromWR(disabled: Boolean) {
        backButtonDisabled = disabled
    }
}
