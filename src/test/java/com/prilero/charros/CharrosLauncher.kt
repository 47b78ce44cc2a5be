package com.prilero.charros

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.prilero.charros.testing.settle
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.visibleTexts
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The host's part of the run command (README): with the backend stand-in running, Robolectric creates the
 * application the manifest names, the launcher activity the manifest names is started, and each bottom tab is
 * tapped in turn; what each screen shows is printed, and a PNG of it saved under target/screens/.
 *
 *     mvn -B verify -Dtest=CharrosLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "es-rMX-w360dp-h760dp-xhdpi")
class CharrosLauncher {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        println("backend stand-in: ${stubBackend().url}")
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        println("launcher activity: ${activityClass.name}")
        val screen = activity.window.decorView
        val dir = File(System.getProperty("screenshot.dir", "target/screens")).apply { mkdirs() }
        for (tab in listOf(R.id.menu_home, R.id.menu_results, R.id.menu_tickets, R.id.menu_orders, R.id.menu_account)) {
            activity.findViewById<View>(tab).performClick()
            settle(screen)
            val name = activity.resources.getResourceEntryName(tab).removePrefix("menu_")
            val file = File(dir, "$name.png")
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("\n== tab $name (${file.path})")
            visibleTexts(screen).forEach { println("   $it") }
        }
    }
}
