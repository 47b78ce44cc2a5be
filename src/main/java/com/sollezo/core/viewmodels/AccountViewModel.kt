/*
 * Sits between the screens and SessionRepository. The LiveData fields are taken from the
 * repository once, at construction, and most action methods forward their arguments to one
 * repository call through request. The phone login runs signInPhone and then validateCode, both
 * sending the same device id. The tax saves read publicKey from the user LiveData, so a user must
 * be loaded before they are called.
 */
package com.sollezo.core.viewmodels

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lyft.kronos.KronosClock
import com.sollezo.core.datasources.AuthResponse
import com.sollezo.core.datasources.DeleteAccountResponse
import com.sollezo.core.datasources.ValidateCodeResponse
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.db.entity.Success
import com.sollezo.core.models.BMCard
import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.models.ResponseHandler
import com.sollezo.core.models.StoreOrder
import com.sollezo.core.models.TaxDataResponse
import com.sollezo.core.models.UserOrders
import com.sollezo.core.models.UserTax
import com.sollezo.core.models.UserTaxUpdate
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.utils.CryptoUtils
import kotlinx.coroutines.launch

/**
 * The signed-in user's account for the screens: session, login by phone code, cards, balances,
 * orders, transfers and tax data. Each request runs in viewModelScope and answers its callback once,
 * on the main thread, with the response or the failure's message.
 */
class AccountViewModel(
    internal val sessionRepository: SessionRepository,
    isDevelopment: Boolean,
    appName: String,
    buildCode: String,
    private val context: Context,
) : ViewModel() {

    /**
     * Each of these is fetched once when the model is built, and what it emits depends on what the
     * repository stores.
     */
    val user: LiveData<BMUser?> = sessionRepository.getUser()
    val balances: LiveData<List<BMTeamBalance>?> = sessionRepository.getBalances()
    val cards: LiveData<List<BMCard>?> = sessionRepository.getCards()
    val ordersAccount: LiveData<List<UserOrders>?> = sessionRepository.getOrdersSR()

    /**
     * Starts false, and only isCardSelected changes it.
     */
    private val _cardSelected = MutableLiveData(false)
    val cardSelected: LiveData<Boolean> = _cardSelected

    /**
     * Read from the user each time it is used, not cached: it is null until the user LiveData has
     * a value.
     */
    val publicKey: String? get() = user.value?.publicKey

    /**
     * The first read builds the shared lazy clock, which needs Koin to be started.
     */
    val kronosClock: KronosClock get() = CryptoUtils.getKronosClock()

    /** The phone login's Session-Id: this device's id, the same for the code request and its check. */
    private val sessionID: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * Turns the outcome of block into one ResponseHandler: the value as response, or the caught
     * exception's localized message as error.
     */
    private fun <T> request(onResponse: (ResponseHandler<T>) -> Unit, block: suspend () -> T) {
        viewModelScope.launch {
            val result = try {
                ResponseHandler<T>(response = block())
            } catch (error: Exception) {
                error.printStackTrace()
                // A missing message becomes "", so callbacks that test error for null still see
                // the failure.
                ResponseHandler(error = error.localizedMessage ?: "")
            }
            // Called outside the try, so an exception thrown by the callback itself does not
            // become an error response.
            onResponse(result)
        }
    }

    /**
     * Skips request's wrapping, so no exception from userLogin is caught here.
     */
    fun getUserLogin(publicKey: String?, onResponse: (ResponseHandler<BMUser>) -> Unit) {
        viewModelScope.launch { userLogin(publicKey, onResponse) }
    }

    /** Asks the server to send a login code to [phone] by [typeMsg] (WhatsApp or SMS). */
    fun signInPhone(phone: String, typeMsg: String, onResponse: (ResponseHandler<AuthResponse>) -> Unit) =
        request(onResponse) { sessionRepository.signInPhone(sessionID, phone, typeMsg) }

    /**
     * Sends the same sessionID as signInPhone, and passes auth, code and phoneNumber on unchanged.
     */
    fun validateCode(auth: String, code: String, phoneNumber: String, onResponse: (ResponseHandler<ValidateCodeResponse>) -> Unit) =
        request(onResponse) { sessionRepository.validatecodePost(sessionID, auth, code, phoneNumber) }

    /**
     * Any non-null error, even "", goes to onFailure, and only a null error runs onSuccess.
     */
    fun signIn(token: String, type: String, onSuccess: () -> Unit, onFailure: (String) -> Unit) =
        request<Unit>({ it.error?.let(onFailure) ?: onSuccess() }) { sessionRepository.signIn(token, type) }

    /**
     * Has no callback and no catch, so a failing sign-out is not reported here.
     */
    fun signOut() {
        viewModelScope.launch { sessionRepository.signOut() }
    }

    fun sessionOut(onResponse: (ResponseHandler<DeleteAccountResponse>) -> Unit) =
        request(onResponse) { sessionRepository.sessionOut() }

    fun deleteAccount(onResponse: (ResponseHandler<DeleteAccountResponse>) -> Unit) =
        request(onResponse) { sessionRepository.deleteAccount() }

    fun getUserBalances(onResponse: (ResponseHandler<List<BMTeamBalance>>) -> Unit) =
        request(onResponse) { sessionRepository.getUserBalances() }

    /**
     * With no providerIdentifier the repository gets null.
     */
    fun getUserCards(providerIdentifier: String? = null, onResponse: (ResponseHandler<List<BMCard>>) -> Unit) =
        request(onResponse) { sessionRepository.getUserCards(providerIdentifier) }

    /**
     * The callback gets the card list the repository returns, not just a success flag.
     */
    fun deleteCard(card: BMCard, onResponse: (ResponseHandler<List<BMCard>>) -> Unit) =
        request(onResponse) { sessionRepository.deleteCard(card) }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun isCardSelected(selected: Boolean) {
        _cardSelected.value = selected
    }

    /**
     * Success and failure are split the same way as in signIn.
     */
    fun updateUser(name: String?, email: String?, onSuccess: () -> Unit, onFailure: (String) -> Unit) =
        request<Unit>({ it.error?.let(onFailure) ?: onSuccess() }) { sessionRepository.updateUser(name, email) }

    fun updateUserLogin(name: String, email: String, publicKey: String, onResponse: (ResponseHandler<BMUser>) -> Unit) =
        request(onResponse) { sessionRepository.updateUserLogin(name, email, publicKey) }

    /**
     * With no user loaded, publicKey!! throws inside the block. request catches it, so onError
     * gets the NullPointerException's message, or "" when it has none.
     */
    fun saveUserTax(tax: UserTax, onSuccess: () -> Unit, onError: (String) -> Unit) =
        request<Unit>({ it.error?.let(onError) ?: onSuccess() }) { sessionRepository.saveUserTax(tax, publicKey!!) }

    /**
     * A missing key ends in onError the same way as in saveUserTax.
     */
    fun updateUserTax(tax: UserTaxUpdate, onSuccess: () -> Unit, onError: (String) -> Unit) =
        request<Unit>({ it.error?.let(onError) ?: onSuccess() }) { sessionRepository.updateUserTax(tax, publicKey!!) }

    /**
     * The publicKey parameter shadows the property, and a null argument fails through !! into an
     * error response.
     */
    fun getUserTax(publicKey: String?, userID: Int, onResponse: (ResponseHandler<TaxDataResponse>) -> Unit) =
        request(onResponse) { sessionRepository.getUserTax(publicKey!!, userID) }

    /**
     * Unlike the store orders, the response list itself may be null.
     */
    fun getOrdersAccount(onResponse: (ResponseHandler<List<UserOrders>?>) -> Unit) =
        request(onResponse) { sessionRepository.getOrdersSessionR() }

    fun getUserStoreOrders(onResponse: (ResponseHandler<List<StoreOrder>>) -> Unit) =
        request(onResponse) { sessionRepository.getUserStoreOrders() }

    /** Takes a transferred seat back. */
    fun deleteTransfer(seatID: Int, eventID: Int, purchaseID: Int, resale: Int, onResponse: (ResponseHandler<Success>) -> Unit) =
        request(onResponse) { sessionRepository.deleteTransferTicket(seatID, eventID, purchaseID, resale) }

    fun transferTicket(
        phone: String,
        seatId: Int?,
        seatIDs: Array<Int>?,
        eventID: Int,
        purchaseID: Int,
        resale: Int,
        onResponse: (ResponseHandler<Success>) -> Unit
    ) = request(onResponse) {
        // A null seatIDs becomes an empty array. The spread operator copies the array, so the
        // repository never receives the caller's instance.
        sessionRepository.transferTicket(phone, seatId, arrayOf(*seatIDs ?: emptyArray()), eventID, purchaseID, resale)
    }

    /**
     * Seat ids are sent here as a List, where transferTicket sends an array.
     */
    fun changeTicketOwner(purchaseId: Int, eventID: Int, phone: String, seatIDs: List<Int>, onResponse: (ResponseHandler<Success>) -> Unit) =
        request(onResponse) { sessionRepository.changeTicketOwner(purchaseId, eventID, phone, seatIDs) }

    fun linkPurchase(purchaseCode: String, barcode: String, onResponse: (ResponseHandler<Boolean>) -> Unit) =
        request(onResponse) { sessionRepository.linkPurchase(purchaseCode, barcode) }
}
