// Stand-in for the Openpay Android SDK's card token (mx.openpay.android.model.Token), which is not served.
package mx.openpay.android.model

class Token(val id: String)
