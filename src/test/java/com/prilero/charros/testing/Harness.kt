package com.prilero.charros.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The backend stand-in, started once and seeded again from its data files; the app's clients point at it. */
fun stubBackend(): StubServer = StubServer.start().reset()

/** Runs the main looper until [done] holds: answers from the stand-in arrive on other threads. */
fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}
