package com.sollezo.core.ui.orders.abono

/**
 * How a digital season pass card looks, from the event's metadata: its colours (hex), the season's name, the
 * holder, the seat holder, expiry, image, whether the seat is split, and the stairs' name.
 */
data class CardInfoUI(
    val bgColor: String?,
    val chipBgColor: String?,
    val ticketActiveColor: String,
    val name: String,
    val userName: String,
    val seatHolderName: String,
    val expiracy: String,
    val imageUri: String,
    val splitSeat: String,
    val stairsName: String,
)
