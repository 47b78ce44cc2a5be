// Stand-in for the Cardinal Mobile SDK's validation callback (com.cardinalcommerce.cardinalmobilesdk.services),
// which is not served.
package com.cardinalcommerce.cardinalmobilesdk.services

import android.content.Context
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse

fun interface CardinalValidateReceiver {
    fun onValidated(context: Context, validateResponse: ValidateResponse, serverJwt: String?)
}
