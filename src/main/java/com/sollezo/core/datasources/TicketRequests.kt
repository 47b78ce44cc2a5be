package com.sollezo.core.datasources

// Request bodies of the ticket API (SollezoCoreTicketDataSource).

data class LinkPurchaseRequest(val publicKey: String, val barcode: String, val purchaseCode: String)

data class RemoveQueueItSessionRequest(val queueItID: String, val publicKey: String)

data class RequestGoogleWalletTokenBody(
    val publicKeyString: String,
    val eventID: Int,
    val seatID: Int,
    val purchaseID: Int
)

/** Sends one seat (seatID) or several (seatIDs) of a purchase to the owner of a phone number. */
data class TransferTicketRequest(
    val publicKey: String,
    val phone: String,
    val seatID: Int?,
    val seatIDs: List<Int?>,
    val eventID: Int,
    val purchaseID: Int,
    val resale: Int
)

/** Makes the owner of a phone number the holder of a season pass's seats. */
data class ChangeTicketOwnerRequest(
    val publicKey: String,
    val purchaseID: Int,
    val eventID: Int,
    val phone: String,
    val seatIDs: List<Int>
)

/** Takes a transferred seat back. */
data class DeleteTransferRequest(
    val publicKey: String,
    val seatID: Int,
    val eventID: Int,
    val purchaseID: Int,
    val resale: Int
)
