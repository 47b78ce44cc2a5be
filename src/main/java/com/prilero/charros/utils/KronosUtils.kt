/*
 * Holds a process-wide Kronos clock. initializeKronos builds it and starts syncing on the IO
 * dispatcher. getSynchronizedTime reads that clock once it is assigned and otherwise uses
 * System.currentTimeMillis.
 */
package com.prilero.charros.utils

import android.content.Context
import android.util.Log
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

lateinit var kronosClock: KronosClock

suspend fun initializeKronos(context: Context) {
    withContext(Dispatchers.IO) {
        try {
            kronosClock = AndroidClockFactory.createKronosClock(context)
            kronosClock.syncInBackground()
            Log.d("Kronos", "Kronos initialized and synced")
        } catch (e: Exception) {
            // A failure in createKronosClock leaves kronosClock unassigned, so getSynchronizedTime
            // keeps using the device clock.
            Log.e("Kronos", "Failed to initialize Kronos", e)
        }
    }
}

// Falls back to the device clock until Kronos has been initialized
fun getSynchronizedTime(): Long {

    return if (::kronosClock.isInitialized) {
        kronosClock.getCurrentTimeMs()
    } else {
        System.currentTimeMillis()
    }
}
