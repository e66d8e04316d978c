/*
 * Builds analytics bundles for three subscription moments (purchase, subscription screen view and
 * checkout start) and passes each one, with an event name, to the injected BaseAnalyticsTracker.
 * The purchase and checkout events use Singular SDK event names. They also write the price twice,
 * under a plain "product_price" key and under the Singular item-price attribute key. The
 * screen-view event uses a plain string name. Every bundle also receives the shared account
 * parameters through putCommonParams.
 */
package analytics2

import app.analytics3.logEvent

import android.os.Bundle

import app.analytics3.BaseAnalyticsTracker
import analytics2.AnalyticsTracker.Companion.putCommonParams

import com.jalromex.sleepstories.analytics.purchase.ProductAnalyticsParams
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.model.SubscriptionPurchase
import com.singular.sdk.Attributes
import com.singular.sdk.Events

/**
 * Keeps no state of its own beyond the tracker, so each callback builds a fresh bundle and sends
 * it straight away.
 */
internal class SingularSubscriptionLogger(private val tracker: BaseAnalyticsTracker) : AnalyticsTracker {

    override fun onSubscriptionPurchased(
        purchase: SubscriptionPurchase,
        accountParams: AccountAnalyticsParams?
    ) {
        val bundle = Bundle().apply {
            putString("purchase_type", "subscription")
            putString("product_id", purchase.subscriptionSku)
            putString("currency", purchase.currencyCode)
            // When amount is null, neither price key is written, so the event goes out with no
            // price at all rather than a zero.
            purchase.amount?.let {
                putDouble("product_price", it.toDouble())
                putDouble(Attributes.sngAttrItemPrice.toString(), it.toDouble())
            }
            // putCommonParams runs after the purchase keys, so any key it shares with them
            // replaces theirs, because a Bundle put overwrites an existing key.
            putCommonParams(accountParams)
        }
        tracker.sendEvent(bundle, Events.sngSubscribe.toString())
    }

    override fun onSubscriptionScreenViewed(
        accountParams: AccountAnalyticsParams,
        screen: String?
    ) {
        val bundle = Bundle().apply {
            putCommonParams(accountParams)
            // A null screen leaves the "subscription_screen" key out entirely.
            screen?.let { putString("subscription_screen", it) }
        }
        tracker.sendEvent(bundle, "subscription_screen_viewed")
    }

    override fun onCheckoutStarted(
        productParams: ProductAnalyticsParams,
        accountParams: AccountAnalyticsParams?
    ) {
        val bundle = Bundle().apply {
            // Unlike a subscription purchase, which always writes "subscription", a null
            // productType here leaves "purchase_type" absent.
            productParams.productType?.let { putString("purchase_type", it.value) }
            putString("product_title", productParams.productTitle)
            putString("product_id", productParams.sku)
            putString("currency", productParams.currencyCode)
            productParams.amount?.let {
                putDouble("product_price", it.toDouble())
                putDouble(Attributes.sngAttrItemPrice.toString(), it.toDouble())
            }
            putCommonParams(accountParams)
        }
        tracker.sendEvent(bundle, Events.sngCheckoutInitiated.toString())
    }
}
