/*
 * Tracks analytics start-up as one state value and, whenever it is set to either finished state,
 * asks the shared subscription service for the full subscription.
 */
package app.analytics

import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import timber.log.Timber

class AnalyticsLoadStatus(private val subscriptionService: SubscriptionServiceManager) {

    enum class LoadState {
        NOT_STARTED, LOADING, FINISHED_SUCCESS, FINISHED_TIMEOUT
    }

    private var state = LoadState.NOT_STARTED

    fun isReady(): Boolean {
        // Subscription is triggered both when analytics has properly initialised
        // and when it has timed out.

        val isReady = state == LoadState.FINISHED_SUCCESS || state == LoadState.FINISHED_TIMEOUT
        val log = Timber.Forest
        log.tag("AnalyticsLoadStatus")
        log.d("Check if analytics fully initialised: %s", isReady)
        return isReady
    }

    fun setState(state: LoadState) {
        this.state = state
        // Checked on every set, so setting a finished state twice triggers the full subscription
        // twice.
        if (this.isReady()) {
            subscriptionService.triggerFullSubscription()
        }
    }

}
