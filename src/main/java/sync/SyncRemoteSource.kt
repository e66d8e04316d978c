package sync

import app.analytics3.IterableAnalyticsTracker
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import sync.AnalyticsEvent.Companion.accountBundle

/**
 * Sends the completed sign-up to Iterable, the marketing tracker; the other events stay out of it.
 */
class SyncRemoteSource(private val tracker: IterableAnalyticsTracker) : AnalyticsEvent {

    override fun track(
        action: Action?,
        priorAction: Action?,
        origin: Origin?,
        originSubMenu: Origin?,
        subscriptionScreen: String?,
        storyId: String?,
        storyName: String?
    ) {
        val bundle = accountBundle(action, priorAction, origin, originSubMenu, subscriptionScreen, storyId, storyName)
        tracker.sendEvent(bundle, "sign_up_completed")
    }
}
