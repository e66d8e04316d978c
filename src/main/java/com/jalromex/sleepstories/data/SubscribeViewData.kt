/*
 * Immutable bundle of subscribe-screen settings and content, holding up to two optional
 * subscriptions. Its computed property rebuilds styled text from the validity label on every
 * access.
 */
package com.jalromex.sleepstories.data

import android.text.Spanned
import androidx.core.text.HtmlCompat

data class SubscribeViewData(
    val subscriptionScreenType: String?,
    val subscriptionLayout: SubscriptionLayoutType,
    val subscribeButtonLabel: String,
    val showMissOutDialog: Boolean,
    val showEvenIfSubActive: Boolean,
    val firstSubscription: SubscriptionData?,
    val secondSubscription: SubscriptionData?,
    val offerExpiringTimeMillis: Long,
    val header: String?,
    val showReviewsCarousel: Boolean?,
    val reviews: List<Review>?,
    val validityPeriodLabel: String?,
    val showFreeTrialTutorialScreen: Boolean
) {
    val styledValidityPeriodLabel: Spanned
        get() {
            // A null label is treated as empty before tag replacement.
            val label = validityPeriodLabel ?: ""
            // Tags are replaced using the expiry time before HTML parsing.
            return HtmlCompat.fromHtml(
                SubscriptionDataTagParser.replaceTags(
                    label,
                    offerExpiringTimeMillis
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
}
