/*
 * Sends every behaviour callback of BehaviourAnalyticsInterface to Mixpanel through the inherited
 * MixpanelEventLogger methods. It uses the same event names and parameter keys as
 * FirebaseBehaviourAnalytics, but it also reports the callbacks that the Firebase logger leaves
 * empty: session timing, the two sequential-program events and debug events. Each method packs its
 * arguments into a Bundle and calls logEventIfAllowed, logEvent for the two consent choices, or
 * logTimedEventIfAllowed for session start. The only cross-call link is the session pair, which
 * shares one event name.
 */
package com.jalromex.sleepstories.analytics.behaviour;

import android.app.Application;
import android.os.Bundle;

import com.jalromex.sleepstories.analytics.MixpanelEventLogger;
import com.jalromex.sleepstories.data.account.Tooltip;

/**
 * Logs all events to mixpanel.
 */
public class MixpanelBehaviourAnalytics extends MixpanelEventLogger implements BehaviourAnalyticsInterface {

    /**
     * Passes the application to MixpanelEventLogger; this class holds no fields of its own.
     */
    public MixpanelBehaviourAnalytics(Application application) {
        super(application);
    }

    @Override
    public void backgroundMusicToggle(boolean musicOn) {
        final Bundle bundle = new Bundle();
        // Kept as a boolean parameter instead of a string, unlike correct_answer in
        // parentalGateSubmit.
        bundle.putBoolean("music_on", musicOn);
        logEventIfAllowed("background_music_toggle", bundle);
    }

    @Override
    public void bedtimeReminderChanged(boolean isEnabled, String reminderTime) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("is_enabled", isEnabled);
        // reminderTime is included only when isEnabled is true. A disabled reminder is logged with
        // is_enabled=false alone, even if a time was passed.
        if (isEnabled) {
            bundle.putString("bedtime_reminder_time", reminderTime);
        }
        logEventIfAllowed("bedtime_reminders_changed", bundle);
    }

    @Override
    public void bedtimeReminderNotificationTapped() {
        // Events without parameters pass null here, while firstAppOpen and several dialog events
        // pass an empty Bundle; both go through logEventIfAllowed.
        logEventIfAllowed("bedtime_reminder_notif_tapped", null);
    }

    @Override
    public void bedtimeReminderShown() {
        logEventIfAllowed("bedtime_reminder_shown", null);
    }

    @Override
    public void breathingIntroSkipped() {
        logEventIfAllowed("breathing_into_skipped", null);
    }

    @Override
    public void closePlayer(String storyId) {
        final Bundle bundle = new Bundle();
        bundle.putString("story_id", storyId);
        logEventIfAllowed("player_minimised", bundle);
    }

    @Override
    public void closeStoriesScreen() {
        logEventIfAllowed("stories_screen_closed", null);
    }

    @Override
    public void deleteDownloadedData() {
        // Event names are case-sensitive literals such as this capitalised one, and they must
        // match their Firebase counterparts character for character to line up across services.
        logEventIfAllowed("Delete_downloaded_stories_event", null);
    }

    @Override
    public void dismissMiniPlayer(String songName) {
        final Bundle bundle = new Bundle();
        bundle.putString("song_name", songName);
        logEventIfAllowed("mini_player_closed", bundle);
    }

    @Override
    public void dismissMissOutDialog(String fromView, String action) {
        final Bundle bundle = new Bundle();
        bundle.putString("from_view", fromView);
        bundle.putString("action", action);
        logEventIfAllowed("miss_out_dialog", bundle);
    }

    @Override
    public void dismissSubscription(String fromView, boolean usedCloseButton, String subscribeScreenType) {
        final Bundle bundle = new Bundle();
        bundle.putString("from_view", fromView);
        bundle.putBoolean("used_close_button", usedCloseButton);
        bundle.putString("subscribe_screen_type", subscribeScreenType);
        logEventIfAllowed("subscribe_screen_closed", bundle);
    }

    @Override
    public void dismissTooltip(Tooltip tooltip) {
        final Bundle bundle = new Bundle();
        // Only the title field is reported. A null tooltip throws a NullPointerException before
        // anything is logged.
        bundle.putString("tooltip_name", tooltip.title);
        logEventIfAllowed("tooltip_closed", bundle);
    }

    @Override
    public void downloadStory(String songName) {
        final Bundle bundle = new Bundle();
        bundle.putString("song_name", songName);
        logEventIfAllowed("Download_story_tap", bundle);
    }

    @Override
    public void expandMiniPlayer(String songName, Screen screen) {
        final Bundle bundle = new Bundle();
        bundle.putString("song_name", songName);
        // screen must be non-null, because its getName() result becomes from_view.
        bundle.putString("from_view", screen.getName());
        logEventIfAllowed("mini_player_expanded", bundle);
    }

    @Override
    public void faqTapped() {
        logEventIfAllowed("faq_tapped", null);
    }

    @Override
    public void filterSelected(boolean wasPreselected, String filterId) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("was_preselected", wasPreselected);
        bundle.putString("filter_id", filterId);
        logEventIfAllowed("selected_filter", bundle);
    }

    @Override
    public void firstAppOpen() {
        logEventIfAllowed("first_app_open", new Bundle());
    }

    @Override
    public void hasSeenDuplicatedSubscriptionDialog() {
        logEventIfAllowed("duplicate_sub_warning_shown", new Bundle());
    }

    @Override
    public void hasSeenGracePeriodDialog() {
        logEventIfAllowed("in_grace_dialog_shown", new Bundle());
    }

    @Override
    public void hasSeenSoftDeclineDialog() {
        logEventIfAllowed("in_soft_decline_dialog_shown", new Bundle());
    }

    @Override
    public void hasSeenVersionOutOfDateDialog() {
        // Written as a literal here; FirebaseBehaviourAnalytics keeps the same string in
        // EVENT_UPDATE_DIALOG_SHOWN, so the two must change together.
        logEventIfAllowed("forced_update_dialog_shown", new Bundle());
    }

    @Override
    public void homeTileSelected(String homeTileId) {
        final Bundle bundle = new Bundle();
        bundle.putString("home_tile_id", homeTileId);
        logEventIfAllowed("selected_home_tile", bundle);
    }

    @Override
    public void introVideoSkipped() {
        logEventIfAllowed("intro_video_skipped", null);
    }

    @Override
    public void logAppSessionEnd() {
        // Logs under the same "Session Duration" name that logAppSessionStart passes to
        // logTimedEventIfAllowed, so the two literals have to stay identical for start and end to
        // refer to one event.
        logEventIfAllowed("Session Duration", null);
    }

    @Override
    public void logAppSessionStart() {
        // Begins the timed session event; logAppSessionEnd later logs the same name, so the
        // expected call order within a session is start first, then end.
        logTimedEventIfAllowed("Session Duration");
    }

    @Override
    public void onboardingDismiss() {
        logEventIfAllowed("onboarding_dialog_closed", new Bundle());
    }

    @Override
    public void onboardingShowScreen(String viewName) {
        final Bundle bundle = new Bundle();
        bundle.putString("view_name", viewName);
        logEventIfAllowed("onboarding_dialog_shown", bundle);
    }

    @Override
    public void optOufOfSaleAnalytics(boolean optedOut) {
        final Bundle bundle = new Bundle();
        if (optedOut) {
            // The boolean becomes text: optedOut true is sent as "optedOut", and false as
            // "optedIn".
            bundle.putString("opt_out_of_sale_analytics", "optedOut");
        } else {
            bundle.putString("opt_out_of_sale_analytics", "optedIn");
        }
        // This method and optedInAnalytics call logEvent rather than logEventIfAllowed; they are
        // the only two in this class that do.
        logEvent("opt_out_of_sale_analytics", bundle);
    }

    @Override
    public void optedInAnalytics(boolean optedIn, String source) {
        final Bundle bundle = new Bundle();
        if (optedIn) {
            // The parameter key repeats the event name optedInAnalytics, and its value is
            // "optedIn" for true and "optedOut" for false.
            bundle.putString("optedInAnalytics", "optedIn");
        } else {
            bundle.putString("optedInAnalytics", "optedOut");
        }
        logEvent("optedInAnalytics", bundle);
    }

    @Override
    public void parentalGateDismiss() {
        logEventIfAllowed("parental_gate_dismiss", null);
    }

    @Override
    public void parentalGateSubmit(boolean correct, String gateQuestion, String answer) {
        final Bundle bundle = new Bundle();
        bundle.putString("gate_question", gateQuestion);
        bundle.putString("answer", answer);
        // The outcome is sent as the string "true" or "false" produced by Boolean.toString, not as
        // a boolean.
        bundle.putString("correct_answer", Boolean.toString(correct));
        logEventIfAllowed("parental_gate_submit", bundle);
    }

    @Override
    public void privacySettingsShown() {
        logEventIfAllowed("privacy_settings_shown", new Bundle());
    }

    @Override
    public void sendDebugEvent(String extraInfo) {
        final Bundle bundle = new Bundle();
        // extraInfo is stored unchanged, null included, under a fixed debug_event name.
        bundle.putString("extra_info", extraInfo);
        logEventIfAllowed("debug_event", bundle);
    }

    @Override
    public void sequentialPromoPopupShown(String storyId, String playlistId) {
        final Bundle bundle = new Bundle();
        // Both ids are written as given, even when they are null.
        bundle.putString("story_id", storyId);
        bundle.putString("playlist_id", playlistId);
        // The Firebase logger leaves this callback empty, so this event exists only in Mixpanel.
        logEventIfAllowed("program_premium_popup_shown", bundle);
    }

    @Override
    public void sequentialUnavailableTrackTapped(String storyId, String playlistId) {
        final Bundle bundle = new Bundle();
        bundle.putString("story_id", storyId);
        bundle.putString("playlist_id", playlistId);
        // Like the promo popup event, this one is sent only from this class.
        logEventIfAllowed("program_track_unavailable_toast_shown", bundle);
    }

    @Override
    public void shareApp() {
        final Bundle bundle = new Bundle();
        // All three share methods use the share_tapped event name. shareApp is told apart by the
        // SETTINGS screen name and the absence of an id key, while shareStory and sharePlaylist
        // send "storyOptions" plus their own id key.
        bundle.putString("from_view", Screen.SETTINGS.getName());
        logEventIfAllowed("share_tapped", bundle);
    }

    @Override
    public void sharePlaylist(String playlistId) {
        final Bundle bundle = new Bundle();
        bundle.putString("playlist_id", playlistId);
        bundle.putString("from_view", "storyOptions");
        logEventIfAllowed("share_tapped", bundle);
    }

    @Override
    public void shareReferralButtonTapped() {
        logEventIfAllowed("share_referral_code_tapped", null);
    }

    @Override
    public void shareReferralScreen(String fromView) {
        final Bundle bundle = new Bundle();
        bundle.putString("from_view", fromView);
        logEventIfAllowed("share_referral_code_screen", bundle);
    }

    @Override
    public void shareStory(String storyId) {
        final Bundle bundle = new Bundle();
        bundle.putString("story_id", storyId);
        bundle.putString("from_view", "storyOptions");
        logEventIfAllowed("share_tapped", bundle);
    }

    @Override
    public void startReferralRedeemButtonTapped() {
        logEventIfAllowed("start_redeem_referral_tapped", null);
    }

    @Override
    public void startReferralRedeemScreenShown() {
        logEventIfAllowed("redeem_referral_pass_screen", null);
    }

    @Override
    public void storyOptionsTapped(String storyId) {
        final Bundle bundle = new Bundle();
        bundle.putString("story_id", storyId);
        logEventIfAllowed("story_option_tapped", bundle);
    }

    @Override
    public void subscriptionAlreadyLinkedContactUs() {
        logEventIfAllowed("already_linked_sub_warning_contact_us", new Bundle());
    }

    @Override
    public void subscriptionAlreadyLinkedDismissed() {
        logEventIfAllowed("already_linked_sub_warning_dismissed", new Bundle());
    }

    @Override
    public void subscriptionAlreadyLinkedShown(String message) {
        final Bundle bundle = new Bundle();
        bundle.putString("message", message);
        logEventIfAllowed("already_linked_sub_warning_shown", bundle);

    }

    @Override
    public void swipeHomeScene(String backgroundName) {
        final Bundle bundle = new Bundle();
        bundle.putString("background_name", backgroundName);
        logEventIfAllowed("Home_background_swipe_event", bundle);
    }

    @Override
    public void swipeSubscribeCarousel(String carouselPageTitle, String carouselType) {
        final Bundle bundle = new Bundle();
        bundle.putString("carousel_page_title", carouselPageTitle);
        bundle.putString("carousel_type", carouselType);
        logEventIfAllowed("subscription_swipe_carousel", bundle);
    }

    @Override
    public void tapTooltip(Tooltip tooltip) {
        final Bundle bundle = new Bundle();
        bundle.putString("tooltip_name", tooltip.title);
        logEventIfAllowed("tooltip_tapped", bundle);
    }

    @Override
    public void viewPlayer(String storyId, boolean isPlayerLocked, String fromView, boolean isFree, String selectedFilter) {
        final Bundle bundle = new Bundle();
        bundle.putString("story_id", storyId);
        bundle.putString("from_view", fromView);
        // isPlayerLocked is camelCase while its neighbours are snake_case; keys are sent verbatim,
        // so a rename changes the reported parameter.
        bundle.putBoolean("isPlayerLocked", isPlayerLocked);
        // isFree is stored as a boolean parameter alongside the lock state.
        bundle.putBoolean("is_free", isFree);
        // selectedFilter is written even when it is null, whereas visitSubscriptionFrom leaves a
        // null filter out.
        bundle.putString("selected_filter", selectedFilter);
        logEventIfAllowed("player_shown", bundle);
    }

    @Override
    public void viewPlaylist(String playlistName) {
        final Bundle bundle = new Bundle();
        bundle.putString("playlist_name", playlistName);
        logEventIfAllowed("playlist_selected", bundle);
    }

    @Override
    public void viewScreen(Screen screen) {
        final Bundle bundle = new Bundle();
        bundle.putString("Screen_views", screen.getName());
        // Every screen is reported through one Navigation_event, with the screen name under the
        // Screen_views key.
        logEventIfAllowed("Navigation_event", bundle);
    }

    @Override
    public void visitSubscriptionFrom(String fromView,
                                      String storyId,
                                      String eventName,
                                      String subscriptionSku,
                                      boolean isCarousel,
                                      String selectedFilter,
                                      String inPlaceOf,
                                      String programName) {
        final Bundle bundle = new Bundle();
        // The two Content keys always carry the same fixed values, whatever event name the caller
        // supplies.
        bundle.putString("Content ID", "subscription");
        bundle.putString("Content Type", "view");
        // fromView, subscriptionSku and programName are stored unconditionally, null included; the
        // following three values are added only when non-null.
        bundle.putString("from_view", fromView);
        bundle.putString("subscription_sku", subscriptionSku);
        bundle.putString("program_name", programName);
        // Example: storyId "s1", selectedFilter "calm" and inPlaceOf null produce story_id and
        // selected_filter keys but no in_place_of key.
        if (storyId != null) {
            bundle.putString("story_id", storyId);
        }
        if (selectedFilter != null) {
            bundle.putString("selected_filter", selectedFilter);
        }
        if (inPlaceOf != null) {
            bundle.putString("in_place_of", inPlaceOf);
        }
        // isCarousel true gives view_type "carousel", and false gives "upsell_points".
        bundle.putString("view_type",
                         isCarousel ?
                                 "carousel" :
                                 "upsell_points");
        // The caller chooses the event name, so several subscription entry events share this one
        // parameter layout.
        logEventIfAllowed(eventName, bundle);
    }
}
