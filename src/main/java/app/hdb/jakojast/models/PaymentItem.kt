package app.hdb.jakojast.models

/**
 * A payment type of GetPaymentDetails: key is what is sent as payment. maxAmount 0 means no cap.
 */
class PaymentItem(val key: String, val title: String, val description: String) {
    var maxAmount: Int = 0
}
