/*
 * Turns each behaviour callback of BehaviourAnalyticsInterface into a named Firebase event. Each
 * method builds a Bundle of parameters from its arguments and passes the event name and bundle to
 * the inherited logEventIfAllowed, or to logEvent for the two consent-choice events. The class
 * keeps no state of its own, so calls are independent and can come in any order. Session start and
 * end, the two sequential-program callbacks and sendDebugEvent have empty bodies here, so those
 * callbacks send nothing to Firebase.
 */
package com.jalromex.sleepstories.analytics.behaviour;

import android.app.Application;
import android.os.Bundle;

import com.jalromex.sleepstories.analytics.FirebaseEventLogger;
import com.jalromex.sleepstories.data.account.Tooltip;

/**
 * Logs behaviour events to firebase analytics.
 */
public class FirebaseBehaviourAnalytics extends FirebaseEventLogger implements BehaviourAnalyticsInterface {

    /**
     * Event name for the out-of-date version dialog, held as a constant while every other name
     * here is an inline literal. MixpanelBehaviourAnalytics writes the same string as a literal,
     * so a rename must be made in both files to keep the two services' event names aligned.
     */
    private static final String EVENT_UPDATE_DIALOG_SHOWN = "forced_update_dialog_shown";

    /**
     * Hands the application to FirebaseEventLogger; this class adds no fields, so everything the
     * logging calls rely on comes from the superclass.
     */
    public FirebaseBehaviourAnalytics(Application application) {
        super(application);
    }

    @Override
    public void backgroundMusicToggle(boolean musicOn) {
        final Bundle bundle = new Bundle();
        // Stored as a boolean parameter, so it reaches the event as true or false rather than as
        // text, unlike correct_answer in parentalGateSubmit.
        bundle.putBoolean("music_on", musicOn);
        logEventIfAllowed("background_music_toggle", bundle);
    }

    @Override
    public void bedtimeReminderChanged(boolean isEnabled, String reminderTime) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("is_enabled", isEnabled);
        // The time is attached only when reminders are on. For example, isEnabled false with
        // reminderTime "21:00" yields a bundle holding just is_enabled=false, and the time is
        // dropped.
        if (isEnabled) {
            bundle.putString("bedtime_reminder_time", reminderTime);
        }
        logEventIfAllowed("bedtime_reminders_changed", bundle);
    }

    @Override
    public void bedtimeReminderNotificationTapped() {
        // Parameterless events pass null here, while others such as firstAppOpen pass an empty
        // Bundle; both forms go to the same logEventIfAllowed call.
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
        // Event names are not all lower case. Each literal is sent exactly as written, so changing
        // its case would produce a different event name in reports.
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
        // Only the tooltip's title is logged. tooltip must be non-null, or reading title throws a
        // NullPointerException.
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
        // from_view is taken from Screen.getName(), so screen must be non-null; viewScreen reports
        // screens the same way.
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
        logEventIfAllowed(EVENT_UPDATE_DIALOG_SHOWN, new Bundle());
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

    /**
     * Nothing is sent for session boundaries here, whereas the Mixpanel logger times the session
     * between these two calls.
     */
    @Override
    public void logAppSessionEnd() {
        // Ignored
    }

    @Override
    public void logAppSessionStart() {
        // Ignored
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
            // The flag is recorded as text. optedOut true becomes "optedOut", and false becomes
            // "optedIn".
            bundle.putString("opt_out_of_sale_analytics", "optedOut");
        } else {
            bundle.putString("opt_out_of_sale_analytics", "optedIn");
        }
        // Like optedInAnalytics, this calls logEvent instead of logEventIfAllowed; these are the
        // only two methods in this class that do so.
        logEvent("opt_out_of_sale_analytics", bundle);
    }

    @Override
    public void optedInAnalytics(boolean optedIn, String source) {
        final Bundle bundle = new Bundle();
        if (optedIn) {
            // The event name and its single parameter key share the string optedInAnalytics. The
            // value is "optedIn" when optedIn is true and "optedOut" otherwise.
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
        Bundle bundle = new Bundle();
        bundle.putString("gate_question", gateQuestion);
        bundle.putString("answer", answer);
        // correct is stored as the string "true" or "false" through Boolean.toString, not as a
        // boolean parameter.
        bundle.putString("correct_answer", Boolean.toString(correct));
        logEventIfAllowed("parental_gate_submit", bundle);
    }

    @Override
    public void privacySettingsShown() {
        logEventIfAllowed("privacy_settings_shown", new Bundle());
    }

    @Override
    public void sequentialPromoPopupShown(String storyId, String playlistId) {
        // Not tracked in Firebase
    }

    @Override
    public void sequentialUnavailableTrackTapped(String storyId, String playlistId) {
        // Not tracked in Firebase
    }

    @Override
    public void shareApp() {
        final Bundle bundle = new Bundle();
        // shareApp, shareStory and sharePlaylist all log the same share_tapped event and differ
        // only in their parameters. shareApp sends the SETTINGS screen name with no id. The other
        // two send "storyOptions" with story_id or playlist_id.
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
        // Keys mix styles: isPlayerLocked is camelCase while the rest are snake_case. Keys are
        // sent verbatim, so renaming one changes the reported parameter.
        bundle.putBoolean("isPlayerLocked", isPlayerLocked);
        // selectedFilter is written even when it is null, unlike visitSubscriptionFrom, which
        // leaves out a null filter.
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
        // Every screen view is reported under the single Navigation_event name, and the screen is
        // identified only by the capitalised Screen_views key.
        bundle.putString("Screen_views", screen.getName());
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
        // Content ID and Content Type hold the same fixed values on every call, whatever eventName
        // the caller passes.
        bundle.putString("Content ID", "subscription");
        bundle.putString("Content Type", "view");
        // fromView, subscriptionSku and programName are stored as given, null included, while the
        // next three values are added only when they are non-null.
        bundle.putString("from_view", fromView);
        bundle.putString("subscription_sku", subscriptionSku);
        bundle.putString("program_name",  programName);
        // Example: storyId "s1" with selectedFilter and inPlaceOf both null gives a bundle that
        // has story_id but no selected_filter or in_place_of key.
        if (storyId != null) {
            bundle.putString("story_id", storyId);
        }
        if (selectedFilter != null) {
            bundle.putString("selected_filter", selectedFilter);
        }
        if (inPlaceOf != null) {
            bundle.putString("in_place_of", inPlaceOf);
        }
        // isCarousel true yields view_type "carousel", and false yields "upsell_points"; no other
        // value can occur.
        bundle.putString("view_type",
                        isCarousel ?
                                "carousel" :
                                "upsell_points");
        // The event name comes from the caller rather than from a literal, so this one method can
        // report several subscription-screen events that share one parameter layout.
        logEventIfAllowed(eventName, bundle);
    }

    @Override
    public void sendDebugEvent(String extraInfo) {
        // Not tracked in Firebase
    }
}
