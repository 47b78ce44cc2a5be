package com.sollezo.core.ui.auth.phone

import android.os.Bundle
import android.util.Log

import com.sollezo.core.R
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.core.viewmodels.PhoneLoginState
import com.sollezo.core.viewmodels.PhoneLoginViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.concurrent.TimeUnit

class BMPhoneLoginActivity : SollezoActivity() {

    private val auth: FirebaseAuth = FirebaseAuth.getInstance()

    private var mVerificationInProgress = false
    private val phoneLoginViewModel by viewModel<PhoneLoginViewModel>()
    private val accountViewModel by viewModel<AccountViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_firebase_phone_login)

        phoneLoginViewModel.state.nonNullObserve(this) { state ->
            when (state) {
                PhoneLoginState.Form -> {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(
                            R.id.container,
                            BMPhoneLoginFragment()
                    )
                    transaction.commit()
                }
                is PhoneLoginState.StartVerification -> startPhoneNumberVerification(state.phoneNumber)
                is PhoneLoginState.VerifyPhone -> verifyPhoneNumberWithCode(state.code)
                PhoneLoginState.ResendCode -> resendVerificationCode()
            }
        }
    }

    private fun login(token: String)
    {
        val dialog = LoadingScreen.getInstance(getString(R.string.log_in))
        dialog.show(supportFragmentManager,"")

        accountViewModel.signIn(token,"FIREBASE",{
            dialog.dismiss()
            finish()
        },{error->
            dialog.dismiss()
            auth.signOut()
            bmDialogViewModel.onError(error)
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_VERIFY_IN_PROGRESS, mVerificationInProgress)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mVerificationInProgress = savedInstanceState.getBoolean(KEY_VERIFY_IN_PROGRESS)
    }

    private fun startPhoneNumberVerification(phoneNumber: String) {
        // The wait is the dialog view model's: the callbacks end it with onSuccess (a loading screen shown here was never dismissed).
        bmDialogViewModel.show(getString(R.string.send_code), showLoading = true, isCancelable = false)
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 120L, TimeUnit.SECONDS, this, callbacks)

        mVerificationInProgress = true
    }

    private fun verifyPhoneNumberWithCode(code: String) {
        val credential = PhoneAuthProvider.getCredential(phoneLoginViewModel.storedVerificationId!!, code)
        signInWithPhoneAuthCredential(credential)
    }

    private fun resendVerificationCode() {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneLoginViewModel.phoneNumber,
                120L,
                TimeUnit.SECONDS,
                this,
                callbacks,
                phoneLoginViewModel.resendToken // Force resending token
        )
    }

    private val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            // Instant verification. In some cases the phone number can be instantly
            // verified without needing to send or enter a verification code.
            mVerificationInProgress = false
            bmDialogViewModel.onSuccess()

            // Attempt sign in with the phone credential
            Log.d(TAG, "onVerificationCompleted:$credential")
            signInWithPhoneAuthCredential(credential)
        }

        override fun onVerificationFailed(e: FirebaseException) {
            bmDialogViewModel.onSuccess()
            // This callback is invoked if an invalid request for verification is made,
            // for instance if the phone number format is not valid.
            Log.w(TAG, "onVerificationFailed", e)
            mVerificationInProgress = false

            if (e is FirebaseAuthInvalidCredentialsException) {
                // Invalid request
                Snackbar.make(findViewById(android.R.id.content), "Invalid credentials.", Snackbar.LENGTH_SHORT).show()
            } else if (e is FirebaseTooManyRequestsException) {
                // The SMS quota for the project has been exceeded
                Snackbar.make(findViewById(android.R.id.content), "Quota exceeded.", Snackbar.LENGTH_SHORT).show()
            }

        }

        override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
        ) {
            // The SMS verification code has been sent to the provided phone number, we
            // now need to ask the user to enter the code and then construct a credential
            // by combining the code with a verification ID.
            Log.d(TAG, "onCodeSent:$verificationId")

            // Save verification ID and resending token so we can use them later
            phoneLoginViewModel.storedVerificationId = verificationId
            phoneLoginViewModel.resendToken = token

            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                    R.id.container,
                    BMPhoneValidationFragment()
            )
            transaction.commit()
            bmDialogViewModel.onSuccess()

        }
    }

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        val dialog = LoadingScreen.getInstance(getString(R.string.valid_code))
        dialog.show(supportFragmentManager,"")
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this) { task ->
                    dialog.dismiss()
                    if (task.isSuccessful) {
                        // Sign in success, log in with the signed-in user's id
                        Log.d(TAG, "signInWithCredential:success")

                        val user = task.result?.user
                        user?.uid?.let {
                            login(it)
                        }

                    } else {
                        // Sign in failed
                        Log.w(TAG, "signInWithCredential:failure", task.exception)
                        if (task.exception is FirebaseAuthInvalidCredentialsException) {
                            Snackbar.make(findViewById(android.R.id.content), "Invalid credentials.", Snackbar.LENGTH_SHORT).show()
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), "Sign in failed.", Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }
    }

    companion object {
        private const val TAG = "PhoneAuthActivity"
        private const val KEY_VERIFY_IN_PROGRESS = "key_verify_in_progress"
    }
}
