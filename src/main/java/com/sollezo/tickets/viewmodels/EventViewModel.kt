/*
 * Holds the state of an event screen: the access-code request, the ticket-burn flow (seats,
 * validating each ticket, the season-pass count) and credit-code validation. Each network call
 * runs in viewModelScope through the repository. Results are stored in LiveData or StateFlow
 * fields and also passed to the caller's callback. When an HttpException carries an error body,
 * that body is parsed as JSON for its "error" field, and localized strings from the context serve
 * as fallbacks. validateTicketToBurn needs setPublicKey to have been called first, and validated
 * tickets only build up after cleanTicketsAddedToBurn has set the list to empty.
 */
package com.sollezo.tickets.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.models.ResponseHandler
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.tickets.R
import com.sollezo.tickets.datasources.AvailableSeatsToBurnRequest
import com.sollezo.tickets.datasources.BurnSeatTicket
import com.sollezo.tickets.datasources.BurnSeats
import com.sollezo.tickets.datasources.ValidateTicketToBurnResponse
import com.sollezo.tickets.datasources.validateCreditCodeResponse
import com.sollezo.tickets.repositories.BMTicketRepository
import com.sollezo.tickets.repositories.EventRequestAccessBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * The context is used only to look up localized error strings for the error callbacks.
 */
class EventViewModel(
    private val eventsRepository: BMTicketRepository,
    private val sessionRepository: SessionRepository,
    private val context: Context
) : ViewModel() {
    private val _eventStatus = MutableLiveData<EventStatus>()
    val eventStatus: LiveData<EventStatus> get() = _eventStatus

    private val _codeAccess = MutableLiveData<String>()
    val codeAccess: LiveData<String> get() = _codeAccess

    private val _creditCodeInput = MutableLiveData<String>()        // Código del CrediCode a validar
    val creditCodeInput: LiveData<String> = _creditCodeInput

    private val _creditCodeResponse = MutableLiveData<validateCreditCodeResponse>()  // Respuesta de la validación del CrediCode
    val creditCodeResponse: LiveData<validateCreditCodeResponse> get() = _creditCodeResponse

    private val _ticketsAddedToBurn = MutableLiveData<List<ValidateTicketToBurnResponse>>()
    val ticketsAddedToBurn: MutableLiveData<List<ValidateTicketToBurnResponse>> get() = _ticketsAddedToBurn

    private val _burnOrderNumber = MutableStateFlow("")

    val burnOrderNumber = _burnOrderNumber.asStateFlow()

    private val _burnBarcode = MutableStateFlow("")

    val burnBarcode = _burnBarcode.asStateFlow()

    private val _seatsAvailableToBurn = MutableLiveData<List<BurnSeats>>()
    val seatsAvailableToBurn: MutableLiveData<List<BurnSeats>> get() = _seatsAvailableToBurn

    fun updateBurnOrderNumber(orderNumber: String) {
        _burnOrderNumber.value = orderNumber
    }

    fun updateBurnBarcode(barcode: String) {
        _burnBarcode.value = barcode
    }

    fun updateCreditCodeToValidate(code: String) {
        _creditCodeInput.value = code
    }

    fun requestAccess(request: EventRequestAccessBody, onError: (String) -> Unit) {
        viewModelScope.launch {
            try {
                val response = eventsRepository.requestEventAccess(request)
                // On success only codeAccess is updated; onError is not called.
                _codeAccess.value = response.code
            } catch (e: HttpException) {
                e.printStackTrace()
                val errorMessage = try {
                    // getString throws a JSONException when the "error" key is missing, and the
                    // catch below maps that to error_json_response. A missing error body gives an
                    // empty message.
                    e.response()?.errorBody()?.let { JSONObject(it.string()).getString("error") } ?: ""
                } catch (jsonException: Exception) {
                    jsonException.printStackTrace()
                    when (jsonException) {
                        is JSONException -> context.getString(R.string.error_json_response)
                        else -> context.getString(R.string.error_generic)
                    }
                }
                onError(errorMessage)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a scope cancelled when the ViewModel is cleared
                // is not reported through onError. This clause must come before the generic
                // Exception catch, which would otherwise swallow it.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                onError(context.getString(R.string.error_generic))
            }
        }
    }

    fun setEventStatus(status: EventStatus) {
        _eventStatus.value = status
    }

    fun getAvailableSeatsToBurn(request: AvailableSeatsToBurnRequest, onResult: (List<BurnSeats>?) -> Unit) {
        viewModelScope.launch {
            try {
                // The public key is passed on its own and also travels inside the request object.
                val response = eventsRepository.getAvailableSeatsToBurn(request.publicKey, request)
                _seatsAvailableToBurn.value = response.seats
                onResult(response.seats)
            } catch (e: Exception) {
                e.printStackTrace()
                onResult(null)
            }
        }
    }

    fun validateTicketToBurn(eventID: String, burnCode: String, burnPurchaseID: String, onResponse: (ResponseHandler<ValidateTicketToBurnResponse>) -> Unit) {
        viewModelScope.launch {
            val result = try {
                // If setPublicKey was never called, this throws a NullPointerException. The
                // Throwable catch below turns it into the generic error message.
                val publicKey = _publicKey.value!!
                val response = eventsRepository.validateTicketToBurn(publicKey, eventID, burnCode, burnPurchaseID)

                // Si el barcode no existe en la lista, agregarlo
                val exist = _ticketsAddedToBurn.value?.find { it.barcode == response.barcode } != null
                // Entries are deduplicated by barcode. With [A] stored, a response with barcode A
                // leaves the list as is, and barcode B gives [A, B]. If the stored value is null,
                // plus is skipped and null is written back, so nothing accumulates until
                // cleanTicketsAddedToBurn runs.
                if (!exist){
                    _ticketsAddedToBurn.value = _ticketsAddedToBurn.value?.plus(response)
                }

                // The response is returned as a success even when its barcode was already in the
                // list.
                ResponseHandler(response = response)
            } catch (e: Throwable) {
                e.printStackTrace()
                val errFromServer = try {
                    (e as? HttpException)?.response()?.errorBody()?.string()?.let {
                        // Unlike requestAccess, a missing "error" key falls back to the generic
                        // message through optString instead of the JSON-error message.
                        JSONObject(it).optString("error", context.getString(R.string.error_generic))
                    } ?: context.getString(R.string.error_generic)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // This is reached when the body is not valid JSON or when reading it fails.
                    if (ex is JSONException) context.getString(R.string.error_json_response)
                    else context.getString(R.string.error_generic)
                }
                ResponseHandler<ValidateTicketToBurnResponse>(error = errFromServer)
            }
            onResponse(result)
        }
    }

    fun validateFlexCode(eventID: String, creditCode: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            try {
                val response = eventsRepository.validateCreditCode(eventID, creditCode)
                // The full response is stored for observers, while the callback receives only the
                // barcode, with null turned into an empty string.
                _creditCodeResponse.value = response

                onSuccess(response.barcode ?: "")
            } catch (e: Exception) {
                try {
                    // A non-HTTP exception or a missing body falls through to the generic message.
                    val errFromServer = (e as? HttpException)?.response()?.errorBody()?.string()?.let {
                        JSONObject(it).optString("error", context.getString(R.string.error_generic))
                    } ?: context.getString(R.string.error_generic)
                    onError(errFromServer)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    onError(
                        if (ex is JSONException) context.getString(R.string.error_json_response)
                        else context.getString(R.string.error_generic)
                    )
                }
            }
        }
    }

    // Asiento seleccionado para quemar
    private val _seatSelectedToBurn =  MutableLiveData<BurnSeats>()
    val seatSelectedToBurn: LiveData<BurnSeats> get() = _seatSelectedToBurn

    fun setSeatSelectedToBurn(seat: BurnSeats) {
        _seatSelectedToBurn.value = seat
    }

    // Máximo de tickets a quemar con Season Pass
    private var seasonPassMaxBurn:Int = 0

    // Indica si los tickets se queman con Season Pass
    private val _isBurnTicketsWithSeasonPass = MutableLiveData<Boolean>()
    val isBurnTicketsWithSeasonPass: LiveData<Boolean> get() = _isBurnTicketsWithSeasonPass

    fun setIsBurnTicketsWithSeassonPass(value: Boolean) {
        _isBurnTicketsWithSeasonPass.value = value
    }

    private val _isBurnDigitalSeasonPassShown = MutableLiveData<Boolean>()
    val isBurnDigitalSeasonPassShown: LiveData<Boolean> get() = _isBurnDigitalSeasonPassShown

    fun setIsBurnDigitalSeasonPassShown(value: Boolean) {
        _isBurnDigitalSeasonPassShown.value = value
    }

    private val _isBurnNormalInputShown = MutableLiveData<Boolean>()
    val isBurnNormalInputShown: LiveData<Boolean> get() = _isBurnNormalInputShown

    fun setIsBurnNormalInputShown(value: Boolean) {
        _isBurnNormalInputShown.value = value
    }

    // Tickets seleccionados para quemar
    private val _ticketsSelectedToBurn = MutableLiveData<List<BurnSeatTicket>>()
    val ticketsSelectedToBurn: LiveData<List<BurnSeatTicket>> get() = _ticketsSelectedToBurn

    fun setTicketsSelectedToBurn(tickets: List<BurnSeatTicket>) {
        _ticketsSelectedToBurn.value = tickets
    }

    fun cleanTicketsSelectedToBurn() {
        _ticketsSelectedToBurn.value = emptyList()
    }

    fun cleanTicketsAddedToBurn() {
        _ticketsAddedToBurn.value = emptyList()
    }

    // Cantidad de tickets a quemar con Season Pass
    private val _seasonPassBurnCount = MutableLiveData(0)
    val seasonPassBurnCount: LiveData<Int> get() = _seasonPassBurnCount

    /**
     * Stores the upper bound used by increaseSeasonPassBurn and resets the count. A max of 3
     * starts the count at 1, and a max of 0 or less sets it to 0.
     */
    fun initSeasonPassBurn(max:Int){
        seasonPassMaxBurn = max
        _seasonPassBurnCount.value = if (max > 0) 1 else 0
    }

    fun increaseSeasonPassBurn() {
        // A null count is treated as 1. In practice the field starts at 0 and is reset by
        // initSeasonPassBurn.
        val current = _seasonPassBurnCount.value ?: 1
        // With max 3, repeated calls move the count 1 → 2 → 3 and then stop. With max 0 the count
        // never rises.
        if (current < seasonPassMaxBurn ) {
            _seasonPassBurnCount.value = current + 1
        }
    }

    fun decreaseSeasonPassBurn() {
        val current = _seasonPassBurnCount.value ?: 1
        // The lower bound is 1, so the count never goes below one ticket. A count of 0 set by
        // initSeasonPassBurn(0) stays at 0.
        if (current > 1) {
            _seasonPassBurnCount.value = current - 1
        }
    }

    /**
     * validateTicketToBurn reads this directly with !!. It must hold a value before any ticket is
     * validated.
     */
    val _publicKey = MutableLiveData<String>()
    val publicKey: LiveData<String> get() = _publicKey

    fun setPublicKey(publicKey: String) {
        _publicKey.value = publicKey
    }

    fun clearCreditCodeResponse() {
        // Observers receive null here and must treat it as "no response" rather than as a
        // validation result.
        _creditCodeResponse.value = null
    }
}
