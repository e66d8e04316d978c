/*
 * Fans every AnalyticsTracker callback out to a fixed list of trackers, so callers can report one
 * event to several backends through a single instance. Each override calls the same method with
 * the same arguments on every tracker, in list order. An empty list makes each call a no-op.
 */
package analytics2

import com.jalromex.sleepstories.analytics.purchase.ProductAnalyticsParams
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.model.SubscriptionPurchase

/**
 * Trackers run synchronously in list order and nothing catches their exceptions, so one that
 * throws stops the event from reaching those after it.
 */
class CompositeAnalyticsTracker(val trackers: List<AnalyticsTracker>) : AnalyticsTracker {

    override fun onCheckoutStarted(productParams: ProductAnalyticsParams, params: AccountAnalyticsParams?) {
        trackers.forEach { it.onCheckoutStarted(productParams, params) }
    }

    override fun onPromoRedeemStarted() {
        // This is the method-reference form of the same fan-out, usable here because
        // onPromoRedeemStarted takes no arguments.
        trackers.forEach(AnalyticsTracker::onPromoRedeemStarted)
    }

    override fun onCodeRedeemed(code: String) {
        trackers.forEach { it.onCodeRedeemed(code) }
    }

    override fun onCodeRedeemFailed(error: String?) {
        trackers.forEach { it.onCodeRedeemFailed(error) }
    }

    override fun onPurchaseProcessInfo(
        playlistId: String?,
        songId: String?,
        productParams: ProductAnalyticsParams,
        error: String?
    ) {
        trackers.forEach { it.onPurchaseProcessInfo(playlistId, songId, productParams, error) }
    }

    override fun onInAppPurchased(productParams: ProductAnalyticsParams, params: AccountAnalyticsParams?) {
        trackers.forEach { it.onInAppPurchased(productParams, params) }
    }

    override fun onSubscriptionScreenViewed(params: AccountAnalyticsParams, screenName: String?) {
        trackers.forEach { it.onSubscriptionScreenViewed(params, screenName) }
    }

    override fun onSubscribe(params: SubscriptionPurchase) {
        trackers.forEach { it.onSubscribe(params) }
    }

    override fun onPurchaseCanceled(productParams: ProductAnalyticsParams, params: AccountAnalyticsParams?) {
        trackers.forEach { it.onPurchaseCanceled(productParams, params) }
    }

    override fun onSubscriptionPurchased(params: SubscriptionPurchase, accountAnalyticsParams: AccountAnalyticsParams?) {
        trackers.forEach { it.onSubscriptionPurchased(params, accountAnalyticsParams) }
    }

}
