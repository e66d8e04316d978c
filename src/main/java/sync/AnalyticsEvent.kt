/*
 * Declares the sign-up and login analytics calls with empty default bodies, so an implementation
 * overrides only the events it sends; accountBundle builds the shared Bundle that implementations
 * pass to their loggers.
 */
package sync

import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin

/**
 * Receives sign-up and login analytics events; each event does nothing unless overridden.
 */
interface AnalyticsEvent {

    fun trackSignUpStarted(origin: Origin?) {}

    /** The login screen's buttons; origin is the screen's Origin value. */
    fun trackLoginTapped(origin: String) {}

    fun trackSignUpTapped(origin: String) {}

    /**
     * The seven context values here map one to one onto accountBundle's parameters, in the same
     * order, as do those of the two error calls after the error text.
     */
    fun track(
        action: Action?,
        priorAction: Action?,
        origin: Origin?,
        originSubMenu: Origin?,
        subscriptionScreen: String?,
        storyId: String?,
        storyName: String?
    ) {
    }

    fun trackError(
        error: String,
        action: Action?,
        priorAction: Action?,
        origin: Origin?,
        originSubMenu: Origin?,
        subscriptionScreen: String?,
        storyId: String?,
        storyName: String?
    ) {
    }

    fun trackLoginError(
        error: String,
        action: Action?,
        priorAction: Action?,
        origin: Origin?,
        originSubMenu: Origin?,
        subscriptionScreen: String?,
        storyId: String?,
        storyName: String?
    ) {
    }

    companion object {
        /** Keys whose value is null are left out. */
        @JvmStatic
        fun accountBundle(
            action: Action?,
            priorAction: Action?,
            origin: Origin?,
            originSubMenu: Origin?,
            subscriptionScreen: String?,
            storyId: String?,
            storyName: String?
        ): android.os.Bundle = android.os.Bundle().apply {
            // Action and Origin values are stored by their value string, the other values as
            // given; for example, with only action and storyId set, the Bundle holds just
            // from_action and song_id.
            action?.let { putString("from_action", it.value) }
            priorAction?.let { putString("prior_action", it.value) }
            origin?.let { putString("from_menu", it.value) }
            originSubMenu?.let { putString("from_sub_menu", it.value) }
            subscriptionScreen?.let { putString("subscription_screen", it) }
            storyId?.let { putString("song_id", it) }
            storyName?.let { putString("song_name", it) }
        }
    }
}
