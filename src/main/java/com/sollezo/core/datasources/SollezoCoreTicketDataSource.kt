/*
 * Declares the suspend Retrofit calls of the ticket API. Each call takes the Authorization,
 * BM-Time and BM-Signature header values as plain strings the caller must supply, since nothing
 * here adds them. Reads use GET with query parameters, while changes send a request body. The two
 * deletions use @HTTP with hasBody = true, because Retrofit's @DELETE cannot carry a @Body.
 */
package com.sollezo.core.datasources

import com.sollezo.core.db.entity.Success
import com.sollezo.core.models.UserOrders
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service for the user's side of the ticket API: orders, transfers, rankings, linked
 * purchases, Google Wallet passes and Queue-it sessions. Every call sends the bearer Authorization
 * header with the BM-Time and BM-Signature headers.
 */
interface SollezoCoreTicketDataSource {

    /**
     * All five query parameters have non-null types, so each request sends every one of them;
     * limit is passed as a string and time as an Int.
     */
    @GET("orders")
    suspend fun getOrdersUser(
        @Header("Authorization") authorization: String,
        @Query("user") user: String,
        @Query("published") published: String,
        @Query("lang") lang: String,
        @Query("limit") limit: String,
        @Query("time") time: Int,
        @Header("BM-Time") key: String,
        @Header("BM-Signature") signature: String
    ): List<UserOrders>

    /**
     * Sends the barcode and purchase code from LinkPurchaseRequest and returns the linked result
     * as LinkPurchasesResponse.
     */
    @POST("orders/link")
    suspend fun linkPurchase(
        @Header("Authorization") authorization: String,
        @Header("BM-Time") key: String,
        @Header("BM-Signature") signature: String,
        @Body body: LinkPurchaseRequest
    ): LinkPurchasesResponse

    @POST("transfer")
    suspend fun transferTicket(
        @Header("Authorization") authorization: String,
        @Header("BM-Time") key: String,
        @Header("BM-Signature") signature: String,
        @Body body: TransferTicketRequest
    ): Success

    /**
     * Unlike transferTicket, this call takes a list of seatIDs and no resale flag, and posts to
     * transfer/owner.
     */
    @POST("transfer/owner")
    suspend fun changeTicketOwner(
        @Header("Authorization") authorization: String,
        @Header("BM-Time") key: String,
        @Header("BM-Signature") signature: String,
        @Body body: ChangeTicketOwnerRequest
    ): Success

    @HTTP(hasBody = true, method = "DELETE", path = "transfer")
    suspend fun deleteTransfer(
        @Header("Authorization") authorization: String,
        @Header("BM-Time") key: String,
        @Header("BM-Signature") signature: String,
        @Body body: DeleteTransferRequest
    ): Success

    /**
     * This call and getSeatRankingAccess take the same purchaseID and seatID pair; they differ
     * only in path and response type.
     */
    @GET("ranking/stars")
    suspend fun getSeatRankingStars(
        @Header("Authorization") authorization: String,
        @Header("BM-Time") key: String,
        @Header("BM-Signature") signature: String,
        @Query("purchaseID") purchaseID: Int,
        @Query("seatID") seatID: Int
    ): RankingStarsResponse

    @GET("ranking/access")
    suspend fun getSeatRankingAccess(
        @Header("Authorization") authorization: String,
        @Header("BM-Time") key: String,
        @Header("BM-Signature") signature: String,
        @Query("purchaseID") purchaseID: Int,
        @Query("seatID") seatID: Int
    ): RankingAttendanceResponse

    /**
     * A POST whose body names the event, seat and purchase. The answer carries the pass token in
     * GoogleWalletToken.
     */
    @POST("wallet/google")
    suspend fun getGoogleWalletToken(
        @Header("Authorization") authorization: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body requestGoogleWalletTokenBody: RequestGoogleWalletTokenBody
    ): GoogleWalletToken

    /**
     * Another DELETE with a body, carrying the queueItID and the user's publicKey.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "queueit/session")
    suspend fun removeQueueItSession(
        @Header("Authorization") authorization: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body removeQueueItSessionRequest: RemoveQueueItSessionRequest
    ): RemoveQueueItSessionResponse
}
