/*
 * Turns a Play Billing subscription offer into a SubscriptionProductWithPrice by walking its
 * pricing phases in order. Free phases are skipped. A paid phase costing less per month than the
 * paid phase after it is recorded as the introductory price. The first paid phase that is not
 * cheaper sets the regular price, currency and billing cycle. Per-month comparisons come from
 * parsing ISO-8601 billing periods into month counts.
 */
package com.jalromex.sleepstories.data.billing

import com.android.billingclient.api.ProductDetails
import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice
import com.jalromex.sleepstories.domain.subscription.plandetails.SubscriptionSkuWithOfferId
import java.math.BigDecimal
import java.util.Currency

object StoreProductMapper {

    /**
     * "P3M" gives 3 and "P1Y" gives 12. "P2Y6M" gives 24 because only the years part is read once
     * a Y is present. Weeks, days or unparsable numbers fall back to 1.
     */
    private fun extractMonthsFromBillingPeriod(billingPeriod: String): Int {
        if (billingPeriod.startsWith("P") && billingPeriod.endsWith("M") && !billingPeriod.contains("Y")) {
            val monthsString = billingPeriod.substring(1, billingPeriod.length - 1)
            return monthsString.toIntOrNull() ?: 1
        }

        if (billingPeriod.startsWith("P") && billingPeriod.contains("Y")) {
            val yearsString = billingPeriod.substring(1, billingPeriod.indexOf("Y"))
            return (yearsString.toIntOrNull() ?: 1) * 12
        }

        return 1
    }

    private fun isCheaperThan(pricePhase: ProductDetails.PricingPhase, nextPhase: ProductDetails.PricingPhase): Boolean {
        val normalisedPhasePrice = normalizeToMonthlyPrice(pricePhase)
        val normalisedNextPhasePrice = normalizeToMonthlyPrice(nextPhase)
        return normalisedPhasePrice < normalisedNextPhasePrice
    }

    /**
     * Micros are scaled by six decimal places, so 9990000 micros over "P3M" gives 9.99 / 3 = 3.33
     * per month; the guard avoids dividing by zero for "P0M".
     */
    private fun normalizeToMonthlyPrice(pricePhase: ProductDetails.PricingPhase): Double {
        val price = java.math.BigDecimal.valueOf(pricePhase.priceAmountMicros, 6).toDouble()
        val lengthMonths = extractMonthsFromBillingPeriod(pricePhase.billingPeriod)
        return if (lengthMonths > 0) price / lengthMonths else price
    }

    fun from(
        productDetails: ProductDetails,
        offerDetails: ProductDetails.SubscriptionOfferDetails,
        backendPlan: SubscriptionSkuWithOfferId,
    ): SubscriptionProductWithPrice {
        // These defaults stand when no paid phase exists, so callers need an offer with a paid
        // phase, since Currency.getInstance rejects the empty code.
        var price = 0.0
        var currencyCode = ""
        var billingCycle: BillingCycle? = null
        var rawDiscountedPrice: Double? = null
        var formattedTrimmedPrice: String? = null
        var formattedFullPrice = ""

        val phases = offerDetails.pricingPhases.getPricingPhaseList()
        for ((index, pricePhase) in phases.withIndex()) {
            // Example: phases free "P1W", 4.99 "P1M", 9.99 "P1M". The trial is skipped, 4.99
            // becomes introductory, and 9.99 has no next phase, so it is the regular monthly
            // price.
            val nextPhase = phases.getOrNull(index + 1)

            val priceMicros = pricePhase.priceAmountMicros
            val priceCurrency = pricePhase.priceCurrencyCode
            val formattedPrice = pricePhase.formattedPrice

            // Zero-price phases, such as free trials, set no field at all.
            if (priceMicros != 0L) {
                // The first paid phase that is not cheaper than the next paid phase is the regular price
                if (nextPhase == null || nextPhase.priceAmountMicros == 0L || !isCheaperThan(pricePhase, nextPhase)) {
                    price = java.math.BigDecimal.valueOf(priceMicros, 6).toDouble()
                    // Only exactly "P1M" and "P1Y" map to a cycle; "P3M" or "P6M" leave it null.
                    billingCycle = when (pricePhase.billingPeriod) {
                        "P1M" -> BillingCycle.MONTHLY
                        "P1Y" -> BillingCycle.ANNUAL
                        else -> null
                    }
                    currencyCode = priceCurrency
                    formattedFullPrice = formattedPrice
                    // Stopping here keeps later phases from overwriting the regular price.
                    break
                } else {
                    // When several discounted phases come before the regular one, the last of them
                    // is kept.
                    rawDiscountedPrice = java.math.BigDecimal.valueOf(priceMicros, 6).toDouble()
                    formattedTrimmedPrice = formattedPrice
                    currencyCode = priceCurrency
                }
            }
        }

        return SubscriptionProductWithPrice(
            sku = productDetails.productId,
            currencyCode = Currency.getInstance(currencyCode).currencyCode,
            price = price,
            formattedPrice = formattedFullPrice,
            introductoryPrice = rawDiscountedPrice,
            formattedIntroductoryPrice = formattedTrimmedPrice,
            title = productDetails.title,
            basePlanId = offerDetails.basePlanId,
            offerToken = offerDetails.offerToken,
            billingDetails = BillingDetails(productDetails),
            offerPlanId = offerDetails.offerId,
            billingCycle = billingCycle,
            isBundle = backendPlan.isBundle,
        )
    }
}
