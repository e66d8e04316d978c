/*
 * Logs a subscribe tap with the free-trial explanation popup as its origin. It then passes the
 * selected product back to onProductSelected; when no product is selected, only the log happens.
 */
package app.subscription.ui

import com.jalromex.sleepstories.analytics.Origin
import app.subscribe.SubscribeViewModel

class PaywallShownAction(private val receiver: SubscribeViewModel) : () -> Unit {
    override fun invoke() {
        receiver.analyticsTracker.subscriptionEvents().logSubscribeTapped(origin = Origin.FreeTrialExplanationPopup.value)
        receiver.selectedProduct?.let(receiver::onProductSelected)
    }
}
