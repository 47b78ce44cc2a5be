package com.sollezo.core.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Reads and draws QR codes (ZXing).
 */
object BarcodeUtil {

    /** The image at [uri], or null when it cannot be opened or decoded. */
    fun uriToBitmap(contentResolver: ContentResolver, uri: Uri): Bitmap? = try {
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }

    /** The text of the QR code in [bitmap], or null when it holds none. */
    fun readQRCodeFromBitmap(bitmap: Bitmap): String? = try {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
    } catch (e: Exception) {
        null
    }

    /**
     * A black-on-white QR code of [text], [width] by [height] pixels, with [padding] pixels of white
     * around it; null when it cannot be drawn.
     */
    fun generateQRCode(text: String, width: Int, height: Int, padding: Int): Bitmap? = try {
        val matrix = MultiFormatWriter().encode(
            text, BarcodeFormat.QR_CODE, width - 2 * padding, height - 2 * padding, mapOf(EncodeHintType.MARGIN to 0)
        )
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
                if (matrix[x, y]) setPixel(x + padding, y + padding, Color.BLACK)
            }
        }
    } catch (e: Exception) {
        null
    }
}
