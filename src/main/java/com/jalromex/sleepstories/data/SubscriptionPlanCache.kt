/*
 * Builds subscription screen data from the plan response that the storage data source holds for
 * one plan type, and pairs each plan with a store product. Each public method fetches that
 * response from the data source again on every call. The first two plans in the response become
 * the monthly and yearly variants. generateWithPricingData finds the product whose sku and ids
 * match, checkProductMatch decides how the ids are compared, and the result is wrapped in
 * SubscriptionData with button price data. getSubscriptionSkus lists every plan's sku and ids, and
 * getSubscriptionLayoutType reads only the layout.
 */
package com.jalromex.sleepstories.data

import ci.PurchaseButtonViewData
import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice
import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanResponse

class SubscriptionPlanCache(
    private val subscriptionPlanStorageDataSource: SubscriptionPlanStorageDataSource,
    private val subscriptionPlanType: String
) {
    // A plan without base plan and offer ids matches any product with the same sku.
    private fun checkProductMatch(
        product: SubscriptionProductWithPrice,
        subscriptionPlanResponse: SubscriptionPlanResponse
    ): Boolean {
        // When only one id is null, both must still equal the product's. For example, a plan with
        // base plan id "b" and no offer id matches a product with basePlanId "b" and a null
        // offerPlanId, but not one that carries an offer.
        return if (subscriptionPlanResponse.subscriptionBasePlanId == null && subscriptionPlanResponse.subscriptionOfferId == null) {
            true
        } else {
            product.basePlanId == subscriptionPlanResponse.subscriptionBasePlanId && product.offerPlanId == subscriptionPlanResponse.subscriptionOfferId
        }
    }

    private fun generateWithPricingData(
        subscriptionPlanResponse: SubscriptionPlanResponse?,
        products: List<SubscriptionProductWithPrice>,
        storeName: String,
        offerExpiringTimeMillis: Long
    ): SubscriptionData? {
        // A missing plan entry yields a null variant rather than an error.
        if (subscriptionPlanResponse == null) return null

        // The first product in list order with the plan's sku and matching ids wins. If none is
        // available the variant is null, so a plan whose product the store did not return is
        // dropped.
        val product = products.find {
            it.sku == subscriptionPlanResponse.subscriptionId && checkProductMatch(
                it,
                subscriptionPlanResponse
            )
        } ?: return null
        val purchaseViewData = getPurchaseButtonViewData(product)
        return SubscriptionData(
            subscriptionPlanLabelsResponse = subscriptionPlanResponse.subscriptionPlanLabels,
            purchaseViewData = purchaseViewData,
            productWithPrice = product,
            storeName = storeName,
            offerExpiringTimeMillis = offerExpiringTimeMillis
        )
    }

    /**
     * Copies the product's price fields into the button data and uses the sku as the product id.
     */
    private fun getPurchaseButtonViewData(product: SubscriptionProductWithPrice): PurchaseButtonViewData =
        PurchaseButtonViewData(
            formattedPrice = product.formattedPrice,
            currencyCode = product.currencyCode,
            price = product.price,
            productId = product.sku,
            formattedIntroductoryPrice = product.formattedIntroductoryPrice
        )

    /**
     * Returns null when no plan response is stored for this plan type.
     */
    fun getSubscribeViewData(
        availableProducts: List<SubscriptionProductWithPrice>,
        storeName: String,
    ): SubscribeViewData? =
        subscriptionPlanStorageDataSource.getSubscriptionPlanResponse(subscriptionPlanType)
            ?.let {
                // Absent fields default to an empty string or false. A null screen type gives
                // Legacy through fromString, and each review's review text maps to quote.
                SubscribeViewData(
                    subscriptionScreenType = it.subscriptionScreenType ?: "",
                    layoutType = SubscriptionLayoutType.fromString(it.subscriptionScreenType),
                    screenSubscribeButtonLabel = it.subscriptionScreenLabels?.subscribeButtonLabel
                        ?: "",
                    showMissOutDialog = it.showMissOutDialog ?: false,
                    showEvenIfSubActive = it.showEvenIfSubActive ?: false,
                    monthlyPlanVariant = generateWithPricingData(
                        subscriptionPlanResponse = it.subscriptionPlans?.getOrNull(0),
                        products = availableProducts,
                        storeName = storeName,
                        offerExpiringTimeMillis = it.offerExpiringTimeMillis,
                    ),
                    yearlyPlanVariant = generateWithPricingData(
                        subscriptionPlanResponse = it.subscriptionPlans?.getOrNull(1),
                        products = availableProducts,
                        storeName = storeName,
                        offerExpiringTimeMillis = it.offerExpiringTimeMillis
                    ),
                    offerExpiringTimesMillis = it.offerExpiringTimeMillis,
                    header = it.subscriptionScreenLabels?.header,
                    showReviewsCarousel = it.subscriptionScreenLabels?.showReviewsCarousel,
                    reviews = it.subscriptionScreenLabels?.reviews?.map { review ->
                        Review(
                            quote = review.review,
                            author = review.author
                        )
                    },
                    validityLabel = it.subscriptionScreenLabels?.validityPeriodLabel,
                    showBuyNowPayLaterTutorialScreen = it.showFreeTrialTutorialScreen ?: false
                )
            }

    fun getSubscribeViewDataV2(
        availableProducts: List<SubscriptionProductWithPrice>,
        storeName: String,
    ): SubscribeViewDataV2? =
        subscriptionPlanStorageDataSource.getSubscriptionPlanResponse(subscriptionPlanType)
            ?.let {
                // Unlike getSubscribeViewData, the layout comes from subscriptionScreenLayout, as
                // in getSubscriptionLayoutType. The subscribe button label also feeds
                // callToActionButtonLabel, which is left null when absent.
                SubscribeViewDataV2(
                    subscriptionScreenType = it.subscriptionScreenType ?: "",
                    subscriptionScreenImgUrl = it.subscriptionScreenImgUrl,
                    layoutType = SubscriptionLayoutType.fromString(it.subscriptionScreenLayout),
                    screenSubscribeButtonLabel = it.subscriptionScreenLabels?.subscribeButtonLabel
                        ?: "",
                    callToActionButtonLabel = it.subscriptionScreenLabels?.subscribeButtonLabel,
                    showMissOutDialog = it.showMissOutDialog ?: false,
                    showEvenIfSubActive = it.showEvenIfSubActive ?: false,
                    monthlyPlanVariant = generateWithPricingData(
                        subscriptionPlanResponse = it.subscriptionPlans?.getOrNull(0),
                        products = availableProducts,
                        storeName = storeName,
                        offerExpiringTimeMillis = it.offerExpiringTimeMillis
                    ),
                    yearlyPlanVariant = generateWithPricingData(
                        subscriptionPlanResponse = it.subscriptionPlans?.getOrNull(1),
                        products = availableProducts,
                        storeName = storeName,
                        offerExpiringTimeMillis = it.offerExpiringTimeMillis
                    ),
                    header = it.subscriptionScreenLabels?.header,
                    upsellPoints = it.subscriptionScreenLabels?.upsellPoints,
                    showBuyNowPayLaterTutorialScreen = it.showFreeTrialTutorialScreen ?: false
                )
            }

    /**
     * With no stored response the layout is Legacy, the same result fromString gives for a null or
     * unknown layout string.
     */
    fun getSubscriptionLayoutType(): SubscriptionLayoutType {
        val subscriptionPlanResponse =
            subscriptionPlanStorageDataSource.getSubscriptionPlanResponse(subscriptionPlanType)
                ?: return SubscriptionLayoutType.Legacy
        return SubscriptionLayoutType.fromString(subscriptionPlanResponse.subscriptionScreenLayout)
    }

    fun getSubscriptionSkus(): List<SubscriptionSkuWithOfferId> {
        // A missing plan list gives an empty result, and plans without a subscriptionId are
        // skipped; ids that are null stay null.
        return (subscriptionPlanStorageDataSource
            .getSubscriptionPlanResponse(subscriptionPlanType)
            ?.subscriptionPlans
            ?: emptyList())
            .mapNotNull {
                val sku = it.subscriptionId ?: return@mapNotNull null
                SubscriptionSkuWithOfferId(
                    sku = sku,
                    basePlanId = it.subscriptionBasePlanId,
                    offerId = it.subscriptionOfferId
                )
            }
    }
}
