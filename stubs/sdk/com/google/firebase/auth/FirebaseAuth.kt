// Stand-in for Firebase Auth (not served): signing in with a phone credential succeeds with a user
// whose uid is derived from the number, so the app's own backend login can go on; no Firebase
// project is reached (sign-in services are not rebuilt).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.UUID

class FirebaseUser internal constructor(val uid: String, val phoneNumber: String)

class AuthResult internal constructor(val user: FirebaseUser?)

/** Stand-in: the credential (the code) was refused. */
class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseException(message)

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> {
        if (credential.smsCode.isBlank()) {
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("empty code"))
        }
        val uid = UUID.nameUUIDFromBytes(credential.phoneNumber.toByteArray()).toString()
        return Tasks.forResult(AuthResult(FirebaseUser(uid, credential.phoneNumber).also { currentUser = it }))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}
