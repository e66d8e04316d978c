/*
 * A no-argument callback that runs one of two click actions chosen by kind. Kind 0 opens
 * contact-us on a TempAuthViewModel and tracks it; any other value starts a subscription restore
 * on a SubscriptionViewModel.
 */
package app.ui.components

import kotlinx.coroutines.flow.update
import subscription.SubscriptionViewModel

class ActionReference(
    @JvmField val kind: Int,
    private val receiver: Any,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if receiver is not the view model that
                // matches kind, so callers must pair the two correctly.
                val viewModel = receiver as TempAuthViewModel
                viewModel.dialogState.update {
                    it.copy(openContactUs = viewModel.contactUsAction)
                }
                viewModel.analytics.tracker().trackContactUs()
            }
            else -> {
                // Body of SubscriptionViewModel.restoreClicked
                val viewModel = receiver as SubscriptionViewModel
                viewModel.restoreRequested = true
                viewModel.showLoading(true)
                viewModel.subscriptionManager.triggerFullSubscription()
            }
        }
    }
}
