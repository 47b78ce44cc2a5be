// Stand-in for the Openpay Android SDK's callback (mx.openpay.android.OperationCallBack), which is not served.
package mx.openpay.android

import mx.openpay.android.exceptions.OpenpayServiceException
import mx.openpay.android.exceptions.ServiceUnavailableException

interface OperationCallBack<T> {
    fun onSuccess(operationResult: OperationResult<T>)

    fun onError(error: OpenpayServiceException)

    fun onCommunicationError(error: ServiceUnavailableException)
}
