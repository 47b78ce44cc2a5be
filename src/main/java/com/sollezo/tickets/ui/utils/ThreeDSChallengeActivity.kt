/*
 * Runs a card 3-D Secure challenge through the Cardinal SDK and reports the outcome as an activity
 * result. The caller builds the launch intent with start(), which carries the transaction id and
 * payload. onCreate registers a back handler and a challenge observer, then starts the challenge
 * only on first creation. RESULT_OK is set only for a SUCCESS action code. A back press, missing
 * extras, an exception from cca_continue or any other code all yield RESULT_CANCELED, and every
 * path then finishes the activity.
 */
package com.sollezo.tickets.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalChallengeObserver

class ThreeDSChallengeActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before startChallenge passes it to the SDK. Reading it earlier would
     * throw.
     */
    private lateinit var challengeObserver: CardinalChallengeObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this activity as lifecycle owner, so the callback is removed when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            },
        )
        // The observer is registered on every creation so an outcome that arrives after the
        // activity is recreated still reaches it; the challenge itself starts only once.
        challengeObserver = CardinalChallengeObserver(this) { _, cardinalValidateResponse, _ ->
            val actionCode = cardinalValidateResponse.actionCode
            Log.d("ThreeDSChallengeActivity", "Challenge actionCode: $actionCode")
            // Every non-SUCCESS code maps to the same cancellation result, so the caller cannot
            // tell those outcomes apart.
            when (actionCode) {
                CardinalActionCode.SUCCESS -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }
        if (savedInstanceState == null) {
            startChallenge()
        }
    }

    private fun startChallenge() {
        val transactionId = intent.getStringExtra(EXTRA_TRANSACTION_ID)
        val payload = intent.getStringExtra(EXTRA_PAYLOAD)

        // isNullOrEmpty treats an absent extra and an empty string the same. An intent not built
        // by start() therefore ends with RESULT_CANCELED right away.
        if (transactionId.isNullOrEmpty() || payload.isNullOrEmpty()) {
            Log.e("ThreeDSChallengeActivity", "TransactionId or payload is missing.")
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        try {
            Cardinal.getInstance().cca_continue(
                transactionId,
                payload,
                challengeObserver,
            )
        } catch (e: Exception) {
            Log.e("CardinalError", "Error during 3DS challenge: ${e.message}")
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        private const val EXTRA_TRANSACTION_ID = "transactionId"
        private const val EXTRA_PAYLOAD = "payload"

        /**
         * Despite its name, this only builds the Intent. The caller must launch it for a result to
         * receive RESULT_OK or RESULT_CANCELED.
         */
        fun start(context: Context, transactionId: String, payload: String): Intent =
            Intent(context, ThreeDSChallengeActivity::class.java).apply {
                putExtra(EXTRA_TRANSACTION_ID, transactionId)
                putExtra(EXTRA_PAYLOAD, payload)
            }
    }
}
