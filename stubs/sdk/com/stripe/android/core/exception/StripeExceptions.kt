// Stand-in for the Stripe Android SDK's exceptions (com.stripe.android.core.exception), which are not served.
package com.stripe.android.core.exception

abstract class StripeException(message: String?) : Exception(message)

class APIConnectionException(message: String? = null) : StripeException(message)

class APIException(message: String? = null) : StripeException(message)

class AuthenticationException(message: String? = null) : StripeException(message)

class InvalidRequestException(message: String? = null) : StripeException(message)
