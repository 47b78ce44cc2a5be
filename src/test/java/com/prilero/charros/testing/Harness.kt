package com.prilero.charros.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prilero.charros.ui.main.MainActivity
import com.sollezo.core.viewmodels.AccountViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.core
import java.time.Duration

/** The backend stand-in, started once and seeded again from its data files; the app's clients point at it. */
fun stubBackend(): StubServer = StubServer.start().reset()

/** The app as Android starts it: the manifest's application, then its launcher activity. */
fun launchApp(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        .setup().get()
}

/**
 * Runs the main looper until [done] holds: answers from the stand-in arrive on other threads. Each turn moves the clock
 * on by [step] (a player's work waits for it).
 */
fun waitUntil(timeoutMs: Long = 15_000, step: Duration = Duration.ZERO, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** The texts a user sees under [view]: those of the shown TextViews (buttons, fields' hints aside), in order. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Lets the app run as time passes (the main looper's clock moves on in steps) until what [view] shows has stayed
 * the same for a second, or [timeoutMs] has passed.
 */
fun settle(view: View, timeoutMs: Long = 20_000) {
    val end = System.currentTimeMillis() + timeoutMs
    var shown = visibleTexts(view)
    var stableSince = System.currentTimeMillis()
    while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
        val now = visibleTexts(view)
        if (now != shown) {
            shown = now
            stableSince = System.currentTimeMillis()
        }
    }
}

/** Signs the stand-in's seed user (Ana Torres) in through the app's phone-code login, as its login screens do. */
fun signInSeedUser(stub: StubServer, phone: String = "+523312345678") {
    val account: AccountViewModel = GlobalContext.get().get()
    var auth: String? = null
    account.signInPhone(phone, "whatsapp") { auth = it.response?.auth }
    waitUntil { auth != null }
    var publicKey: String? = null
    account.validateCode(auth!!, stub.core().outbox.getValue(phone).last().takeLast(6), phone) {
        publicKey = it.response?.publicKey
    }
    waitUntil { publicKey != null }
    account.getUserLogin(publicKey) {}
    waitUntil { account.user.value != null }
}
