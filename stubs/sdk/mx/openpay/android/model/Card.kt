// Stand-in for the Openpay Android SDK's card model (mx.openpay.android.model.Card), which is not served.
package mx.openpay.android.model

class Card {
    private var holderName: String? = null
    private var cardNumber: String? = null
    private var expirationMonth: String? = null
    private var expirationYear: String? = null
    private var cvv2: String? = null

    fun setHolderName(holderName: String) { this.holderName = holderName }

    fun setCardNumber(cardNumber: String) { this.cardNumber = cardNumber }

    fun setExpirationMonth(expirationMonth: String) { this.expirationMonth = expirationMonth }

    fun setExpirationYear(expirationYear: String) { this.expirationYear = expirationYear }

    fun setCvv2(cvv2: String) { this.cvv2 = cvv2 }
}
