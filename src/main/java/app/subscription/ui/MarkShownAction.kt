/*
 * When the paywall state is SHOWN, this action sets it back to NEEDS_SHOWING; in every case it
 * then resets the view model's promo state.
 */
package app.subscription.ui

import app.subscribe.PromptVisibility
import app.subscribe.SubscribeViewModel

class MarkShownAction(private val receiver: SubscribeViewModel) : () -> Unit {
    override fun invoke() {
        if (receiver.paywallState == PromptVisibility.SHOWN) {
            receiver.paywallState = PromptVisibility.NEEDS_SHOWING
        }
        receiver.resetPromoState()
    }
}
