package com.sollezo.core.extensions

import android.graphics.Bitmap
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/** Observes only the non-null values. */
fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (T & Any) -> Unit) =
    observe(owner) { value -> if (value != null) observer(value) }

/** Adds the pairs to the fragment's arguments (keeping those it already has) and returns it. */
fun <T : Fragment> T.withArguments(vararg pairs: Pair<String, Any?>): T = apply {
    arguments = (arguments ?: bundleOf()).apply { putAll(bundleOf(*pairs)) }
}

/** Calls [onChange] with the whole text after each change. */
fun TextView.addOnTextChanged(onChange: (String) -> Unit) {
    doAfterTextChanged { onChange(it?.toString().orEmpty()) }
}

fun View.dp_f(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

fun View.dp_i(dp: Float): Int = dp_f(dp).toInt()

fun View.setPaddingTop(px: Int) = updatePadding(top = px)

fun View.setPaddingBottom(px: Int) = updatePadding(bottom = px)

fun View.setPaddingStart(px: Int) = setPaddingRelative(px, paddingTop, paddingEnd, paddingBottom)

fun View.setPaddingHorizontal(px: Int) = updatePadding(left = px, right = px)

fun View.setPaddingVertical(px: Int) = updatePadding(top = px, bottom = px)

/** Draws [content] as a barcode of [format] into the image, black on white. */
fun ImageView.showBarcode(content: String, format: BarcodeFormat) {
    val size = if (width > 0) width else dp_i(240f)
    val height = if (format == BarcodeFormat.QR_CODE) size else size / 3
    val matrix = MultiFormatWriter().encode(content, format, size, height)
    val pixels = IntArray(matrix.width * matrix.height) { i ->
        if (matrix[i % matrix.width, i / matrix.width]) Color.BLACK else Color.WHITE
    }
    setImageBitmap(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
}
