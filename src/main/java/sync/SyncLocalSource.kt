/*
 * Turns each account analytics call into a Bundle and an event name for
 * KinesisEventLogger.sendEvent: the sign-up start and the two tap events carry only a from_menu
 * entry, while completion and failure events use accountBundle, and the two failure events add the
 * error text under "error".
 */
package sync

import analytics.KinesisEventLogger
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import sync.AnalyticsEvent.Companion.accountBundle

/**
 * Records every sign-up and login event through the Kinesis logger.
 */
class SyncLocalSource(private val logger: KinesisEventLogger) : AnalyticsEvent {

    /**
     * A null origin still sends sign_up_started, with an empty Bundle, rather than skipping the
     * event.
     */
    override fun trackSignUpStarted(origin: Origin?) {
        val bundle = android.os.Bundle().apply {
            origin?.let { putString("from_menu", it.value) }
        }
        logger.sendEvent(bundle, "sign_up_started")
    }

    override fun trackLoginTapped(origin: String) {
        val bundle = android.os.Bundle().apply { putString("from_menu", origin) }
        // The event name is the Action's value string, unlike the fixed names the other events
        // use.
        logger.sendEvent(bundle, Action.LOGIN.value)
    }

    override fun trackSignUpTapped(origin: String) {
        val bundle = android.os.Bundle().apply { putString("from_menu", origin) }
        logger.sendEvent(bundle, Action.SIGN_UP.value)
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
        val bundle = accountBundle(action, priorAction, origin, originSubMenu, subscriptionScreen, storyId, storyName)
        // Fixed event name; SyncRemoteSource sends the same name for this call.
        logger.sendEvent(bundle, "sign_up_completed")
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
        val bundle = accountBundle(action, priorAction, origin, originSubMenu, subscriptionScreen, storyId, storyName)
        // Added after accountBundle, so the failure keeps all its context keys plus this message;
        // login failures do the same under login_failed.
        bundle.putString("error", error)
        logger.sendEvent(bundle, "sign_up_failed")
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
        val bundle = accountBundle(action, priorAction, origin, originSubMenu, subscriptionScreen, storyId, storyName)
        bundle.putString("error", error)
        logger.sendEvent(bundle, "login_failed")
    }
}
