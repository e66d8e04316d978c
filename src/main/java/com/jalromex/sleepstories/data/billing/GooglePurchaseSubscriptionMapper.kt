/*
 * Converts a Play Billing Purchase into the app's SubscriptionPurchase. Both overloads copy the
 * token, the purchase time and the order id. The one-argument form takes the SKU from the purchase
 * itself. The two-argument form takes the SKU, title and pricing from a known
 * SubscriptionProductWithPrice.
 */
package com.jalromex.sleepstories.data.billing

import com.android.billingclient.api.Purchase
import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice
import com.jalromex.sleepstories.data.model.SubscriptionPurchase

class GooglePurchaseSubscriptionMapper {
    companion object {
        fun from(purchase: Purchase): SubscriptionPurchase {
            // null when the order id is empty
            val orderId = purchase.orderId
            val purchaseTime = purchase.purchaseTime
            val purchaseToken = purchase.purchaseToken
            // firstOrNull gives null when the purchase lists no products. If it lists several,
            // only the first is kept.
            val sku = purchase.products.firstOrNull()
            return SubscriptionPurchase(
                purchaseToken = purchaseToken,
                purchaseMillis = purchaseTime,
                orderId = orderId,
                subscriptionSku = sku,
            )
        }

        fun from(
            purchase: Purchase,
            product: SubscriptionProductWithPrice,
        ): SubscriptionPurchase {
            // null when the order id is empty
            val orderId = purchase.orderId
            val purchaseTime = purchase.purchaseTime
            val purchaseToken = purchase.purchaseToken
            // The SKU comes from the product and not from purchase.products, so the caller must
            // pass the product that was actually bought.
            val sku = product.sku
            return SubscriptionPurchase(
                purchaseToken = purchaseToken,
                purchaseMillis = purchaseTime,
                orderId = orderId,
                subscriptionSku = sku,
                productTitle = product.title,
                amount = product.price,
                discountedAmount = product.introductoryPrice,
                currencyCode = product.currencyCode,
            )
        }
    }
}
