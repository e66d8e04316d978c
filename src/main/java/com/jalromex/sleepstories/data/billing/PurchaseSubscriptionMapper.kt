/*
 * Turns a store product into a SubscriptionPurchase by copying its prices, currency, description
 * and title.
 */
package com.jalromex.sleepstories.data.billing

import com.jalromex.sleepstories.data.model.SubscriptionPurchase
import com.jalromex.sleepstories.data.model.TwilightProduct

open class PurchaseSubscriptionMapper {
    companion object {

        /**
         * productSku becomes subscriptionSku. Any other builder fields keep whatever defaults the
         * builder gives them.
         */
        fun from(twilightProduct: TwilightProduct): SubscriptionPurchase {
            val subscriptionPurchaseBuilder = SubscriptionPurchase.Builder()
            return subscriptionPurchaseBuilder
                .description(twilightProduct.description)
                .amount(twilightProduct.amount)
                .discountedAmount(twilightProduct.discountedAmount)
                .currency(twilightProduct.currency)
                .subscriptionSku(twilightProduct.productSku)
                .productTitle(twilightProduct.productTitle)
                .build()
        }
    }
}
