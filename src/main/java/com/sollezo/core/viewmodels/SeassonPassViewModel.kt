/*
 * Fetches two kinds of seat ranking data, stars and attendance, for an order and seat through the
 * session repository. Each fetch runs as a coroutine in viewModelScope, so it is cancelled when
 * the view model is cleared. On success, it stores the result in its own LiveData and passes it to
 * the caller's callback in a ResponseHandler. On failure, it sends the callback only an error
 * string: the server's message for HTTP errors when one can be pulled out, and a localized string
 * from the context otherwise.
 */
package com.sollezo.core.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.R
import com.sollezo.core.datasources.RankingAttendanceResponse
import com.sollezo.core.datasources.RankingStarsResponse
import com.sollezo.core.models.ResponseHandler
import com.sollezo.core.repositories.SessionRepository
import kotlinx.coroutines.launch
import retrofit2.HttpException

class SeassonPassViewModel(
    private val sessionRepository: SessionRepository,
    private val context: Context
): ViewModel() {

    private val _seatRankingStarsData = MutableLiveData<RankingStarsResponse>()
    private val _seatRankingAttendanceData = MutableLiveData<RankingAttendanceResponse>()

    val seatRankingStarsData: MutableLiveData<RankingStarsResponse> get() = _seatRankingStarsData
    val seatRankingAttendanceData: MutableLiveData<RankingAttendanceResponse> get() = _seatRankingAttendanceData

    fun getSeatRankingStars(orderID: Int, seatID: Int, onResponse: (ResponseHandler<RankingStarsResponse>) -> Unit) {
        viewModelScope.launch {
            try {
                val response = sessionRepository.getSeatRankingStars(orderID, seatID)
                // Setting value directly works here because viewModelScope runs on the main
                // thread, and the LiveData is updated before the callback fires.
                _seatRankingStarsData.value = response
                onResponse(ResponseHandler(response = response))
            } catch (e: HttpException) {
                // Pull the "error" field's text out of the raw JSON error body
                val errorBody = e.response()?.errorBody()?.string()
                // For a body of {"error":"Seat not found"}, split gives a second part of Seat not
                // found"}, and removing the closing quote and brace leaves Seat not found; a body
                // without that key gives null and falls back to error_try_again.
                val errorMessage = errorBody?.split("\"error\":\"")?.getOrNull(1)?.replace("\"}", "")
                e.printStackTrace()
                onResponse(ResponseHandler(error = errorMessage ?: context.getString(R.string.error_try_again)))
            } catch (e: Exception) {
                e.printStackTrace()
                onResponse(ResponseHandler(error = context.getString(R.string.error_unexpected_support)))
            }
        }
    }

    fun getSeatRankingAttendance(orderID: Int, seatID: Int, onResponse: (ResponseHandler<RankingAttendanceResponse>) -> Unit) {
        viewModelScope.launch {
            try {
                val response = sessionRepository.getSeatRankingAccess(orderID, seatID)
                _seatRankingAttendanceData.value = response
                onResponse(ResponseHandler(response = response))
            } catch (e: HttpException) {
                // Pull the "error" field's text out of the raw JSON error body
                val errorBody = e.response()?.errorBody()?.string()
                val errorMessage = errorBody?.split("\"error\":\"")?.getOrNull(1)?.replace("\"}", "")
                e.printStackTrace()
                onResponse(ResponseHandler(error = errorMessage ?: context.getString(R.string.error_try_again)))
            } catch (e: Exception) {
                e.printStackTrace()
                // Unlike the stars request, non-HTTP failures here report the connection error
                // string.
                onResponse(ResponseHandler(error = context.getString(R.string.error_connection)))
            }
        }
    }
}
