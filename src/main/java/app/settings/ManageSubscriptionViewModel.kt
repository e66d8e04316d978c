/*
 * Holds the subscription screen's state as a set of one-shot events. The view model collects the
 * sync-complete flow for its whole scope, and SubSyncEmitter handles each completed sync. The
 * emitter always re-runs refreshSubscriptionState, and fires extra events only while syncPending
 * is set.
 */
package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.model.network.SubscriptionType
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import common.SubscribeUiState
import kotlinx.coroutines.launch

class ManageSubscriptionViewModel(
    val accountManager: AccountManager,
    val subscriptionServiceManager: SubscriptionServiceManager
) : ViewModel() {

    /**
     * Read and then cleared by SubSyncEmitter after every sync. While it is true, a completed sync
     * also fires manageEvent and one type-specific event.
     */
    var syncPending = false

    val subscribeEvent = SubscribeUiState<Unit>()
    val upgradeEvent = SubscribeUiState<Unit>()
    val manageEvent = SubscribeUiState<Unit>()
    val invalidEvent = SubscribeUiState<Unit>()
    val statusDetails = SubscribeUiState<String>()
    val subscriptionStateEvent = SubscribeUiState<Unit>()
    val loadingEvent = SubscribeUiState<Unit>()

    init {
        // The collection is tied to viewModelScope, so every completed sync triggers a refresh
        // until the view model is cleared.
        viewModelScope.launch {
            subscriptionServiceManager
                .subSyncCompleteFlow
                .collect(
                    SubSyncEmitter(this@ManageSubscriptionViewModel)
                )
        }
    }

    /**
     * Emits exactly one event per call. statusDetails carries the display text only for a
     * subscription that is not NEVER_SUBSCRIBED and has details. A missing subscription, a
     * never-subscribed type or absent details each fall back to subscriptionStateEvent.
     */
    fun refreshSubscriptionState() {
        val account = accountManager.account.subscription
        if (account == null) {
            subscriptionStateEvent.i(Unit)
            return
        }
        val isInactive = account.type == SubscriptionType.NEVER_SUBSCRIBED

        if (isInactive) {
            subscriptionStateEvent.i(Unit)
        } else {
            val detail = account.subscriptionDisplay?.subscriptionStatusDetails
            if (detail != null) {
                statusDetails.i(detail)
            } else {
                subscriptionStateEvent.i(Unit)
            }
        }
    }
}
