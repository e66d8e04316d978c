/*
 * Turns one plan's optional label response into display strings for a subscription option, and
 * keeps the button price data, matched product and store name alongside. One
 * SubscriptionDataTagParser, built from those inputs, runs over every label except tag, and tag is
 * copied as it is.
 */
package com.jalromex.sleepstories.data

import ci.PurchaseButtonViewData
import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice
import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanLabelsResponse

class SubscriptionData(
    private val subscriptionPlanLabelsResponse: SubscriptionPlanLabelsResponse?,
    val purchaseViewData: PurchaseButtonViewData,
    val productWithPrice: SubscriptionProductWithPrice,
    val storeName: String,
    private val offerExpiringTimeMillis: Long
) {
    /**
     * This is declared before the label properties because their initializers run in declaration
     * order and each of them calls this parser.
     */
    private val subscriptionDataTagParser =
        SubscriptionDataTagParser(
            purchaseViewData,
            subscriptionPlanLabelsResponse,
            offerExpiringTimeMillis,
            storeName
        )

    /**
     * price and planTitle both come from title, and description and planSubTitle both come from
     * subtitle. The first of each pair becomes an empty string when the labels or the field are
     * null, while the second stays null.
     */
    val price: String =
        subscriptionDataTagParser.replaceAllTags(subscriptionPlanLabelsResponse?.title ?: "")
    val description: String =
        subscriptionDataTagParser.replaceAllTags(subscriptionPlanLabelsResponse?.subtitle ?: "")
    val legals: String =
        subscriptionDataTagParser.replaceAllTags(subscriptionPlanLabelsResponse?.legals ?: "")
    val tag = subscriptionPlanLabelsResponse?.tag ?: ""
    val planTitle = subscriptionPlanLabelsResponse?.title?.let {
        subscriptionDataTagParser.replaceAllTags(it)
    }
    val planSubTitle = subscriptionPlanLabelsResponse?.subtitle?.let {
        subscriptionDataTagParser.replaceAllTags(it)
    }
    val shortExplanationText = subscriptionPlanLabelsResponse?.underButtonLabel?.let {
        subscriptionDataTagParser.replaceAllTags(it)
    }
    val originalPrice = subscriptionPlanLabelsResponse?.priceCrossedOut?.let {
        subscriptionDataTagParser.replaceAllTags(it)
    }
    val priceLargeText = subscriptionPlanLabelsResponse?.priceBigFont?.let {
        subscriptionDataTagParser.replaceAllTags(it)
    }
    val priceSmallText = subscriptionPlanLabelsResponse?.priceSmallFont?.let {
        subscriptionDataTagParser.replaceAllTags(it)
    }
}
