/*
 * Relays subscription events to observers through two one-shot LiveEvent signals, two replaying
 * SharedFlows and a StateFlow of the check state. Purchase lists and sync results are sent with
 * tryEmit. Each flow buffers one extra value and drops the oldest on overflow, so tryEmit never
 * suspends, and a late collector still gets the latest value through replay. The two trigger
 * methods change the check state before posting their event.
 */
package com.jalromex.sleepstories.data.subscription

import ui.components.LiveEvent
import ui.components.Resource
import com.jalromex.sleepstories.data.general.AppInfoDataSource
import com.jalromex.sleepstories.data.model.SubscriptionPurchase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class SubscriptionServiceManager constructor(
    private val appInfoDataSource: AppInfoDataSource,
) {

    val refreshSubscriptionLiveData = LiveEvent<Unit>()
    val duplicatedSubscription = LiveEvent<Unit>()
    /**
     * A replay of one lets a collector that subscribes after a sync has finished still receive
     * that result.
     */
    private val _subSyncCompleteFlow = MutableSharedFlow<Resource<Unit>>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val subSyncCompleteFlow: SharedFlow<Resource<Unit>> = _subSyncCompleteFlow

    private val _subscriptionPurchaseFlow = MutableSharedFlow<List<SubscriptionPurchase>>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val subscriptionPurchaseFlow: SharedFlow<List<SubscriptionPurchase>> = _subscriptionPurchaseFlow

    private val _subscriptionCheckState: MutableStateFlow<SubscriptionCheckState> = MutableStateFlow(SubscriptionCheckState.NOT_STARTED)
    val connectionStateFlow: StateFlow<SubscriptionCheckState> = _subscriptionCheckState

    fun onPurchasesUpdated(purchases: List<SubscriptionPurchase>) {
        Timber.tag(TAG)
        Timber.i("Trigger New Purchases")
        _subscriptionPurchaseFlow.tryEmit(purchases)
    }

    fun sendSubSyncError(error: Throwable?) {
        Timber.tag(TAG)
        Timber.i("Trigger Sub Sync Error")
        // A null error still emits a ContentError, with an empty message.
        _subSyncCompleteFlow.tryEmit(Resource.ContentError(error?.message ?: "", null, error))
    }

    fun sendSubSyncSuccess() {
        Timber.tag(TAG)
        Timber.i("Trigger Sub Sync Success")
        _subSyncCompleteFlow.tryEmit(Resource.Success(Unit))
    }

    fun triggerDuplicatedSubscription() {
        // The state is set before posting, so an observer reacting to the event already reads
        // FINISHED_DUPLICATE_ERROR.
        _subscriptionCheckState.value = SubscriptionCheckState.FINISHED_DUPLICATE_ERROR
        duplicatedSubscription.post(Unit)
    }

    fun triggerFullSubscription() {
        // The state and the stored checked flag are both reset before posting, so whoever handles
        // the refresh finds no completed check recorded.
        updateConnectionState(SubscriptionCheckState.NOT_STARTED)
        appInfoDataSource.setSubscriptionChecked(false)
        Timber.tag(TAG)
        Timber.i("Trigger Refresh Subscription")
        refreshSubscriptionLiveData.post(Unit)
    }

    fun updateConnectionState(newState: SubscriptionCheckState) {
        _subscriptionCheckState.value = newState
    }

    companion object {
        const val TAG = "SubscriptionManager"
    }
}
