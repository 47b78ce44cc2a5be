// Stand-in for the Openpay Android SDK's result holder (mx.openpay.android.OperationResult), which is not served.
package mx.openpay.android

class OperationResult<T>(val result: T)
