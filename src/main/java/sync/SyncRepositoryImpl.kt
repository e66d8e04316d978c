/*
 * Fans each AnalyticsEvent call out to a list of trackers, each an AnalyticsEvent, calling them
 * one after another in list order with the same arguments. An empty list makes every call a no-op,
 * and a tracker that does not override a method falls back to its empty default. An exception from
 * one tracker stops the loop, so the trackers after it miss that event.
 */
package sync

import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin

/**
 * Forwards every sign-up and login event to each tracker in list order.
 */
class SyncRepositoryImpl(private val trackers: List<AnalyticsEvent>) : AnalyticsEvent {

    override fun trackSignUpStarted(origin: Origin?) {
        trackers.forEach { it.trackSignUpStarted(origin) }
    }

    override fun trackLoginTapped(origin: String) {
        trackers.forEach { it.trackLoginTapped(origin) }
    }

    override fun trackSignUpTapped(origin: String) {
        trackers.forEach { it.trackSignUpTapped(origin) }
    }

    override fun track(
        action: Action?,
        priorAction: Action?,
        origin: Origin?,
        originSubMenu: Origin?,
        subscriptionScreen: String?,
        storyId: String?,
        storyName: String?
    ) {
        // Arguments pass through unchanged, so each null context value is left for the trackers to
        // handle; accountBundle leaves such values out of the Bundle.
        trackers.forEach {
            it.track(action, priorAction, origin, originSubMenu, subscriptionScreen, storyId, storyName)
        }
    }

    override fun trackError(
        error: String,
        action: Action?,
        priorAction: Action?,
        origin: Origin?,
        originSubMenu: Origin?,
        subscriptionScreen: String?,
        storyId: String?,
        storyName: String?
    ) {
        trackers.forEach {
            it.trackError(error, action, priorAction, origin, originSubMenu, subscriptionScreen, storyId, storyName)
        }
    }

    override fun trackLoginError(
        error: String,
        action: Action?,
        priorAction: Action?,
        origin: Origin?,
        originSubMenu: Origin?,
        subscriptionScreen: String?,
        storyId: String?,
        storyName: String?
    ) {
        trackers.forEach {
            it.trackLoginError(error, action, priorAction, origin, originSubMenu, subscriptionScreen, storyId, storyName)
        }
    }
}
