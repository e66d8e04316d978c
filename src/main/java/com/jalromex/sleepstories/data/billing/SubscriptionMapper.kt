/*
 * Converts one billing SkuDetails into a TwilightProduct by copying its values into the builder.
 * Along the way it turns two long values into decimal amounts and a string into a Currency, and it
 * keeps the original details inside BillingDetails.
 */
package com.jalromex.sleepstories.data.billing

import com.android.billingclient.api.SkuDetails
import com.jalromex.sleepstories.data.model.TwilightProduct

import java.math.BigDecimal
import java.math.BigInteger
import java.util.Currency

object SubscriptionMapper {
    fun from(details: SkuDetails): TwilightProduct {
        val price = details.e()
        // Used as the unscaled value of a BigDecimal with scale 6, which divides it by one
        // million, so 4990000 becomes 4.990000.
        val priceMicros = BigInteger.valueOf(price)
        val priceDiscount = details.c()
        val priceDiscountMicros = BigInteger.valueOf(priceDiscount)
        return TwilightProduct.Builder()
            .price(details.d())
            .discountedPrice(details.b())
            .amount(BigDecimal(priceMicros, 6))
            .discountedAmount(BigDecimal(priceDiscountMicros, 6))
            .currency(Currency.getInstance(details.f()))
            .productSku(details.g())
            .productTitle(details.h())
            .description(details.a())
            .billingDetails(
                BillingDetails(
                    skuDetails = details
                )
            )
            .build()
    }
}
