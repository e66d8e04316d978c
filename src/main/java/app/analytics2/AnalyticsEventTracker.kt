/*
 * Turns each AnalyticsTracker callback into at most one analytics event. Most methods fill an
 * android.os.Bundle with string, boolean or int parameters and pass it, with a fixed event name,
 * to the BaseAnalyticsTracker. There are two ways to deliver an event. The member
 * sendEvent(bundle, name) takes only the bundle. The imported logEvent extension can also take
 * OriginAnalyticsParams and a Story, and it fills in defaults for whatever a call leaves out. No
 * state is kept between calls. logNotificationOpened is the only method that sends no event: it
 * may only flush.
 */
package app.analytics2

import android.os.Bundle
import app.analytics3.BaseAnalyticsTracker
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.ErrorResourceType
import com.jalromex.sleepstories.analytics.ErrorType
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.analytics.Tag
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.analytics.InteractiveExitType
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.domain.Interactive
import com.jalromex.sleepstories.domain.Label
import java.util.Locale
import app.analytics3.logEvent

/**
 * Both constructor values are read at call time. profileIdSource is used only by logAction, while
 * analytics receives every event and the flush.
 */
class AnalyticsEventTracker constructor(
    val analytics: BaseAnalyticsTracker,
    val profileIdSource: CurrentProfileIdInMemoryDataSource
) : AnalyticsTracker {
    override fun logScreenShown(screenView: String) {
        // The five screen methods from here on all send the same single screen_view key. Only the
        // event name passed to logEvent tells them apart, so renaming one event does not affect
        // the others.
        val bundle = Bundle().apply {
            putString("screen_view", screenView)
        }
        analytics.logEvent("no_account_pressed", bundle = bundle)
    }

    override fun logScreenClosed(screenView: String) {
        val bundle = Bundle().apply {
            putString("screen_view", screenView)
        }
        analytics.logEvent("has_account_pressed", bundle = bundle)
    }

    override fun logScreenLeft(screenView: String) {
        val bundle = Bundle().apply {
            putString("screen_view", screenView)
        }
        analytics.logEvent("login_pressed", bundle = bundle)
    }

    override fun logScreenOpened(screenView: String) {
        val bundle = Bundle().apply {
            putString("screen_view", screenView)
        }
        analytics.logEvent("cta_pressed", bundle = bundle)
    }

    override fun logScreen(screenView: String) {
        val bundle = Bundle().apply {
            putString("screen_view", screenView)
        }
        analytics.logEvent("close_pressed", bundle = bundle)
    }

    override fun logOriginVisited(origin: Origin?) {
        val bundle = Bundle().apply {
            // If origin is null, the bundle stays empty but search_key_tapped is still sent.
            if (origin != null) {
                putString("from_menu", origin.value)
            }
        }
        analytics.sendEvent(bundle, "search_key_tapped")
    }

    override fun logAppOpened() {
        val bundle = Bundle()
        // params is passed as an explicit null and the bundle is empty, so the event carries no
        // parameters of its own.
        analytics.logEvent("already_linked_sub_warning_sign_in", params = null, bundle = bundle)
    }

    override fun logAppForegrounded() {
        // Only a name is given, so params, story and bundle all come from the logEvent extension's
        // defaults.
        analytics.logEvent("active_20m_s0")
    }

    override fun logAppBackgrounded() {
        analytics.logEvent("parental_gate_failed")
    }

    override fun logFirstAppOpen() {
        val bundle = Bundle()
        // An empty bundle still goes through sendEvent, which needs a bundle argument even when
        // there is nothing to add.
        analytics.sendEvent(bundle, "first_app_open")
    }

    override fun logOnboardingStart() {
        val bundle = Bundle()
        analytics.logEvent("already_linked_sub_warning_contact_support", params = null, bundle = bundle)
    }

    override fun logOnboardingEnd() {
        analytics.logEvent("active_5m_s0")
    }

    override fun logTrialStart() {
        analytics.logEvent("active_10m_s0")
    }

    override fun logLogin() {
        analytics.logEvent("search_cancelled")
    }

    override fun logLogout() {
        analytics.logEvent("check_connection_offline_profile_popup_shown")
    }

    override fun logSubscriptionStart() {
        val bundle = Bundle()
        analytics.sendEvent(bundle, "in_soft_decline_dialog_shown")
    }

    override fun logSessionStart() {
        analytics.logEvent("search_for_tracks_tapped")
    }

    override fun logPlaybackStarted() {
        analytics.logEvent("Session Duration")
    }

    override fun logPlaybackPaused() {
        val bundle = Bundle()
        analytics.logEvent("already_linked_sub_warning_transfer_subscription", params = null, bundle = bundle)
    }

    override fun logRatingPrompt() {
        val bundle = Bundle()
        analytics.sendEvent(bundle, "forced_update_dialog_shown")
    }

    override fun setMarketingConsent(optedInFromTracking: Boolean?) {
        val bundle = Bundle()
        // Only an explicit true takes this branch. Both false and null fall to the else branch, so
        // a missing consent value is sent the same way as false.
        if (optedInFromTracking == true) {
            bundle.putString("opt_out_of_sale_analytics", "optedOut")
        } else {
            bundle.putString("opt_out_of_sale_analytics", "optedIn")
        }
        analytics.sendEvent(bundle, "opt_out_of_sale_analytics")
    }

    override fun setUserFlag(key: String?, value: Boolean?) {
        val bundle = Bundle()
        // key plays no part in the bundle. Only value decides the string, and null is treated like
        // false.
        if (value == true) {
            bundle.putString("optedInAnalytics", "optedIn")
        } else {
            bundle.putString("optedInAnalytics", "optedOut")
        }
        analytics.sendEvent(bundle, "optedInAnalytics")
    }

    override fun logBedtimeReminderShown() {
        analytics.logEvent("bedtime_reminder_shown")
    }

    override fun onSessionStarted() {
        analytics.logEvent("session_started")
    }

    override fun onSessionEnded() {
        analytics.logEvent("session_ended")
    }

    override fun setNotificationsEnabled(isEnabled: Boolean) {
        val bundle = Bundle().apply {
            putBoolean("trial", isEnabled)
        }
        analytics.sendEvent(bundle, "subscription_cancel_intent")
    }

    override fun setUserProperty(reminderTime: String?, isEnabled: Boolean) {
        val bundle = Bundle().apply {
            putBoolean("is_enabled", isEnabled)
            // The time is added only when reminders are enabled. ("21:30", true) sends
            // is_enabled=true plus bedtime_reminder_time=21:30. ("21:30", false) sends
            // is_enabled=false alone. (null, true) still creates the time key, with a null value.
            if (isEnabled) putString("bedtime_reminder_time", reminderTime)
        }
        analytics.sendEvent(bundle, "bedtime_reminders_changed")
    }

    override fun logError(
        params: OriginAnalyticsParams?,
        errorType: ErrorType,
        errorResourceType: ErrorResourceType,
        errorResourceName: String?,
        errorResourceId: String?,
        errorMessageUser: String?,
        errorMessageInternal: String?
    ) {
        // Unlike the conditional puts elsewhere, the four nullable strings are added whatever
        // their value. A null argument still creates its key, holding null. errorType and
        // errorResourceType add their value property.
        val bundle = Bundle().apply {
            putString("error_type", errorType.value)
            putString("error_resource_type", errorResourceType.value)
            putString("error_resource_name", errorResourceName)
            putString("error_resource_id", errorResourceId)
            putString("error_message_user", errorMessageUser)
            putString("error_message_internal", errorMessageInternal)
        }
        // params is forwarded so the extension can attach origin data alongside the error fields.
        analytics.logEvent("app_error", params = params, bundle = bundle)
    }

    override fun logNotificationOpened() {
        // Only with full analytics consent
        if (analytics.policyManager?.getConfigurationBasedOnGDPRDialogState() ==
            PolicyRegulationManager.AnalyticsConfiguration.FULL
        ) {
            // If policyManager is null, the safe call yields null, which never equals FULL, so no
            // flush happens. No event is logged on either branch.
            analytics.flush()
        }
    }

    override fun logDeepLink(link: String?) {
        val bundle = Bundle().apply {
            // The link is added even when null, so the key is always present, possibly holding
            // null.
            putString("song_name", link)
        }
        analytics.sendEvent(bundle, "download_story_tapped")
    }

    override fun logAction(origin: Origin?, action: Action?, tag: Tag?, menu: String?, variant: String?) {
        // Each optional argument adds its key only when it is non-null. With all arguments null
        // and no current profile, an empty bundle is still sent. The profile id is fetched from
        // profileIdSource at the moment of the call and is never cached here.
        val bundle = Bundle().apply {
            if (origin != null) {
                putString("screen_view", origin.value)
            }
            if (menu != null) {
                putString("from_menu", menu)
            }
            if (variant != null) {
                putString("variant", variant)
            }
            profileIdSource.getCurrentProfileId()?.let {
                putString("current_profile_id", it)
            }
            if (action != null) {
                putString("from_action", action.value)
            }
            if (tag != null) {
                putString("tag", tag.value)
            }
        }

        // logMenuNavigation sends the same navigation_event name but only with a screen_view key.
        // Downstream, the two can be told apart by the other keys present here and by the _menu
        // suffix there.
        analytics.sendEvent(bundle, "navigation_event")
    }

    override fun setOrigin(origin: Origin?) {
        val bundle = Bundle()

        if (origin != null) {
            bundle.putString("from_view", origin.value)
        }
        analytics.sendEvent(bundle, "new_custom_playlist")
    }

    override fun logStoryCompleted(story: Story?) {
        val bundle = Bundle()
        // A null story leaves the bundle empty, but the event is still sent.
        if (story != null) {
            bundle.putString("song_id", story.id)
            bundle.putString("song_name", story.name)
            bundle.putString("song_type", story.contentType)
        }
        analytics.sendEvent(bundle, "playlist_song_removed")
    }

    override fun logPlaylistStarted(
        params: OriginAnalyticsParams?,
        playlistName: String,
        playListId: String,
        productId: String?,
        isRental: Boolean,
        isRented: Boolean,
        rentalDaysRemaining: Int?,
        story: Story?
    ) {
        // is_rental and is_rented are always present, while product_id and rental_days_remaining
        // appear only when given. For example, productId null and rentalDaysRemaining 3 give
        // playlist_name, playlist_id, both booleans and rental_days_remaining=3, with no
        // product_id key.
        val bundle = Bundle().apply {
            putString("playlist_name", playlistName)
            putString("playlist_id", playListId)
            if (productId != null) {
                putString("product_id", productId)
            }
            putBoolean("is_rental", isRental)
            putBoolean("is_rented", isRented)
            if (rentalDaysRemaining != null) {
                putInt("rental_days_remaining", rentalDaysRemaining)
            }
        }

        // The positional order is name, params, story, bundle, the same order that the named calls
        // elsewhere spell out.
        analytics.logEvent("playlist_selected", params, story, bundle)
    }

    override fun logStoryStarted(
        params: OriginAnalyticsParams?,
        story: Story?
    ) {
        // A fresh empty bundle is passed, so only params and story supply the event's parameters.
        analytics.logEvent("unlock_bottom_sheet_viewed", params, story, Bundle())
    }

    override fun logStoryDownload(params: OriginAnalyticsParams?, story: Story?) {
        // No bundle is passed, so the extension's default bundle is used together with params and
        // story.
        analytics.logEvent("removed_from_favorites", params = params, story = story)
    }

    override fun logAddToPlaylist(params: OriginAnalyticsParams?, story: Story?) {
        analytics.logEvent("add_to_playlist_mobile", params, story, Bundle())
    }

    override fun logFavoriteAdded(params: OriginAnalyticsParams?, story: Story?, groupName: String?) {
        val bundle = Bundle().apply {
            // A null groupName still creates group_name, holding null.
            putString("group_name", groupName)
        }
        analytics.logEvent("added_to_favorites_mobile", params, story, bundle)
    }

    override fun logFavoriteToggled(params: OriginAnalyticsParams?, enabled: Boolean) {
        val bundle = Bundle().apply {
            putBoolean("play_schedule_enabled", enabled)
        }
        // story is left to its default because a toggle refers to no single story.
        analytics.logEvent("play_schedule_set", params, bundle = bundle)
    }

    override fun logSleepTimerSet() {
        val bundle = Bundle()
        analytics.sendEvent(bundle, "remove_custom_playlist")
    }

    override fun logSleepTimerCancelled() {
        val bundle = Bundle()
        analytics.sendEvent(bundle, "in_grace_dialog_shown")
    }

    override fun logSearch(params: OriginAnalyticsParams?, filterId: String?) {
        val bundle = Bundle().apply {
            putString("filter_id", filterId)
        }
        // Story is passed as an explicit null, so only params and filter_id describe this event.
        analytics.logEvent("filter_selected", params, null, bundle)
    }

    override fun logSearchQuery(query: String?) {
        val bundle = Bundle().apply {
            putString("story_name", query)
        }
        analytics.sendEvent(bundle, "removed_downloaded_story")
    }

    override fun logChoice(params: OriginAnalyticsParams?, choice: String) {
        val bundle = Bundle().apply {
            // Both survey methods share the exit_reason key. The detail variant below adds
            // exit_reason_detail from label and uses its own event name.
            putString("exit_reason", choice)
        }
        analytics.logEvent("exit_survey_responded", params = params, bundle = bundle)
    }

    override fun logQuizAnswer(params: OriginAnalyticsParams?, choice: String, label: String) {
        val bundle = Bundle().apply {
            putString("exit_reason", choice)
            putString("exit_reason_detail", label)
        }
        analytics.logEvent("exit_survey_responded_detail", params = params, bundle = bundle)
    }

    override fun logPurchase(productId: String?) {
        val bundle = Bundle().apply {
            // When productId is null the bundle is empty, but the event is still sent.
            if (productId != null) putString("story_id", productId)
        }
        analytics.sendEvent(bundle, "download_story_failed")
    }

    override fun logDownloadStarted() {
        val bundle = Bundle()
        analytics.logEvent("already_linked_sub_warning_shown", params = null, bundle = bundle)
    }

    override fun logCollectionOpened(params: OriginAnalyticsParams?, collectionId: String) {
        val bundle = Bundle().apply {
            putString("collection_id", collectionId)
        }
        // collectionId is non-null, so collection_id is always present.
        analytics.logEvent("collection_selected", params = params, bundle = bundle)
    }

    override fun logAppPromo(appPromo: String, appPromoText: String, appDownloaded: String) {
        val bundle = Bundle().apply {
            // All three promo values are non-null Strings, so every key is always present. The
            // shown variant below omits app_downloaded.
            putString("app_promo", appPromo)
            putString("app_promo_text", appPromoText)
            putString("app_downloaded", appDownloaded)
        }
        analytics.logEvent("promo_app_downloaded", bundle = bundle)
    }

    override fun logAppPromoShown(appPromo: String, appPromoText: String) {
        val bundle = Bundle().apply {
            putString("app_promo", appPromo)
            putString("app_promo_text", appPromoText)
        }
        analytics.logEvent("promo_prompt_clicked", bundle = bundle)
    }

    override fun logFeatureFlag(key: String) {
        val bundle = Bundle().apply {
            // The flag key is sent as given, with no prefix or case change.
            putString("feature_flag_id", key)
        }
        analytics.sendEvent(bundle, "feature_flag_activated")
    }

    override fun logMenuNavigation(screenView: String) {
        val bundle = Bundle().apply {
            // A suffix is added to the name. For example, screenView "home" is sent as
            // screen_view=home_menu.
            putString("screen_view", screenView + "_menu")
        }
        analytics.sendEvent(bundle, "navigation_event")
    }

    override fun logPaywallShown() {
        val bundle = Bundle()
        analytics.sendEvent(bundle, "duplicate_sub_warning_shown")
    }

    override fun logActivityCompleted(params: OriginAnalyticsParams?, interactive: Interactive, groupName: String?, playTimeSeconds: Int, activityInstanceID: String) {
        // The enum name is lowercased with Locale.ENGLISH, so the result does not depend on the
        // device locale. For example, a constant FOO_BAR always becomes foo_bar. is_free is true
        // only when the label equals Label.Free, and false for any other label. play_time is the
        // caller's seconds value, unchanged.
        val bundle = Bundle().apply {
            putString("activity_id", interactive.activityId)
            putString("activity_name", interactive.title)
            putString("activity_instance_id", activityInstanceID)
            putString("activity_type", interactive.type.name.lowercase(Locale.ENGLISH))
            putBoolean("is_free", interactive.label == Label.Free)
            putInt("play_time", playTimeSeconds)
            putString("group_name", groupName)
        }

        analytics.logEvent("activity_completed", params = params, bundle = bundle)
    }

    override fun logActivityExited(params: OriginAnalyticsParams?, interactive: Interactive, groupName: String?, activityExitType: InteractiveExitType, playTimeSeconds: Int, activityInstanceID: String) {
        // Uses the same keys as the completed event plus activity_exit_mode, which is the exit
        // type's name lowercased in the same locale-independent way. activity_instance_id is
        // copied unchanged, so the played, exited and completed events share a value only if the
        // caller passes the same id to each.
        val bundle = Bundle().apply {
            putString("activity_id", interactive.activityId)
            putString("activity_name", interactive.title)
            putString("activity_instance_id", activityInstanceID)
            putString("activity_type", interactive.type.name.lowercase(Locale.ENGLISH))
            putString("activity_exit_mode", activityExitType.name.lowercase(Locale.ENGLISH))
            putBoolean("is_free", interactive.label == Label.Free)
            putInt("play_time", playTimeSeconds)
            putString("group_name", groupName)
        }

        analytics.logEvent("activity_stopped", params = params, bundle = bundle)
    }

    override fun logActivityPlayed(params: OriginAnalyticsParams?, interactive: Interactive, groupName: String?, activityInstanceID: String) {
        // Sent before any time has elapsed, so this bundle has no play_time key, unlike the
        // completed and exited events.
        val bundle = Bundle().apply {
            putString("activity_id", interactive.activityId)
            putString("activity_name", interactive.title)
            putString("activity_instance_id", activityInstanceID)
            putString("activity_type", interactive.type.name.lowercase(Locale.ENGLISH))
            putString("group_name", groupName)
            putBoolean("is_free", interactive.label == Label.Free)
        }

        analytics.logEvent("activity_played", params = params, bundle = bundle)
    }
}
