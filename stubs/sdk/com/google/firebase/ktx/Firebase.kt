// Stand-in for the Firebase Kotlin entry point (not served); its extensions live with each product.
package com.google.firebase.ktx

object Firebase
