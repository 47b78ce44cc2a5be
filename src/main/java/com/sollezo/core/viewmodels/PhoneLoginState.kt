package com.sollezo.core.viewmodels

/** The steps of the Firebase phone login screen. */
sealed class PhoneLoginState {
    object Form : PhoneLoginState()

    class StartVerification(val phoneNumber: String) : PhoneLoginState()

    class VerifyPhone(val code: String) : PhoneLoginState()

    object ResendCode : PhoneLoginState()
}
