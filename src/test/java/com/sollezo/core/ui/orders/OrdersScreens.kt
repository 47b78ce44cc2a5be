package com.sollezo.core.ui.orders

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prilero.charros.testing.launchApp
import com.prilero.charros.ui.main.MainActivity
import com.prilero.charros.testing.signInSeedUser
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.testing.waitUntil
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.sollezo.core.R
import com.sollezo.core.viewmodels.UserOrdersViewModel
import com.sollezo.core.models.UserOrders
import com.sollezo.core.repositories.SessionRepository
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Signs the stand-in's seed user in, starts the app's launcher activity and opens its Orders tab. */
fun openOrdersTab(stub: StubServer, showing: String = "Charros de Jalisco vs. Tomateros de Culiacán"): MainActivity {
    // A device has one Application; Robolectric makes one a test, and lifecycle's shared view model factory keeps
    // the first (its orders database folder with it): drop that factory so this test's Application is used
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    signInSeedUser(stub)
    val main = launchApp()
    main.findViewById<View>(com.prilero.charros.R.id.menu_orders).performClick()
    waitUntil { main.orderCard(showing) != null }
    return main
}

/** The first shown view, this one or under it, that [match] accepts. */
fun View.findShown(match: (View) -> Boolean): View? = when {
    !isShown -> null
    match(this) -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findShown(match) }
    else -> null
}

/** The shown view of [id] under this one that shows [text]. */
fun View.withText(id: Int, text: String): View? = findShown { it.id == id && (it as TextView).text.toString() == text }

/** The card the Orders tab shows for the order of [eventName]. */
fun Activity.orderCard(eventName: String): View? =
    window.decorView.withText(R.id.tvEventName, eventName)?.let { name ->
        generateSequence(name) { it.parent as? View }.first { it.parent is RecyclerView }
    }

/** Taps the "…" of the order of [eventName], then the popup's option [option]. */
fun Activity.popupOption(eventName: String, option: String) {
    orderCard(eventName)!!.findViewById<View>(R.id.ivMoreVertical).performClick()
    tapInDialog(option)
}

/** Taps the view showing [text] (or its clickable parent) once the dialog on top shows it and [showing]. */
fun tapInDialog(text: String, showing: String = text) {
    var label: View? = null
    runCatching {
        waitUntil {
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            label = dialog?.takeIf { showing in visibleTexts(it) }?.findShown { it is TextView && it.text.toString() == text }
            label != null
        }
    }.onFailure { throw AssertionError("\"$text\" not in ${ShadowDialog.getLatestDialog()?.window?.decorView?.let(::visibleTexts)}", it) }
    generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

/** Waits until order [id], which the app saves as it opens a screen on it, is kept where that screen reads it. */
fun FragmentActivity.awaitKept(id: Int) {
    val orders = ViewModelProvider(this)[UserOrdersViewModel::class.java]
    waitUntil { orders.selectedOrder.value?.id == id || false.also { orders.getOrderById(id) } }
}

/** Waits as [waitUntil] does while the main looper's clock moves on, for what the app does after a delay. */
fun waitAsTimePasses(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); done() }

/** Starts the activity the app last asked Android to start, as Android would, once the app's pending work ran. */
fun <T : Activity> follow(type: Class<T>): T {
    repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    val app = shadowOf(RuntimeEnvironment.getApplication())
    val intent = generateSequence { app.nextStartedActivity }.lastOrNull() ?: throw AssertionError("no activity started")
    check(intent.component!!.className == type.name) { "started ${intent.component!!.className}" }
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Pulls [layout] down, as a user asks for fresh data. */
fun pullToRefresh(layout: SwipeRefreshLayout) {
    layout.isRefreshing = true
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Hands [finished]'s result back to [caller], which started it for a result. */
fun returnResult(finished: Activity, caller: Activity) {
    val result = shadowOf(finished)
    shadowOf(caller).receiveResult(finished.intent, result.resultCode, result.resultIntent)
}

/** The text of the QR code this image shows. */
fun ImageView.qrText(): String {
    val bitmap = (drawable as BitmapDrawable).bitmap
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    return QRCodeReader().decode(
        BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
        mapOf(DecodeHintType.PURE_BARCODE to true),
    ).text
}

/** Opens a dynamic code ("ivHex:cipherHex", AES/CBC under the event's seed) as a gate reader would. */
fun openDynamicCode(code: String, seed: String): String {
    val (iv, cipherText) = code.split(":").map { hex -> hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray() }
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(seed.toByteArray(), "AES"), IvParameterSpec(iv))
    return String(cipher.doFinal(cipherText))
}

/** The orders the app holds for the signed-in user, as its screens read them. */
fun heldOrders(): List<UserOrders> = GlobalContext.get().get<SessionRepository>().getOrdersSR().value.orEmpty()
