// Stand-in for the Cardinal Mobile SDK's challenge models (com.cardinalcommerce.cardinalmobilesdk.models), which
// are not served.
package com.cardinalcommerce.cardinalmobilesdk.models

import androidx.activity.ComponentActivity
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver

enum class CardinalActionCode { SUCCESS, FAILURE }

class ValidateResponse(val actionCode: CardinalActionCode)

class CardinalChallengeObserver(val activity: ComponentActivity, val receiver: CardinalValidateReceiver)
