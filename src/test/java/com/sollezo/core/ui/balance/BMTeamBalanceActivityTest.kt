/*
 * Opens a venue balance from the Account tab with the seed user signed in, checks that its name,
 * amounts and movements appear, and then opens the scan screen. The scan screen's QR bitmap is
 * decoded with BarcodeUtil and compared with a JSON object that carries the user's public key.
 */
package com.sollezo.core.ui.balance

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.prilero.charros.testing.launchApp
import com.prilero.charros.testing.signInSeedUser
import com.prilero.charros.testing.stubBackend
import com.sollezo.core.R
import com.sollezo.core.ui.openAccount
import com.sollezo.core.ui.shown
import com.sollezo.core.ui.startRequested
import com.sollezo.core.ui.tapAccountRow
import com.sollezo.core.utils.BarcodeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A venue balance the Account tab lists: its movements, and the QR code that pays with it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "es-rMX")
class BMTeamBalanceActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aBalanceShowsItsMovementsAndItsQrCodeNamesTheUser() {
        signInSeedUser(stubBackend())
        val main = launchApp()
        main.openAccount("Estadio Panamericano")
        main.tapAccountRow("Estadio Panamericano")
        val balance = startRequested<BMTeamBalanceActivity>()
        val shown = balance.shown()
        // Amounts are formatted with a dollar sign and two decimals; each expected text is checked
        // on its own, and a failure message includes everything shown.
        listOf("Estadio Panamericano", "$250.00", "Recarga en taquilla", "$400.00", "Compra en concesión", "$150.00")
            .forEach { assertTrue("$it in $shown", it in shown) }

        // Tapping the card opens a separate scan activity that shows the holder and the wallet
        // balance.
        balance.findViewById<View>(R.id.scanCard).performClick()
        val scan = startRequested<BMTeamBalanceScanActivity>()
        assertTrue("Ana Torres" in scan.shown())
        assertTrue("Saldo en monedero: $250.00" in scan.shown())
        val qr = (scan.findViewById<ImageView>(R.id.ivQr).drawable as BitmapDrawable).bitmap
        // The QR payload is exactly this JSON, holding only the user's public key.
        assertEquals("{\"publicKey\":\"pk_5f2c9a7e1b3d4c8a\"}", BarcodeUtil.readQRCodeFromBitmap(qr))
    }
}
