// Stand-in for Firebase Auth's PhoneAuthProvider (not served): no SMS is sent. Verifying a number
// reports the code as sent at once, with a verification id made from the number; any code then
// makes a credential for that number (sign-in services are not rebuilt).
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseException
import java.util.concurrent.TimeUnit

class PhoneAuthProvider private constructor() {

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)

        abstract fun onVerificationFailed(e: FirebaseException)

        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {
        }
    }

    class ForceResendingToken internal constructor()

    fun verifyPhoneNumber(
        phoneNumber: String,
        timeout: Long,
        unit: TimeUnit,
        activity: Activity,
        callbacks: OnVerificationStateChangedCallbacks,
        forceResendingToken: ForceResendingToken? = null
    ) {
        Handler(Looper.getMainLooper()).post {
            callbacks.onCodeSent("phone:$phoneNumber", forceResendingToken ?: ForceResendingToken())
        }
    }

    companion object {
        private val shared by lazy { PhoneAuthProvider() }

        @JvmStatic
        fun getInstance(): PhoneAuthProvider = shared

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId.removePrefix("phone:"), smsCode)
    }
}
