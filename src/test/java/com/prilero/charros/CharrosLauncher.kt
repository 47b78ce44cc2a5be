package com.prilero.charros

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import com.prilero.charros.testing.settle
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.testing.waitUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.core
import java.io.File

/**
 * The host's part of the run command (README): with the backend stand-in running, Robolectric creates the
 * application the manifest names and starts the launcher activity the manifest names; each bottom tab is tapped in
 * turn, and what each screen shows is printed and saved as a PNG under target/screens/. Then the user signs in on
 * the Account tab with the stand-in's seed user: the host starts the code screen the app asks for and types the code
 * the stand-in "sent"; Orders and Account are shown again.
 *
 *     mvn -B verify -Dtest=CharrosLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "es-rMX-w360dp-h760dp-xhdpi")
class CharrosLauncher {

    private val dir = File(System.getProperty("screenshot.dir", "target/screens")).apply { mkdirs() }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Lets [activity] settle, then prints what it shows and saves it as [name].png. */
    private fun show(activity: Activity, name: String) {
        val screen = activity.window.decorView
        settle(screen)
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File(dir, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("\n== $name (${file.path})")
        visibleTexts(screen).forEach { println("   $it") }
    }

    /** Starts the activity the app last asked Android to start, with its intent. */
    private fun startRequestedActivity(): Activity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    @Test
    fun start() {
        val stub = stubBackend()
        println("backend stand-in: ${stub.url}")
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = startRequestedActivity()
        println("launcher activity: ${main.javaClass.name}")
        val tabs = listOf(R.id.menu_home, R.id.menu_results, R.id.menu_tickets, R.id.menu_orders, R.id.menu_account)
        for (tab in tabs) {
            main.findViewById<View>(tab).performClick()
            show(main, main.resources.getResourceEntryName(tab).removePrefix("menu_"))
        }

        val phone = "+523312345678"
        main.findViewById<EditText>(com.sollezo.core.R.id.otpPhone).setText(phone.removePrefix("+52"))
        main.findViewById<View>(com.sollezo.core.R.id.btnSendSms).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val codeScreen = startRequestedActivity()
        codeScreen.findViewById<EditText>(com.sollezo.core.R.id.pinView)
            .setText(stub.core().outbox.getValue(phone).last().takeLast(6))
        show(codeScreen, "login_code")
        codeScreen.findViewById<View>(com.sollezo.core.R.id.btnNext).performClick()
        waitUntil { codeScreen.isFinishing }
        for (tab in listOf(R.id.menu_orders, R.id.menu_account)) {
            main.findViewById<View>(tab).performClick()
            show(main, main.resources.getResourceEntryName(tab).removePrefix("menu_") + "_signed_in")
        }
    }
}
