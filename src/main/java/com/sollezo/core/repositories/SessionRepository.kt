/*
 * Declares the contract for the signed-in user's session: account and login calls, cards,
 * balances, orders, tickets, tax data and notification tokens. Members returning LiveData are
 * plain functions meant to be observed, while the suspend functions perform a single operation and
 * return its result, so they must be called from a coroutine. setHeaders is also consumed by the
 * Google Wallet and Queue-it repositories to obtain their key1 and bmsignature header values.
 */
package com.sollezo.core.repositories

import androidx.lifecycle.LiveData
import com.sollezo.core.datasources.AuthResponse
import com.sollezo.core.datasources.DeleteAccountResponse
import com.sollezo.core.datasources.HeadersResponse
import com.sollezo.core.datasources.NotificationRequest
import com.sollezo.core.datasources.RankingAttendanceResponse
import com.sollezo.core.datasources.RankingStarsResponse
import com.sollezo.core.datasources.ValidateCodeResponse
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.db.entity.Success
import com.sollezo.core.models.BMCard
import com.sollezo.core.models.BMCardProcessor
import com.sollezo.core.models.BMCardToken
import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.models.SollezoSessionStateListener
import com.sollezo.core.models.StoreOrder
import com.sollezo.core.models.TaxDataResponse
import com.sollezo.core.models.UserOrders
import com.sollezo.core.models.UserTax
import com.sollezo.core.models.UserTaxUpdate

interface SessionRepository {

    fun getUser(): LiveData<BMUser?>

    fun getCards(): LiveData<List<BMCard>?>

    /**
     * Callers may omit providerIdentifier, which then defaults to null.
     */
    suspend fun getUserCards( providerIdentifier: String? = null ): List<BMCard>

    suspend fun deleteCard(card: BMCard): List<BMCard>

    fun setUserCards(cards: List<BMCard>?)

    suspend fun saveCard(tokens: List<BMCardToken>): List<BMCard>?

    suspend fun getUserBalances(): List<BMTeamBalance>

    fun getBalances(): LiveData<List<BMTeamBalance>?>

    fun getOrdersSR(): LiveData<List<UserOrders>?>

    suspend fun getOrdersSessionR(): List<UserOrders>?

    suspend fun getUserCardProcessors(): List<BMCardProcessor>

    /**
     * Takes both a single nullable seatID and an array of nullable seat ids, unlike
     * changeTicketOwner, which takes a non-null List<Int>.
     */
    suspend fun transferTicket(recipientPhoneNumber: String, seatID: Int?, seatIDs: Array<Int?>, eventID: Int, purchaseID: Int, resale: Int): Success

    suspend fun changeTicketOwner(purchaseID: Int, eventID: Int, recipientPhoneNumber: String, seatIDs: List<Int>): Success

    suspend fun deleteTransferTicket(seatID: Int, eventID: Int, purchaseID: Int, resale: Int): Success

    suspend fun getSeatRankingStars(purchaseID: Int, seatID: Int): RankingStarsResponse

    suspend fun getSeatRankingAccess(purchaseID: Int, seatID: Int): RankingAttendanceResponse

    suspend fun getUserStoreOrders(): List<StoreOrder>

    suspend fun sessionOut(): DeleteAccountResponse

    suspend fun signOut()

    suspend fun signIn(accessToken: String, sessionType: String)

    suspend fun generateHeadersAndMakeRequest(): HeadersResponse

    suspend fun validatecodePost(
        sessionID: String,
        auth: String,
        code: String,
        phoneNumber: String
    ): ValidateCodeResponse

    suspend fun signInPhone(
        sessionID: String,
        phone: String,
        typeMsg: String
    ): AuthResponse

    /**
     * Both parameters default to null, so a caller can pass only one, for example updateUser(email
     * = x).
     */
    suspend fun updateUser(name: String? = null, email: String? = null)

    suspend fun getUserPurchasesLogin(publicKeyString: String): BMUser

    /**
     * publicKey follows two defaulted parameters, so a call that omits name and email must pass it
     * by name, as in updateUserLogin(publicKey = key).
     */
    suspend fun updateUserLogin(name: String? = null, email: String? = null, publicKey: String): BMUser

    suspend fun saveUserTax(userTax: UserTax, publicKey: String)

    /**
     * Each element is nullable; the shown implementations read the first as key1 and the second as
     * bmsignature and replace null with fixed strings.
     */
    suspend fun setHeaders(): Pair<String?, String?>

    suspend fun linkPurchase(purchaseCode: String, barcode: String): Boolean

    suspend fun saveTokenFC(request: NotificationRequest): Success

    fun getTaxs(): LiveData<TaxDataResponse?>

    suspend fun getUserTax(publicKey: String, userID: Int): TaxDataResponse

    suspend fun updateUserTax(userTax: UserTaxUpdate, publicKey: String)

    suspend fun deleteAccount(): DeleteAccountResponse

    /**
     * Registration and removal are separate calls, so a listener stays registered until it is
     * passed to removeSessionStateListener.
     */
    fun addSessionStateListener(listener: SollezoSessionStateListener)

    fun removeSessionStateListener(listener: SollezoSessionStateListener)
}
