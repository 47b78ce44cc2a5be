// Stand-in for the Queue-it Android SDK's QueueITEngine (not served): no waiting room is shown. Running
// it lets the visitor through at once: the listener hears onQueuePassed on the main thread, with a
// token for the event that keeps the queue id of the enqueue token it was given, or a new one.
package com.queue_it.androidsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

class QueueITEngine(
    context: Context,
    private val customerId: String,
    private val eventOrAliasId: String,
    private val layoutName: String?,
    private val language: String?,
    private val queueListener: QueueListener,
    private val options: QueueItEngineOptions
) {

    fun run(context: Context) = pass(UUID.randomUUID().toString())

    fun runWithEnqueueToken(context: Context, enqueueToken: String) = pass(enqueueToken)

    private fun pass(queueId: String) {
        val token = "e_$eventOrAliasId~q_$queueId~ts_${System.currentTimeMillis() / 1000}"
        Handler(Looper.getMainLooper()).post { queueListener.onQueuePassed(QueuePassedInfo(token)) }
    }
}
