/*
 * A no-argument callback that calls resetPromoState on the given view model.
 */
package app.subscription.ui

import app.subscribe.SubscribeViewModel

class CancelFunctionReference(private val receiver: SubscribeViewModel) : () -> Unit {
    override operator fun invoke() = receiver.resetPromoState()
}
