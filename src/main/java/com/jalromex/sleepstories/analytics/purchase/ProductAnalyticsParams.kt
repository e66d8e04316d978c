/*
 * Holds purchase details for analytics. Every field is optional and defaults to null, so callers
 * set only the values a product provides.
 */
package com.jalromex.sleepstories.analytics.purchase

import androidx.annotation.Keep

@Keep
data class ProductAnalyticsParams(
    val sku: String? = null,
    val productTitle: String? = null,
    val amount: Double? = null,
    val productType: ProductType? = null,
    val discountedAmount: Double? = null,
    val currencyCode: String? = null
)
