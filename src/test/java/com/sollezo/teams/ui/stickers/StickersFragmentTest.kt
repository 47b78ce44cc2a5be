/*
 * Drives StickersFragment from start to finish: a gallery pick answered with a generated photo, a
 * sticker dropped on it and dragged, and the share action whose chooser carries the composed
 * image. Native graphics mode makes bitmaps hold real pixels, so the test can check the photo's
 * colour and the saved image's size. The sticker is added only after the selfie shows the picked
 * photo.
 */
package com.sollezo.teams.ui.stickers

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.testing.waitUntil
import com.sollezo.teams.R
import com.sollezo.teams.startKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickersFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aStickerIsPlacedOnThePickedPhotoAndTheImageIsShared() {
        startKit()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = StickersFragment().apply { arguments = bundleOf("TITLE" to "Selfie", "_SHOW_BACK_BUTTON" to true) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val stickers = activity.findViewById<RecyclerView>(R.id.rvFilters)
        // The sticker list holds three entries once it has loaded, and the first one is used
        // below.
        waitUntil { stickers.childCount == 3 }

        // The photo comes back from the gallery, with no storage permission granted (Android 13 on).
        activity.findViewById<View>(R.id.ivGallery).performClick()
        // nextStartedActivityForResult consumes the recorded launch. Its intent is needed again to
        // route the result back through receiveResult.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File(activity.cacheDir, "photo.png")
        // A 40 by 30 solid blue PNG is written to the cache dir, so that its file Uri can serve as
        // the gallery's answer.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val selfie = activity.findViewById<ImageView>(R.id.ivSelfie)
        // The photo loads asynchronously, so the test polls until the ImageView's bitmap is blue
        // at its centre. For a solid colour this holds however the photo is scaled.
        waitUntil { (selfie.drawable as? BitmapDrawable)?.bitmap?.run { getPixel(width / 2, height / 2) } == Color.BLUE }

        // A sticker is dropped on it and dragged 30 px right and 20 px down.
        stickers.getChildAt(0).performClick()
        val selfieLayout = activity.findViewById<ViewGroup>(R.id.selfieLayout)
        // One click adds the sticker as the layout's second child, which is the one dragged below.
        assertEquals(2, selfieLayout.childCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fabUndo).visibility)
        val sticker = selfieLayout.getChildAt(1)
        val now = SystemClock.uptimeMillis()
        // Both events share the same down time. The move from (10, 10) to (40, 30) gives the
        // asserted translation of 30 by 20.
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 40f, 30f, 0))
        assertEquals(30f to 20f, sticker.translationX to sticker.translationY)

        // Share sends the composed image.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0)
        var chooser: Intent? = null
        // Each nextStartedActivity call removes one recorded launch. The loop skips launches that
        // are not a chooser and keeps the chooser once it appears.
        waitUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val shared = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // a file Uri may not leave the app (Android 7 on): the image goes as the app's content
        assertEquals("content", shared.scheme)
        // The content Uri's last path segment is used as the file name inside the app's external
        // Pictures dir, and the composed image is read back from there.
        val image = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), shared.lastPathSegment!!).inputStream().use(BitmapFactory::decodeStream)
        assertNotNull(image)
        // The saved image matches the layout's pixel size, which shows it is the composed layout
        // and not the 40 by 30 photo alone.
        assertEquals(selfieLayout.width to selfieLayout.height, image.width to image.height)
    }
}
