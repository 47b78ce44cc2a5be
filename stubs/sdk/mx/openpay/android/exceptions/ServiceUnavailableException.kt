// Stand-in for the Openpay Android SDK's communication error (mx.openpay.android.exceptions), which is not served.
package mx.openpay.android.exceptions

class ServiceUnavailableException(message: String) : Exception(message)
