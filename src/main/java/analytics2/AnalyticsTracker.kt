/*
 * Defines the callbacks a purchase flow fires for checkout, cancel, purchase, subscribe,
 * promo-code and paywall-screen events. Each callback has an empty default body, so an
 * implementation overrides only the events it logs. The companion adds a shared Bundle extension
 * that implementations call to copy the optional account context into an event's parameters.
 */
package analytics2

import android.os.Bundle
import com.jalromex.sleepstories.analytics.purchase.ProductAnalyticsParams
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.model.SubscriptionPurchase

/**
 * Receives purchase and subscription analytics events; each event does nothing unless overridden.
 */
interface AnalyticsTracker {

    fun onCheckoutStarted(productParams: ProductAnalyticsParams, params: AccountAnalyticsParams?) {}

    fun onPurchaseCanceled(productParams: ProductAnalyticsParams, params: AccountAnalyticsParams?) {}

    fun onSubscriptionPurchased(params: SubscriptionPurchase, accountAnalyticsParams: AccountAnalyticsParams?) {}

    fun onSubscribe(params: SubscriptionPurchase) {}

    fun onCodeRedeemFailed(error: String?) {}

    fun onInAppPurchased(productParams: ProductAnalyticsParams, params: AccountAnalyticsParams?) {}

    fun onPromoRedeemStarted() {}

    fun onSubscriptionScreenViewed(params: AccountAnalyticsParams, screenName: String?) {}

    fun onCodeRedeemed(code: String) {}

    fun onPurchaseProcessInfo(
        playlistId: String?,
        songId: String?,
        productParams: ProductAnalyticsParams,
        error: String?
    ) {
    }

    companion object {
        @JvmStatic
        fun Bundle.putCommonParams(metaData: AccountAnalyticsParams?) {
            // from_action is written even when metaData or its action is null, so the key is
            // always present, possibly mapped to null; every other key below is added only when
            // its value is non-null.
            putString("from_action", metaData?.action?.value)
            // Origin, sub menu, action and tag go in through their .value; the story, playlist,
            // group and screen fields are put as they are.
            metaData?.origin?.let { putString("from_menu", it.value) }
            metaData?.originSubMenu?.let { putString("from_sub_menu", it.value) }
            metaData?.storyId?.let { putString("song_id", it) }
            metaData?.storyName?.let { putString("song_name", it) }
            metaData?.subscriptionScreen?.let { putString("subscription_screen", it) }
            metaData?.storyType?.let { putString("song_type", it) }
            metaData?.playlistName?.let { putString("playlist_name", it) }
            metaData?.playlistId?.let { putString("playlist_id", it) }
            metaData?.groupName?.let { putString("group_name", it) }
            metaData?.tag?.let { putString("tag", it.value) }
            metaData?.originSubMenuId?.let { putString("origin_sub_menu_id", it) }
        }
    }
}
