// Stand-in for the Cardinal Mobile SDK (com.cardinalcommerce.cardinalmobilesdk.Cardinal), which is not served.
// No 3-D Secure challenge is shown and none is passed: each challenge ends, on the main thread, in the SDK's
// own validation callback with a failed action code.
package com.cardinalcommerce.cardinalmobilesdk

import android.os.Handler
import android.os.Looper
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalChallengeObserver
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse

class Cardinal private constructor() {

    fun cca_continue(transactionId: String, payload: String, observer: CardinalChallengeObserver) {
        Handler(Looper.getMainLooper()).post {
            observer.receiver.onValidated(observer.activity, ValidateResponse(CardinalActionCode.FAILURE), null)
        }
    }

    companion object {
        private val instance = Cardinal()

        @JvmStatic
        fun getInstance(): Cardinal = instance
    }
}
