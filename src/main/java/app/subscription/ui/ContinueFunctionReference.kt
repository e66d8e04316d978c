/*
 * A no-argument callback that calls fetchPlanData on the given view model.
 */
package app.subscription.ui

import app.subscribe.SubscribeViewModel

class ContinueFunctionReference(private val receiver: SubscribeViewModel) : () -> Unit {
    override operator fun invoke() = receiver.fetchPlanData()
}
