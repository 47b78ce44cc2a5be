// Stand-in for Firebase Auth's PhoneAuthCredential (not served): the phone number and the code typed.
package com.google.firebase.auth

class PhoneAuthCredential internal constructor(val phoneNumber: String, val smsCode: String)
