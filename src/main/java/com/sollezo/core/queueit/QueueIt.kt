/*
 * Runs a Queue-it waiting room before letting the caller continue, and keeps the queue id from a
 * passed visit in SharedPreferences so later runs can reuse it. start builds a QueueITEngine with
 * a listener and options, then runQueue picks run or runWithEnqueueToken depending on whether a
 * value is stored under queueit_token. The listener calls onPassQueue when the queue is passed,
 * disabled or unavailable, while errors are only logged. The four preference helpers all use the
 * same file and key, so clearing the value makes the next run start without an enqueue token.
 */
package com.sollezo.core.queueit

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.sollezo.core.models.QueueItInfo
import com.sollezo.core.utils.QueueItUtil
import com.queue_it.androidsdk.Error
import com.queue_it.androidsdk.QueueDisabledInfo
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.QueueItEngineOptions
import com.queue_it.androidsdk.QueueListener
import com.queue_it.androidsdk.QueuePassedInfo

class QueueIt {

    /**
     * Computed once when the instance is created and shared by every engine that start builds.
     */
    private val customerId = getQueueItCustomerId()

    fun start(context: Context, queueItInfo: QueueItInfo, onPassQueue: () -> Unit) {
        Log.d("QueueItDebug", "QueueIt.start() called with roomId=${queueItInfo.room_id}, layout=${queueItInfo.layout_name}, lang=${queueItInfo.lang}")

        val queueITEngine = QueueITEngine(
            context,
            customerId,
            queueItInfo.room_id,
            queueItInfo.layout_name,
            queueItInfo.lang,
            getQueueItListeners(context, onPassQueue),
            getQueueItOptions()
        )
        // Only the run step is guarded; an exception thrown while constructing the engine above
        // reaches the caller of start instead of handleQueueItError.
        try {
            Log.d("QueueItDebug", "Running QueueItEngine with token=${tokenExists(context)}")
            runQueue(context, queueITEngine)
        } catch (exception: Exception) {
            Log.e("QueueItDebug", "Exception in QueueIt.start(): ${exception.message}")
            handleQueueItError(exception.message)
        }
    }

    private fun getQueueItCustomerId(): String {
        return "YOUR_QUEUE_IT_CUSTOMER_ID"
    }

    private fun getQueueItOptions(): QueueItEngineOptions {
        return QueueItEngineOptions().apply {
            setBackButtonDisabledFromWR(true)
        }
    }

    private fun getQueueItListeners (context: Context, onPassQueue: () -> Unit) : QueueListener {
        return object : QueueListener() {
            /**
             * Reuses the restarted engine and re-reads preferences, so a value saved by an earlier
             * pass is sent as the enqueue token.
             */
            override fun onSessionRestart(queueITEngine: QueueITEngine) {
                runQueue(context, queueITEngine)
            }

            override fun onQueuePassed(queuePassedInfo: QueuePassedInfo) {
                Log.d("QueueItDebug", "onQueuePassed called with token=${queuePassedInfo.queueItToken}")
                val queueId = QueueItUtil.getQueueId(queuePassedInfo.queueItToken)
                // onPassQueue still runs when no queue id can be derived; only the save is
                // skipped.
                if (queueId != null) {
                    saveTokenInSharedPreferences(context, queueId)
                }
                onPassQueue()
            }

            override fun onQueueViewWillOpen() {
            }

            override fun onQueueDisabled(queueDisabledInfo: QueueDisabledInfo) {
                Log.d("QueueItDebug", "onQueueDisabled called")
                onPassQueue()

            }

            override fun onQueueItUnavailable() {
                Log.d("QueueItDebug", "onQueueItUnavailable called")
                onPassQueue()
            }

            override fun onError(error: Error, errorMessage: String?) {
                Log.e("QueueItDebug", "onError called: $errorMessage")
                handleQueueItError(errorMessage)
            }

            override fun onWebViewClosed() {
            }
        }
    }

    private fun runQueue(
        context: Context,
        queueITEngine: QueueITEngine
    ) {
        val token = tokenExists(context)
        // Null and empty both mean no stored value, so either falls back to a plain run.
        if (token.isNullOrEmpty()) {
            queueITEngine.run(context)
        } else {
            queueITEngine.runWithEnqueueToken(context, token)
        }
    }

    private fun handleQueueItError(errorMessage: String?) {
        // Kotlin's toString on a null String? yields the text null, so a missing message still
        // logs a line.
        Log.i("QueueIt", errorMessage.toString())
    }

    /**
     * Despite the name, returns the stored value itself, or null when the key was never written or
     * has been removed.
     */
    fun tokenExists(context: Context): String? {
        // Get data from the shared preferences
        val sharedPreferences = context.getSharedPreferences("queueit_preferences", Context.MODE_PRIVATE)
        return sharedPreferences.getString("queueit_token", null)
    }

    fun saveTokenInSharedPreferences(context: Context, token: String) {
        val sharedPreferences = context.getSharedPreferences("queueit_preferences", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("queueit_token", token)
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // following tokenExists call in the same process already sees the value.
        editor.apply()
    }

    fun clearQueueIdFromSharedPreferences(context: Context) {
        val sharedPreferences = context.getSharedPreferences("queueit_preferences", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.remove("queueit_token")
        editor.apply()
    }

    fun getTokenInSharedPreferences(context: Context): String {
        val sharedPreferences = context.getSharedPreferences("queueit_preferences", Context.MODE_PRIVATE)
        // Unlike tokenExists, maps a missing value to an empty string so callers always get a
        // non-null String.
        return sharedPreferences.getString("queueit_token", "") ?: ""
    }
}
