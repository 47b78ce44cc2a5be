/*
 * Runs the Fan ID screen end to end under Robolectric with native graphics, so bitmaps hold real
 * pixels. It signs the seed user in, opens the screen from the Account tab, and feeds it pictures
 * that picture writes to the cache folder. pick returns each picture as the photo picker's result,
 * and qrText decodes the screen's image so it can be compared with the encoded text. The steps
 * must run in order: a plain picture is refused, a QR picture is accepted, the code is removed,
 * and a reopened screen shows no QR.
 */
package com.sollezo.core.ui.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.prilero.charros.testing.launchApp
import com.prilero.charros.testing.signInSeedUser
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.settle
import com.sollezo.core.R
import com.sollezo.core.ui.openAccount
import com.sollezo.core.ui.startRequested
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The Fan ID the Account tab opens: a QR code read from a picture of the gallery, shown, then removed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "es-rMX-w360dp-h760dp-xhdpi")
class FanIdActivityTest {

    @After
    fun tearDown() {
        // Koin keeps one global context per process, so it is stopped after each test and the next
        // test's app start gets a fresh one.
        stopKoin()
    }

    /** A picture in the gallery: a QR code of [text], or a plain grey square. */
    private fun picture(activity: Activity, text: String?): Uri {
        // The light grey fill is all a picture with null text contains, so the app finds no QR
        // code in it.
        val bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
        text?.let {
            // The BitMatrix has the requested 320 by 320 size, so every pixel of the bitmap is
            // painted: black where a module is set, white elsewhere.
            val matrix = MultiFormatWriter().encode(it, BarcodeFormat.QR_CODE, 320, 320)
            for (x in 0 until 320) for (y in 0 until 320) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        // The file name comes from the text, so each QR picture gets its own file and a null text
        // writes plain.png.
        val file = File(activity.cacheDir, "${text ?: "plain"}.png")
        // PNG is lossless, so the modules reach the app exactly as they were drawn.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Taps the button, and picks [uri] in the photo picker it opens. */
    private fun pick(activity: Activity, uri: Uri) {
        activity.findViewById<View>(R.id.btnPay).performClick()
        // nextStartedActivityForResult takes the intent the button started, and receiveResult
        // answers that same intent with RESULT_OK and the picture's URI as its data.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun qrText(image: ImageView): String? {
        // Returns null when the image holds no BitmapDrawable, so the assertion fails as a
        // mismatch instead of a cast error.
        val bitmap = (image.drawable as? BitmapDrawable)?.bitmap ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // QRCodeReader throws if it finds no code in the pixels, so a blank image also fails the
        // test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun aPictureWithAQrCodeBecomesTheFanIdUntilItIsRemoved() {
        signInSeedUser(stubBackend())
        val main = launchApp()
        main.openAccount("Fan ID")
        main.findViewById<View>(R.id.llfanid).performClick()
        val fanId = startRequested<FanIdActivity>()
        val qr = fanId.findViewById<ImageView>(R.id.imgQrFanId)
        // With no picture chosen yet, the QR image stays hidden.
        assertFalse(qr.isShown)

        pick(fanId, picture(fanId, null))
        // The plain picture must be refused with the Fan ID error dialog, whose title is
        // fanid_modal_error_header.
        assertEquals("a picture without a QR code is refused", fanId.getString(R.string.fanid_modal_error_header),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvErrorModalTextTitle).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnErrorAccept).performClick()
        assertFalse(qr.isShown)

        pick(fanId, picture(fanId, "FAN-MX-00451"))
        // The success dialog has to be accepted and the window settled before the QR image is
        // read.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSuccessAccept).performClick()
        settle(fanId.window.decorView)
        // The shown code decodes to the exact text that was encoded into the picked picture.
        assertEquals("FAN-MX-00451", qrText(qr))

        // Once a code is shown, the same button asks through a warning dialog to remove it, and
        // accepting that finishes the screen.
        fanId.findViewById<View>(R.id.btnPay).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnWarningAccept).performClick()
        assertTrue(fanId.isFinishing)
        main.findViewById<View>(R.id.llfanid).performClick()
        val reopened = startRequested<FanIdActivity>()
        // A new instance of the screen shows no code, so the removal outlasts the finished
        // activity.
        assertFalse(reopened.findViewById<View>(R.id.imgQrFanId).isShown)
    }
}
