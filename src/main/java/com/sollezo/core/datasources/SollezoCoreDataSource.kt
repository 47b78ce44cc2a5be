/*
 * Declares the core backend's HTTP endpoints as a Retrofit interface. Each suspend method maps to
 * one request and returns the deserialized response body. Every method takes BM-Time and
 * BM-Signature header values from its caller, so producing them is the caller's job. Most calls
 * also send a bearer token in Authorization. The login, phone and card-processor calls omit it,
 * and the two phone calls send a Session-Id instead.
 */
package com.sollezo.core.datasources

import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.db.entity.Success
import com.sollezo.core.models.BMCard
import com.sollezo.core.models.BMCardProcessor
import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.models.TaxDataResponse
import com.sollezo.core.models.UserTax
import com.sollezo.core.models.UserTaxResponse
import com.sollezo.core.models.UserTaxUpdate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Being suspend functions under Retrofit, these calls throw on network failure or a non-2xx status
 * instead of returning, so callers must catch those errors.
 */
interface SollezoCoreDataSource {

    @GET("user")
    suspend fun getUser(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Query("publicKey") publicKey: String
    ): BMUser

    /**
     * teamId defaults to null, and Retrofit leaves a null query parameter out of the URL, so
     * calling without it sends no teamID parameter at all.
     */
    @GET("user/balances")
    suspend fun getUserBalances(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Query("publicKey") publicKey: String,
        @Query("teamID") teamId: Int? = null
    ): List<BMTeamBalance>

    /**
     * Sends only the time and signature headers, with no bearer token, public key or session id.
     */
    @GET("user/card/processors")
    suspend fun getUserCardProcessors(
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): List<BMCardProcessor>

    /**
     * As with teamId above, a null providerIdentifier is left out of the query string.
     */
    @GET("user/cards")
    suspend fun getUserCards(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Query("publicKey") publicKey: String,
        @Query("providerIdentifier") providerIdentifier: String? = null
    ): List<BMCard>

    @GET("user/tax/all")
    suspend fun getUserTax(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Query("publicKey") publicKey: String,
        @Query("userID") userID: Int
    ): TaxDataResponse

    /**
     * Returns the card list, not just the saved card.
     */
    @POST("user/card")
    suspend fun saveCard(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body body: SaveCardRequest
    ): List<BMCard>

    @PATCH("user")
    suspend fun updateUser(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: UpdateUserRequest
    ): BMUser

    @HTTP(hasBody = true, method = "POST", path = "user/card/delete")
    suspend fun deleteCard(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body body: DeleteCardRequest
    ): List<BMCard>

    @HTTP(hasBody = true, method = "DELETE", path = "user/logout")
    suspend fun sessionOut(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: DeleteAccountRequest
    ): DeleteAccountResponse

    /**
     * Uses the same request and response types as sessionOut; only the path differs.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "user")
    suspend fun deleteUser(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body body: DeleteAccountRequest
    ): DeleteAccountResponse

    /**
     * Sends no Authorization header and returns a BMUser.
     */
    @POST("user/login")
    suspend fun signIn(
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: SignInRequest
    ): BMUser

    /**
     * Takes a caller-supplied Session-Id header and returns an AuthResponse instead of a user.
     */
    @POST("user/phone/login")
    suspend fun signInPhone(
        @Header("Session-Id") sessionID: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body body: SignInRequestPhone
    ): AuthResponse

    /**
     * Takes the same Session-Id header as signInPhone.
     */
    @POST("user/phone/auth")
    suspend fun validateCode(
        @Header("Session-Id") sessionID: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body body: ValidateCodeRequest
    ): ValidateCodeResponse

    @POST("user/notification")
    suspend fun saveTokenFC(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: NotificationRequest
    ): Success

    /**
     * A POST that sends only headers and no body.
     */
    @POST("bm/headers")
    suspend fun getHeaders(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): HeadersResponse

    @POST("user/tax")
    suspend fun saveUserTax(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: UserTax
    ): UserTaxResponse

    /**
     * Both tax calls return UserTaxResponse. This one sends the UserTaxUpdate type with PATCH,
     * while saveUserTax sends a UserTax with POST.
     */
    @PATCH("user/tax")
    suspend fun updateUserTax(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: UserTaxUpdate
    ): UserTaxResponse
}
