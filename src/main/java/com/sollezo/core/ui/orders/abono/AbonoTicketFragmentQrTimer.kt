/*
 * Regenerates a ticket's QR code on every tick. Each tick passes "code+timestamp" and the seed to
 * the fragment's encryptTicket, redraws the barcode and records when the cycle started.
 */
package com.sollezo.core.ui.orders.abono

import android.os.CountDownTimer

class AbonoTicketFragmentQrTimer(
    private val tmstpDiff: Int,
    private val fragment: AbonoTicketFragment,
    private val code: String,
    private val seed: String,
    interval: Long
) : CountDownTimer(Long.MAX_VALUE, interval) {
    override fun onTick(millisUntilFinished: Long) {
        // Epoch seconds shifted by tmstpDiff, so the embedded time can differ from the device
        // clock.
        val tmstp = ((java.lang.System.currentTimeMillis() / 1000) + tmstpDiff)
        fragment.qrBarcode = fragment.encryptTicket("$code+$tmstp", seed)
        fragment.configureBarcode()
        fragment.cycleStartAtMs = java.lang.System.currentTimeMillis()
    }

    override fun onFinish() {}
}
