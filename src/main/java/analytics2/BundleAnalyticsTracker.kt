/*
 * Turns each purchase and paywall event into a named Bundle and hands it to the injected
 * BaseAnalyticsTracker through logEvent, overriding all ten callbacks. Product events share one
 * shape: sku as product_id, price as product_price, currency, then the common account keys from
 * putCommonParams, then store from the PlatformConfigDataSource type. Subscription purchases log
 * under the same purchased name as in-app ones, are told apart by purchase_type, and add the
 * calendar date of the purchase.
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

class BundleAnalyticsTracker(
    private val dataSource: PlatformConfigDataSource,
    private val eventLogger: BaseAnalyticsTracker
) : AnalyticsTracker {

    override fun onCheckoutStarted(productParams: ProductAnalyticsParams, params: AccountAnalyticsParams?) {
        eventLogger.logEvent(name = "initiate_checkout", bundle = Bundle().apply {
            productParams.productType?.let { putString("purchase_type", it.value) }
            putString("product_title", productParams.productTitle)
            putString("product_id", productParams.sku)
            putString("currency", productParams.currencyCode)
            productParams.amount?.toDouble()?.let { putDouble("product_price", it) }
            // The common account keys never collide with the product keys above, so this order
            // overrides nothing; store is written last from the string form of the data source
            // type.
            putCommonParams(params)
            putString("store", "${dataSource.type}")
        })
    }

    override fun onPurchaseCanceled(productParams: ProductAnalyticsParams, params: AccountAnalyticsParams?) {
        eventLogger.logEvent(
            name = "purchased_canceled",
            bundle = Bundle().apply {
                productParams.productType?.let { putString("purchase_type", it.value) }
                putString("product_id", productParams.sku)
                putString("currency", productParams.currencyCode)
                productParams.amount?.toDouble()?.let { putDouble("product_price", it) }
                putCommonParams(params)
                putString("store", "${dataSource.type}")
            }
        )
    }

    override fun onSubscriptionPurchased(params: SubscriptionPurchase, accountAnalyticsParams: AccountAnalyticsParams?) {
        eventLogger.logEvent(
            name = "purchased",
            bundle = Bundle().apply {
                // Calendar.getInstance uses the device's default time zone, so day, month and year
                // are the purchase date in local time.
                val cal = Calendar.getInstance()
                cal.timeInMillis = params.purchaseMillis

                // This fixed purchase_type separates the event from onInAppPurchased, which logs
                // under the same purchased name with inapp.
                putString("purchase_type", "subscription")
                putString("subscription_sku", params.subscriptionSku)
                putString("currency", params.currencyCode)
                putString("product_title", params.productTitle)
                putString("transaction_id", params.orderId)
                putString("currency", params.currencyCode)
                params.amount?.toDouble()?.let { putDouble("value", it) }
                putInt("day", cal[Calendar.DAY_OF_MONTH])
                // Calendar months are zero-based: a purchase in March reads MONTH 2 and is logged
                // as month 3.
                putInt("month", cal[Calendar.MONTH] + 1)
                putInt("year", cal[Calendar.YEAR])
                putCommonParams(accountAnalyticsParams)
                putString("store", "${dataSource.type}")
            }
        )
    }

    /**
     * Logs only sku, currency and value under its own mobile_subscribe name, with no account keys
     * or store.
     */
    override fun onSubscribe(params: SubscriptionPurchase) {
        eventLogger.logEvent(
            name = "mobile_subscribe",
            bundle = Bundle().apply {
                putString("subscription_sku", params.subscriptionSku)
                putString("currency", params.currencyCode)
                params.amount?.toDouble()?.let { putDouble("value", it) }
            }
        )
    }

    override fun onCodeRedeemFailed(error: String?) {
        eventLogger.logEvent(
            name = "code_redeem_failed",
            bundle = Bundle().apply {
                // The error is put even when null, so the key is present with a null value.
                putString("error", error)
            }
        )
    }

    override fun onInAppPurchased(productParams: ProductAnalyticsParams, params: AccountAnalyticsParams?) {
        eventLogger.logEvent(
            name = "purchased",
            bundle = Bundle().apply {
                putString("purchase_type", "inapp")
                putString("product_id", productParams.sku)
                putString("currency", productParams.currencyCode)
                productParams.amount?.toDouble()?.let { putDouble("product_price", it) }
                putCommonParams(params)
                putString("store", "${dataSource.type}")
            }
        )
    }

    override fun onPromoRedeemStarted() {
        // Logs the event name alone, with no bundle argument.
        eventLogger.logEvent(name = "initiated_promo_redeem")
    }

    override fun onSubscriptionScreenViewed(params: AccountAnalyticsParams, screenName: String?) {
        eventLogger.logEvent(
            name = "subscription_screen_viewed",
            bundle = Bundle().apply {
                putCommonParams(params)
                // This is written after putCommonParams, so a non-null screenName replaces any
                // subscription_screen taken from params; when screenName is null, the value from
                // params stays.
                screenName?.let { putString("subscription_screen", it) }
            }
        )
    }

    override fun onCodeRedeemed(code: String) {
        eventLogger.logEvent(
            name = "code_redeem_success",
            bundle = Bundle().apply {
                putString("promo_code", code)
            }
        )
    }

    override fun onPurchaseProcessInfo(playlistId: String?, songId: String?,
                                       productParams: ProductAnalyticsParams, error: String?) {
        eventLogger.logEvent(
            name = "purchase_process_info",
            bundle = Bundle().apply {
                putString("product_id", productParams.sku)
                putString("currency", productParams.currencyCode)
                // Nullable error, playlist and story ids are put as given, so absent ones appear
                // as null-valued keys; the story id goes under story_id, not the song_id key that
                // putCommonParams uses.
                putString("error", error)
                putString("playlist_id", playlistId)
                putString("story_id", songId)
                productParams.productType?.let { putString("purchase_type", it.value) }
                productParams.amount?.toDouble()?.let { putDouble("product_price", it) }
            }
        )
    }
}
