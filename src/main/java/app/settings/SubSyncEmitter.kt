/*
 * Reacts to each completed subscription sync for ManageSubscriptionViewModel. It always refreshes
 * the subscription state, and fires follow-up events only if a sync was marked as pending.
 */
package app.settings

import com.jalromex.sleepstories.data.model.network.SubscriptionType
import kotlinx.coroutines.flow.FlowCollector

class SubSyncEmitter(val viewModel: ManageSubscriptionViewModel) :
    FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        viewModel.refreshSubscriptionState()
        // When syncPending is set, manageEvent always fires first. After it, at most one of
        // subscribe, upgrade or invalid fires, chosen by subscription type.
        if (viewModel.syncPending) {
            viewModel.manageEvent.i(Unit)
            val subscription = viewModel.accountManager.account.subscription
            when (subscription?.type) {
                SubscriptionType.NEVER_SUBSCRIBED -> viewModel.subscribeEvent.i(Unit)
                SubscriptionType.INVALID_ALREADY_REDEEMED -> viewModel.upgradeEvent.i(Unit)
                else -> if (subscription != null && !subscription.isValid) {
                    viewModel.invalidEvent.i(Unit)
                }
            }
        }
        // The flag is cleared after every emission, so it covers a single sync.
        viewModel.syncPending = false
    }
}
