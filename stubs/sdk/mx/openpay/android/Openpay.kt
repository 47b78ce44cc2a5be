// Stand-in for the Openpay Android SDK's client (mx.openpay.android.Openpay), which is not served.
// Billing answers unpaid: no card is ever tokenized; every request ends in the SDK's own error
// callback with a declined card.
package mx.openpay.android

import mx.openpay.android.exceptions.OpenpayServiceException
import mx.openpay.android.model.Card
import mx.openpay.android.model.Token

class Openpay(val merchantId: String, val apiKey: String, val productionMode: Boolean) {

    fun createToken(card: Card, callback: OperationCallBack<Token>) {
        callback.onError(OpenpayServiceException("La tarjeta fue declinada", 3001, 402))
    }
}
