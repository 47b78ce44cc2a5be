package com.sollezo.core.ui.orders.tickets

import android.app.Dialog
import android.os.CountDownTimer
import com.ncorti.slidetoact.SlideToActView
import kotlin.jvm.internal.Ref

/** How long a transfer's success message stays before the orders are refreshed and the screen closes. */
private const val SUCCESS_MESSAGE_MS = 3000L

/** After a ticket transfer: shows the success message, then refreshes the orders (unless [stopped]). */
internal class SendphoneTimer(private val stopped: Boolean, private val screen: TransferFragment) :
    CountDownTimer(SUCCESS_MESSAGE_MS, SUCCESS_MESSAGE_MS) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        if (!stopped) screen.getOrders()
    }
}

/** After a season pass changed owner: the same wait, then the orders are refreshed (unless [stopped]). */
internal class SendSeassonPassTimer(private val stopped: Boolean, private val screen: TransferFragment) :
    CountDownTimer(SUCCESS_MESSAGE_MS, SUCCESS_MESSAGE_MS) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        if (!stopped) screen.getOrders()
    }
}

/** After a transferred ticket was recovered: refreshes the orders once, unless [stop] was set. */
internal class DeleteTransferTimer(private val stop: Ref.BooleanRef, private val screen: TransferSelectActivity) :
    CountDownTimer(SUCCESS_MESSAGE_MS, SUCCESS_MESSAGE_MS) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        if (stop.element) return
        stop.element = true
        screen.getOrders()
    }
}

/** The season pass transfer's confirmation: a completed slide closes [alert] and sends the pass. */
internal class AlertTransferPassSeassonListener(private val alert: Dialog, private val screen: TransferFragment) :
    SlideToActView.OnSlideCompleteListener {
    override fun onSlideComplete(view: SlideToActView) {
        alert.dismiss()
        screen.sendSeassonPass()
    }
}
