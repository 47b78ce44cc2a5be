/*
 * Holds the phone-login screen's state as LiveData that starts at Form; each method only sets the
 * next PhoneLoginState for an observer to act on. The verification id and resend token fields are
 * kept here, but this class never assigns them.
 */
package com.sollezo.core.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sollezo.core.models.Country
import com.google.firebase.auth.PhoneAuthProvider

class PhoneLoginViewModel : ViewModel() {
    val state = MutableLiveData<PhoneLoginState>(PhoneLoginState.Form)
    var storedVerificationId: String? = ""
    lateinit var phoneNumber: String
    var country: Country? = null
    lateinit var resendToken: PhoneAuthProvider.ForceResendingToken

    fun startPhoneNumberVerification(phoneNumber: String) {
        // For example, country phone 34 and input 600111222 give "+34600111222"; with no country
        // the text "null" is put in.
        this.phoneNumber = "+${country?.phone}$phoneNumber"
        state.value = PhoneLoginState.StartVerification(this.phoneNumber)
    }
    fun verifyPhone(code: String) {
        this.state.value = PhoneLoginState.VerifyPhone(code)
    }
    fun resendPhone() {
        this.state.value = PhoneLoginState.ResendCode
    }
    fun goToForm() {
        this.state.value = PhoneLoginState.Form
    }
}
