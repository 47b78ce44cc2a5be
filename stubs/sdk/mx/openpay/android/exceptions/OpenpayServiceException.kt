// Stand-in for the Openpay Android SDK's service error (mx.openpay.android.exceptions), which is not served.
package mx.openpay.android.exceptions

class OpenpayServiceException(val description: String, val errorCode: Int, val httpCode: Int) : Exception(description)
