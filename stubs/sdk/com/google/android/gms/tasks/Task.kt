// Stand-in for Play services Tasks (com.google.android.gms.tasks), which is not served: a task that is
// already finished, with a result or an exception. Listeners run on the main thread, after the call
// that adds them returns, as the library's do.
package com.google.android.gms.tasks

import android.app.Activity
import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T> private constructor(private val value: T?, val exception: Exception?) {

    val isSuccessful: Boolean get() = exception == null

    /** The result; like the library, reading it from a failed task throws. */
    val result: T? get() = exception?.let { throw RuntimeException(it) } ?: value

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> = apply {
        @Suppress("UNCHECKED_CAST")
        if (isSuccessful) post { listener.onSuccess(value as T) }
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = apply {
        exception?.let { post { listener.onFailure(it) } }
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = apply { post { listener.onComplete(this) } }

    fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<T>): Task<T> =
        addOnCompleteListener(listener)

    private fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    companion object {
        fun <T> forResult(result: T): Task<T> = Task(result, null)

        fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
    }
}
