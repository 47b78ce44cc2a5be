/*
 * Turns the Openpay SDK's callback-based card tokenization into a suspend extension that returns
 * the Token or throws the SDK's error.
 */
package com.sollezo.tickets.extensions

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.openpay.android.OperationCallBack
import mx.openpay.android.OperationResult
import mx.openpay.android.Openpay
import mx.openpay.android.exceptions.OpenpayServiceException
import mx.openpay.android.exceptions.ServiceUnavailableException
import mx.openpay.android.model.Card
import mx.openpay.android.model.Token

suspend fun Openpay.createToken(
    holderName: String,
    cardNumber: String,
    expirationMonth: String,
    expirationYear: String,
    cvv2: String
): Token {
    // The card is built and the SDK call is started on the IO dispatcher, not on the caller's
    // thread.
    return withContext(Dispatchers.IO) {
        val card = Card().apply {
            setHolderName(holderName)
            setCardNumber(cardNumber)
            setExpirationMonth(expirationMonth)
            setExpirationYear(expirationYear)
            setCvv2(cvv2)
        }
        // Suspends until a callback resumes the continuation; a second resume would throw, so each
        // path resumes only once.
        suspendCoroutine { continuation ->
            this@createToken.createToken(card, object : OperationCallBack<Token> {
                override fun onSuccess(operationResult: OperationResult<Token>) {
                    continuation.resume(operationResult.result)
                }

                override fun onError(error: OpenpayServiceException) {
                    continuation.resumeWithException(error)
                }

                // Communication failures and service errors both reach the caller as thrown
                // exceptions, each keeping its own type.
                override fun onCommunicationError(error: ServiceUnavailableException) {
                    continuation.resumeWithException(error)
                }
            })
        }
    }
}
