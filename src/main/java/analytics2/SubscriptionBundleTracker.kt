/*
 * Logs subscription-focused variants of the purchase events to the injected BaseAnalyticsTracker.
 * It keys the sku as subscription_sku and the price as value, rather than product_id and
 * product_price. Only checkout, cancel, subscription purchase, subscribe and paywall-view events
 * are overridden; code redeem, promo, in-app purchase and process-info events fall back to the
 * interface's empty defaults and log nothing. Checkout, cancel and purchase events append the
 * shared account keys and the store type.
 */
package analytics2

import analytics2.AnalyticsTracker.Companion.putCommonParams
import android.os.Bundle
import app.analytics3.BaseAnalyticsTracker
import com.jalromex.sleepstories.analytics.purchase.ProductAnalyticsParams
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.model.SubscriptionPurchase
import java.util.Calendar
import app.analytics3.logEvent

class SubscriptionBundleTracker(
    private val dataSource: PlatformConfigDataSource,
    private val eventLogger: BaseAnalyticsTracker
) : AnalyticsTracker {

    override fun onCheckoutStarted(productParams: ProductAnalyticsParams, params: AccountAnalyticsParams?) {
        eventLogger.logEvent(
            name = "initiate_checkout",
            bundle = Bundle().apply {
                // The amount is omitted, not zeroed, when it is null.
                productParams.amount?.toDouble()?.let { putDouble("value", it) }
                putString("product_title", productParams.productTitle)
                putString("subscription_sku", productParams.sku)
                putString("currency", productParams.currencyCode)
                putCommonParams(params)
                putString("store", "${dataSource.type}")
            }
        )
    }

    override fun onPurchaseCanceled(productParams: ProductAnalyticsParams, params: AccountAnalyticsParams?) {
        eventLogger.logEvent(
            name = "purchased_canceled",
            bundle = Bundle().apply {
                // Unlike onSubscriptionPurchased, this calendar is never set from a purchase time,
                // so day, month and year are the moment the cancel is logged, in the device's
                // default time zone.
                val cal = Calendar.getInstance()

                putString("subscription_sku", productParams.sku)
                putString("currency", productParams.currencyCode)
                productParams.amount?.toDouble()?.let { putDouble("value", it) }
                putInt("day", cal[Calendar.DAY_OF_MONTH])
                // The zero-based month plus one: a cancel logged in January records month 1.
                putInt("month", cal[Calendar.MONTH] + 1)
                putInt("year", cal[Calendar.YEAR])
                putCommonParams(params)
                putString("store", "${dataSource.type}")
            }
        )
    }

    override fun onSubscriptionPurchased(params: SubscriptionPurchase, accountAnalyticsParams: AccountAnalyticsParams?) {
        eventLogger.logEvent(
            name = "purchased",
            bundle = Bundle().apply {
                val cal = Calendar.getInstance()
                // The purchase timestamp, not the current time, sets the date fields below.
                cal.timeInMillis = params.purchaseMillis

                putString("subscription_sku", params.subscriptionSku)
                putString("currency", params.currencyCode)
                putString("product_title", params.productTitle)
                putString("currency", params.currencyCode)
                params.amount?.toDouble()?.let { putDouble("value", it) }
                putString("transaction_id", params.orderId)
                putInt("day", cal[Calendar.DAY_OF_MONTH])
                putInt("month", cal[Calendar.MONTH] + 1)
                putInt("year", cal[Calendar.YEAR])
                putCommonParams(accountAnalyticsParams)
                putString("store", "${dataSource.type}")
            }
        )
    }

    override fun onSubscribe(params: SubscriptionPurchase) {
        eventLogger.logEvent(
            name = "mobile_subscribe",
            bundle = Bundle().apply {
                // Sends the order id as transaction_id where BundleAnalyticsTracker sends the sku,
                // and adds no account keys or store.
                putString("transaction_id", params.orderId)
                putString("currency", params.currencyCode)
                params.amount?.toDouble()?.let { putDouble("value", it) }
            }
        )
    }

    override fun onSubscriptionScreenViewed(params: AccountAnalyticsParams, screenName: String?) {
        eventLogger.logEvent(
            name = "subscription_screen_viewed",
            bundle = Bundle().apply {
                putCommonParams(params)
                // This is put after the common keys, so a non-null screenName wins over the
                // subscription_screen in params.
                screenName?.let { putString("subscription_screen", it) }
            }
        )
    }
}
