package app.hdb.jakojast.models

/**
 * One income record of get_seller_transactions (Gson, keys as the field names); pic names the
 * receipt file, if any.
 */
data class TransactionItem(
    val desc: String? = null,
    val status: String? = null,
    val priceStr: String? = null,
    val date: String? = null,
    val pic: String? = null
)
