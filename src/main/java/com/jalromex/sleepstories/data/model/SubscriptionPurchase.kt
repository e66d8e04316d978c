package com.jalromex.sleepstories.data.model

/**
 * Only the purchase token and time are required; every other field defaults to null.
 */
data class SubscriptionPurchase(
    val purchaseToken: String,
    val purchaseMillis: Long,
    val orderId: String? = null,
    val subscriptionSku: String? = null,
    val productTitle: String? = null,
    val amount: Double? = null,
    val discountedAmount: Double? = null,
    val currencyCode: String? = null,
    val userId: String? = null
) {
    /** The purchase time and currency under the names the older analytics loggers read. */
    fun getPurchaseMilis(): Long = purchaseMillis

    fun getCurrency(): java.util.Currency? = currencyCode?.let { java.util.Currency.getInstance(it) }
}
