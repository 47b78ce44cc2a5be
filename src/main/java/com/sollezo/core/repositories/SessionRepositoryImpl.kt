/*
 * Implements SessionRepository: each request first asks the server for a key/signature pair
 * through setHeaders, then calls the core or ticket data source with that pair and, for user
 * calls, an authorization header built from the public key. Results that screens observe (user,
 * cards, balances, orders, tax records) live in MutableLiveData updated with postValue, so any
 * thread may set them and observers see changes later on the main thread. signIn and updateUser
 * replace the stored user through setUser, signOut empties every holder, and listeners are kept in
 * a plain list.
 */
package com.sollezo.core.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sollezo.core.datasources.AuthResponse
import com.sollezo.core.datasources.ChangeTicketOwnerRequest
import com.sollezo.core.datasources.DeleteAccountRequest
import com.sollezo.core.datasources.DeleteAccountResponse
import com.sollezo.core.datasources.DeleteCardRequest
import com.sollezo.core.datasources.DeleteTransferRequest
import com.sollezo.core.datasources.HeadersResponse
import com.sollezo.core.datasources.NotificationRequest
import com.sollezo.core.datasources.RankingAttendanceResponse
import com.sollezo.core.datasources.RankingStarsResponse
import com.sollezo.core.datasources.SaveCardRequest
import com.sollezo.core.datasources.SignInRequest
import com.sollezo.core.datasources.SignInRequestPhone
import com.sollezo.core.datasources.SollezoCoreDataSource
import com.sollezo.core.datasources.SollezoCoreTicketDataSource
import com.sollezo.core.datasources.StoreOrdersDataSource
import com.sollezo.core.datasources.TransferTicketRequest
import com.sollezo.core.datasources.UpdateUserRequest
import com.sollezo.core.datasources.ValidateCodeRequest
import com.sollezo.core.datasources.ValidateCodeResponse
import com.sollezo.core.db.SollezoCoreDatabase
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
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.utils.HeadersUtil
import org.koin.core.component.KoinComponent

/**
 * The session user's data. The user and the orders survive restarts in [memoryService]; cards,
 * balances and tax records are fetched again. Requests identify the user by the public key of the
 * signed-in user, so calls that need one throw when nobody is signed in.
 */
class SessionRepositoryImpl(
    context: Context,
    internal val sollezoCoreDataSource: SollezoCoreDataSource,
    internal val storeOrdersDataSource: StoreOrdersDataSource,
    internal val sollezoTicketDataSource: SollezoCoreTicketDataSource,
    database: SollezoCoreDatabase,
    internal val memoryService: SollezoMemoryService,
    internal val teamID: Int?,
    private val deviceId: String,
) : SessionRepository, KoinComponent {

    /**
     * Seeded synchronously from storage, so observers get the stored user, or null, on their first
     * callback without any request.
     */
    private val _user = MutableLiveData(memoryService.bmUser)
    internal val user: LiveData<BMUser?> get() = _user

    /**
     * Internal, so code across the module can post to them; null stands both for not loaded yet
     * and for signed out.
     */
    internal val _cards = MutableLiveData<List<BMCard>?>()
    internal val _balances = MutableLiveData<List<BMTeamBalance>?>()
    /**
     * Seeded from storage like the user; after signOut storage holds an empty list, so the next
     * start shows empty orders rather than null.
     */
    internal val _ordersSR = MutableLiveData<List<UserOrders>?>(memoryService.ordersMemoryS)
    private val _taxs = MutableLiveData<TaxDataResponse?>()

    /** The team store whose orders are shown; empty shows every store's. */
    internal val storeId: String = getKoin().getProperty("STORE_ID", "")

    /**
     * A plain list: adding the same listener twice stores it twice, and each removal drops one
     * occurrence.
     */
    private val sessionStateListeners = mutableListOf<SollezoSessionStateListener>()

    /**
     * Read from the LiveData on each access. Because setUser posts asynchronously, a call made
     * right after signIn or updateUser may still read the previous user until the main thread
     * applies the post.
     */
    private val publicKey: String get() = user.value?.publicKey!!

    /**
     * Storage is written first and is current at once; the LiveData value follows only once the
     * posted update runs on the main thread.
     */
    internal fun setUser(user: BMUser) {
        memoryService.bmUser = user
        _user.postValue(user)
    }

    override fun getUser(): LiveData<BMUser?> = user

    override fun getCards(): LiveData<List<BMCard>?> = _cards

    override suspend fun getUserCards(providerIdentifier: String?): List<BMCard> =
        getUserCardsRequest(providerIdentifier)

    /**
     * The returned list replaces the observed cards; if the request throws, the observed cards
     * keep their old value.
     */
    override suspend fun deleteCard(card: BMCard): List<BMCard> {
        // setHeaders never throws, and a failed fetch yields nulls that fall back to the literal
        // strings below. publicKey is read only after it returns, so when signed out the header
        // request still goes out before the NullPointerException.
        val (key, signature) = setHeaders()
        val cards = sollezoCoreDataSource.deleteCard(
            HeadersUtil.getAuthorizationHeader(publicKey),
            key ?: "defaultKey1",
            signature ?: "defaultBmsignature",
            DeleteCardRequest(publicKey, card.id),
        )
        _cards.postValue(cards)
        return cards
    }

    /**
     * Sets or clears the observed cards locally; nothing is sent to the server.
     */
    override fun setUserCards(cards: List<BMCard>?) {
        _cards.postValue(cards)
    }

    /**
     * The returned list replaces the observed cards, as in deleteCard.
     */
    override suspend fun saveCard(tokens: List<BMCardToken>): List<BMCard>? {
        val (key, signature) = setHeaders()
        val cards = sollezoCoreDataSource.saveCard(
            HeadersUtil.getAuthorizationHeader(publicKey),
            key ?: "defaultKey1",
            signature ?: "defaultBmsignature",
            SaveCardRequest(publicKey, tokens),
        )
        _cards.postValue(cards)
        return cards
    }

    override suspend fun getUserBalances(): List<BMTeamBalance> = getUserBalancesRequest()

    override fun getBalances(): LiveData<List<BMTeamBalance>?> = _balances

    override fun getOrdersSR(): LiveData<List<UserOrders>?> = _ordersSR

    override suspend fun getOrdersSessionR(): List<UserOrders>? = getOrdersSessionRequest()

    /**
     * Reads no public key and sends no authorization header, so it works while nobody is signed
     * in.
     */
    override suspend fun getUserCardProcessors(): List<BMCardProcessor> {
        val (key, signature) = setHeaders()
        return sollezoCoreDataSource.getUserCardProcessors(key ?: "defaultKey1", signature ?: "defaultBmsignature")
    }

    /**
     * seatID and seatIDs are both sent; the array becomes a list for the body, nulls kept. Nothing
     * cached is updated, so observed orders stay as they were.
     */
    override suspend fun transferTicket(
        recipientPhoneNumber: String,
        seatID: Int?,
        seatIDs: Array<Int?>,
        eventID: Int,
        purchaseID: Int,
        resale: Int
    ): Success {
        val (key, signature) = setHeaders()
        return sollezoTicketDataSource.transferTicket(
            HeadersUtil.getAuthorizationHeader(publicKey),
            key ?: "defaultKey1",
            signature ?: "defaultBmsignature",
            TransferTicketRequest(publicKey, recipientPhoneNumber, seatID, seatIDs.toList(), eventID, purchaseID, resale),
        )
    }

    override suspend fun changeTicketOwner(
        purchaseID: Int,
        eventID: Int,
        recipientPhoneNumber: String,
        seatIDs: List<Int>
    ): Success {
        val (key, signature) = setHeaders()
        return sollezoTicketDataSource.changeTicketOwner(
            HeadersUtil.getAuthorizationHeader(publicKey),
            key ?: "defaultKey1",
            signature ?: "defaultBmsignature",
            ChangeTicketOwnerRequest(publicKey, purchaseID, eventID, recipientPhoneNumber, seatIDs),
        )
    }

    override suspend fun deleteTransferTicket(seatID: Int, eventID: Int, purchaseID: Int, resale: Int): Success {
        val (key, signature) = setHeaders()
        return sollezoTicketDataSource.deleteTransfer(
            HeadersUtil.getAuthorizationHeader(publicKey),
            key ?: "defaultKey1",
            signature ?: "defaultBmsignature",
            DeleteTransferRequest(publicKey, seatID, eventID, purchaseID, resale),
        )
    }

    /**
     * Ranking answers are returned as they come and not cached; getSeatRankingAccess below works
     * the same way.
     */
    override suspend fun getSeatRankingStars(purchaseID: Int, seatID: Int): RankingStarsResponse {
        val (key, signature) = setHeaders()
        return sollezoTicketDataSource.getSeatRankingStars(
            HeadersUtil.getAuthorizationHeader(publicKey),
            key ?: "defaultKey1",
            signature ?: "defaultBmsignature",
            purchaseID,
            seatID,
        )
    }

    override suspend fun getSeatRankingAccess(purchaseID: Int, seatID: Int): RankingAttendanceResponse {
        val (key, signature) = setHeaders()
        return sollezoTicketDataSource.getSeatRankingAccess(
            HeadersUtil.getAuthorizationHeader(publicKey),
            key ?: "defaultKey1",
            signature ?: "defaultBmsignature",
            purchaseID,
            seatID,
        )
    }

    override suspend fun getUserStoreOrders(): List<StoreOrder> = getUserStoreOrdersRequest()

    /** Ends the session on the server of the user signed in when it is called (the account screen clears the user at once); [signOut] forgets it here. */
    override suspend fun sessionOut(): DeleteAccountResponse {
        // Captured once so the authorization header and the body carry the same key, even if the
        // user is cleared while setHeaders suspends.
        val publicKey = publicKey
        val (key, signature) = setHeaders()
        return sollezoCoreDataSource.sessionOut(
            HeadersUtil.getAuthorizationHeader(publicKey),
            key ?: "defaultKey1",
            signature ?: "defaultBmsignature",
            DeleteAccountRequest(publicKey),
        )
    }

    /**
     * Makes no request. Storage is cleared before the posts, so a restart after this starts signed
     * out even if the posts never ran.
     */
    override suspend fun signOut() {
        memoryService.bmUser = null
        memoryService.ordersMemoryS = emptyList()
        _user.postValue(null)
        _cards.postValue(null)
        _balances.postValue(null)
        _ordersSR.postValue(null)
        _taxs.postValue(null)
    }

    /**
     * Works before sign-in: the header request then carries the authorization header built from a
     * null key. The returned user becomes the session user through setUser.
     */
    override suspend fun signIn(accessToken: String, sessionType: String) {
        val (key, signature) = setHeaders()
        setUser(
            sollezoCoreDataSource.signIn(
                key ?: "defaultKey1",
                signature ?: "defaultBmsignature",
                SignInRequest(accessToken, sessionType),
            )
        )
    }

    /** Asks the server for the BM-Time and BM-Signature values of the next requests. */
    override suspend fun generateHeadersAndMakeRequest(): HeadersResponse =
        sollezoCoreDataSource.getHeaders(
            HeadersUtil.getAuthorizationHeader(user.value?.publicKey),
            (System.currentTimeMillis() / 1000).toString(),
            deviceId,
        )

    /**
     * Passes sessionID as its first header argument and reads no public key, so it can run before
     * a user exists; signInPhone below does the same.
     */
    override suspend fun validatecodePost(
        sessionID: String,
        auth: String,
        code: String,
        phoneNumber: String
    ): ValidateCodeResponse {
        val (key, signature) = setHeaders()
        return sollezoCoreDataSource.validateCode(
            sessionID,
            key ?: "defaultKey1",
            signature ?: "defaultBmsignature",
            ValidateCodeRequest(auth, code, phoneNumber),
        )
    }

    override suspend fun signInPhone(sessionID: String, phone: String, typeMsg: String): AuthResponse {
        val (key, signature) = setHeaders()
        return sollezoCoreDataSource.signInPhone(
            sessionID,
            key ?: "defaultKey1",
            signature ?: "defaultBmsignature",
            SignInRequestPhone(phone, typeMsg),
        )
    }

    /** Changes only the fields given; the server keeps the others. */
    override suspend fun updateUser(name: String?, email: String?) {
        // Like signIn, the user the server returns replaces the stored and observed user; null
        // arguments are passed to UpdateUserRequest unchanged.
        val (key, signature) = setHeaders()
        setUser(
            sollezoCoreDataSource.updateUser(
                HeadersUtil.getAuthorizationHeader(publicKey),
                key ?: "defaultKey1",
                signature ?: "defaultBmsignature",
                UpdateUserRequest(publicKey, name, email),
            )
        )
    }

    override suspend fun getUserPurchasesLogin(publicKeyString: String): BMUser =
        getUserPurchasesLoginRequest(publicKeyString)

    /**
     * Null name or email become empty strings before delegating, unlike updateUser, which passes
     * nulls on.
     */
    override suspend fun updateUserLogin(name: String?, email: String?, publicKey: String): BMUser =
        updateUserLoginBlock(this, publicKey, name.orEmpty(), email.orEmpty())

    /**
     * Uses the publicKey argument, not the session user's, so it needs no signed-in user; the
     * result is not used and nothing observed changes.
     */
    override suspend fun saveUserTax(userTax: UserTax, publicKey: String) {
        val (key, signature) = setHeaders()
        sollezoCoreDataSource.saveUserTax(
            HeadersUtil.getAuthorizationHeader(publicKey),
            key ?: "defaultKey1",
            signature ?: "defaultBmsignature",
            userTax,
        )
    }

    /** A failed request gives (null, null); each caller then sends its fixed stand-in values. */
    override suspend fun setHeaders(): Pair<String?, String?> = try {
        // key1 becomes the key and key2 the signature in every caller's val (key, signature) =
        // setHeaders().
        generateHeadersAndMakeRequest().let { it.key1 to it.key2 }
    } catch (e: Exception) {
        null to null
    }

    /**
     * linkPurchaseBlock takes barcode before purchaseCode, the reverse of this method's
     * parameters.
     */
    override suspend fun linkPurchase(purchaseCode: String, barcode: String): Boolean =
        linkPurchaseBlock(this, barcode, purchaseCode)

    override suspend fun saveTokenFC(request: NotificationRequest): Success = saveTokenFcBlock(this, request)

    override fun getTaxs(): LiveData<TaxDataResponse?> = _taxs

    /**
     * The publicKey argument shadows the session key and is sent both in the authorization header
     * and again as a request argument; the answer is posted to the observed tax records.
     */
    override suspend fun getUserTax(publicKey: String, userID: Int): TaxDataResponse {
        val (key, signature) = setHeaders()
        val taxs = sollezoCoreDataSource.getUserTax(
            HeadersUtil.getAuthorizationHeader(publicKey),
            key ?: "defaultKey1",
            signature ?: "defaultBmsignature",
            publicKey,
            userID,
        )
        _taxs.postValue(taxs)
        return taxs
    }

    /**
     * The observed tax records are not refreshed here; call getUserTax afterwards for observers to
     * see the change.
     */
    override suspend fun updateUserTax(userTax: UserTaxUpdate, publicKey: String) {
        val (key, signature) = setHeaders()
        sollezoCoreDataSource.updateUserTax(
            HeadersUtil.getAuthorizationHeader(publicKey),
            key ?: "defaultKey1",
            signature ?: "defaultBmsignature",
            userTax,
        )
    }

    override suspend fun deleteAccount(): DeleteAccountResponse = deleteAccountRequest()

    override fun addSessionStateListener(listener: SollezoSessionStateListener) {
        sessionStateListeners += listener
    }

    /**
     * Removes the first matching occurrence; removing an unregistered listener does nothing.
     */
    override fun removeSessionStateListener(listener: SollezoSessionStateListener) {
        sessionStateListeners -= listener
    }
}
