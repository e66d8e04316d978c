/*
 * Sends behaviour events through the FacebookEventLogger base class. Each interface method builds
 * a Bundle from the interface's parameter keys and hands it, together with an event name, to
 * logEventIfAllowed. The two consent events are the exception and go through logEvent instead.
 * Events with no parameters pass either null or an empty Bundle. Apart from one constant, the
 * class keeps no state of its own, so the methods can be called in any order.
 */
package com.jalromex.sleepstories.analytics.behaviour;

import android.app.Application;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.jalromex.sleepstories.analytics.FacebookEventLogger;
import com.jalromex.sleepstories.data.account.Tooltip;

public class FacebookBehaviourAnalytics extends FacebookEventLogger implements BehaviourAnalyticsInterface {

    /**
     * This field hides the interface constant of the same name, and both hold the same text.
     * hasSeenVersionOutOfDateDialog resolves to this one.
     */
    private static final String EVENT_UPDATE_DIALOG_SHOWN = "forced_update_dialog_shown";

    /**
     * The Application is passed straight to the base logger, which performs the actual sending.
     */
    public FacebookBehaviourAnalytics(Application application) {
        super(application);
    }

    @Override
    public void backgroundMusicToggle(boolean isOn) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_BACKGROUND_MUSIC_ON, isOn);
        logEventIfAllowed(EVENT_BACKGROUND_MUSIC_TOGGLE, bundle);
    }

    @Override
    public void bedtimeReminderChanged(boolean isEnabled, String reminderTime) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_IS_ENABLED, isEnabled);
        // Disabling a reminder sends only is_enabled=false. For example,
        // bedtimeReminderChanged(false, anyTime) drops the time, while (true, t) sends both
        // is_enabled and bedtime_reminder_time.
        if (isEnabled) {
            bundle.putString(PARAM_BEDTIME_REMINDER_TIME, reminderTime);
        }
        logEventIfAllowed(EVENT_BEDTIME_REMINDER_CHANGED, bundle);
    }


    @Override
    public void bedtimeReminderNotificationTapped() {
        // This passes null rather than an empty Bundle. Several no-parameter events here do the
        // same, while others pass new Bundle(), so logEventIfAllowed receives both forms.
        logEventIfAllowed(EVENT_BEDTIME_REMINDER_NOTIFICATION_TAPPED, null);
    }

    @Override
    public void bedtimeReminderShown() {
        logEventIfAllowed(EVENT_BEDTIME_REMINDER_SHOWN, null);
    }

    @Override
    public void breathingIntroSkipped() {
        Bundle extraBundle = new Bundle();
        // The Bundle is empty; the event name alone carries the meaning.
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_BREATHING_INTRO_SKIPPED, extraBundle);
    }

    @Override
    public void closePlayer(String storyId) {
        Bundle extraBundle = new Bundle();
        extraBundle.putString(PARAM_STORY_ID, storyId);
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_PLAYER_CLOSED, extraBundle);
    }

    @Override
    public void closeStoriesScreen() {
        Bundle extraBundle = new Bundle();
        logEventIfAllowed(BehaviourAnalyticsInterface.STORIES_SCREEN_CLOSED, extraBundle);
    }

    @Override
    public void deleteDownloadedData() {
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_DELETE_DOWNLOAD_STORAGE, null);
    }

    @Override
    public void dismissMiniPlayer(String songId) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SONG_ID, songId);
        logEventIfAllowed(EVENT_MINI_PLAYER_CLOSED, bundle);
    }

    @Override
    public void dismissMissOutDialog(String fromView, String action) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_FROM_VIEW, fromView);
        // Both strings are put as given, even when null.
        bundle.putString(PARAM_ACTION, action);
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_MISS_OUT_DIALOG_EVENT, bundle);
    }

    @Override
    public void dismissSubscription(String fromView, boolean usedCloseButton, String screenType) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_FROM_VIEW, fromView);
        // usedCloseButton is stored as a real boolean, whereas parentalGateSubmit and viewPlayer
        // turn their flags into strings.
        bundle.putBoolean(PARAM_USED_CLOSE_BUTTON, usedCloseButton);
        bundle.putString(PARAM_SUBSCRIPTION_SCREEN_TYPE, screenType);
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_SUBSCRIPTION_CLOSED, bundle);
    }

    @Override
    public void dismissTooltip(Tooltip tooltip) {
        Bundle bundle = new Bundle();
        // Only the tooltip's title is recorded. A null tooltip throws a NullPointerException here,
        // before anything is logged.
        bundle.putString(PARAM_TOOLTIP_NAME, tooltip.title);
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_TOOLTIP_CLOSED, bundle);

    }

    @Override
    public void downloadStory(String songId) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SONG_ID, songId);
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_DOWNLOAD_STORY_TAPPED, bundle);
    }

    @Override
    public void expandMiniPlayer(String songId, Screen navigateToPlayerFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SONG_ID, songId);
        // The recorded from-view is the Screen label. For example, MINI_PLAYER gives
        // "mini_player". A null Screen throws before logging.
        bundle.putString(PARAM_FROM_VIEW, navigateToPlayerFrom.getName());
        logEventIfAllowed(EVENT_MINI_PLAYER_EXPANDED, bundle);

    }

    @Override
    public void faqTapped() {
        logEventIfAllowed(BehaviourAnalyticsInterface.FAQ_TAPPED_EVENT, null);
    }

    @Override
    public void filterSelected(boolean wasPreselected, String filterId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_IS_FILTER_PRESELECTED, wasPreselected);
        bundle.putString(PARAM_SELECTED_FILTER_ID, filterId);
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_FILTER_SELECTED, bundle);

    }

    @Override
    public void firstAppOpen() {
        Bundle extraBundle = new Bundle();
        logEventIfAllowed(FIRST_APP_OPEN, extraBundle);
    }

    @Override
    public void hasSeenDuplicatedSubscriptionDialog() {
        logEventIfAllowed(EVENT_DUPLICATED_SUBSCRIPTION_SHOWN, new Bundle());
    }

    @Override
    public void hasSeenGracePeriodDialog() {
        logEventIfAllowed(EVENT_GRACE_DIALOG_SHOWN, new Bundle());
    }

    @Override
    public void hasSeenSoftDeclineDialog() {
        logEventIfAllowed(EVENT_SOFT_DECLINE_DIALOG_SHOWN, new Bundle());
    }

    @Override
    public void hasSeenVersionOutOfDateDialog() {
        logEventIfAllowed(EVENT_UPDATE_DIALOG_SHOWN, new Bundle());
    }

    @Override
    public void homeTileSelected(String homeTileId) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_HOME_TILE_ID, homeTileId);
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_HOME_TILE_SELECTED, bundle);

    }

    @Override
    public void introVideoSkipped() {
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_INTRO_VIDEO_SKIPPED, null);
    }

    @Override
    public void onboardingDismiss() {
        logEventIfAllowed(EVENT_ONBOARDING_DIALOG_DISMISS, new Bundle());
    }

    @Override
    public void onboardingShowScreen(String viewName) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ONBOARDING_SCREEN, viewName);
        logEventIfAllowed(EVENT_ONBOARDING_DIALOG_SHOW, bundle);
    }


    @Override
    public void optOufOfSaleAnalytics(boolean optedOut) {
        Bundle extraBundle = new Bundle();
        // The flag is turned into one of two fixed strings: true gives "optedOut" and false gives
        // "optedIn".
        if (optedOut) {
            extraBundle.putString(BehaviourAnalyticsInterface.PARAM_OPT_OUT_OF_SALE, BehaviourAnalyticsInterface.VALUE_ANALYTICS_OPTED_OUT);
        } else {
            extraBundle.putString(BehaviourAnalyticsInterface.PARAM_OPT_OUT_OF_SALE, BehaviourAnalyticsInterface.VALUE_ANALYTICS_OPTED_IN);
        }
        // Of the methods in this class that log anything, only the two consent events use logEvent
        // instead of logEventIfAllowed.
        logEvent(BehaviourAnalyticsInterface.EVENT_OPT_OUT_OF_SALE, extraBundle);
    }

    @Override
    public void optedInAnalytics(boolean optedIn, String source) {
        Bundle extraBundle = new Bundle();
        // For example, optedInAnalytics(true, x) sends the event "optedInAnalytics" with the
        // parameter optedInAnalytics="optedIn".
        if (optedIn) {
            extraBundle.putString(BehaviourAnalyticsInterface.PARAM_ANALYTICS_OPTED, BehaviourAnalyticsInterface.VALUE_ANALYTICS_OPTED_IN);
        } else {
            extraBundle.putString(BehaviourAnalyticsInterface.PARAM_ANALYTICS_OPTED, BehaviourAnalyticsInterface.VALUE_ANALYTICS_OPTED_OUT);
        }
        // This goes through logEvent, just like optOufOfSaleAnalytics.
        logEvent(BehaviourAnalyticsInterface.EVENT_OPTED_ANALYTICS, extraBundle);
    }

    @Override
    public void parentalGateDismiss() {
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_PARENTAL_GATE_DISMISS, null);
    }

    @Override
    public void parentalGateSubmit(boolean correct, String question, String answer) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_GATE_QUESTION, question);
        bundle.putString(PARAM_GATE_ANSWER, answer);
        // The correctness flag becomes the string "true" or "false", not a boolean value.
        bundle.putString(PARAM_CORRECT_ANSWER, Boolean.toString(correct));
        logEventIfAllowed(EVENT_PARENTAL_GATE_SUBMIT, bundle);
    }

    @Override
    public void privacySettingsShown() {
        logEventIfAllowed(BehaviourAnalyticsInterface.PRIVACY_SETTINGS_SHOWN, new Bundle());
    }

    @Override
    public void sendDebugEvent(String debugEvent) {
    }

    @Override
    public void sequentialPromoPopupShown(String storyId, String playlistId) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_STORY_ID, storyId);
        bundle.putString(PARAM_PLAYLIST_ID, playlistId);
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_SEQUENTIAL_PAID_TRACK_TAPPED, bundle);
    }

    @Override
    public void sequentialUnavailableTrackTapped(String storyId, String playlistId) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_STORY_ID, storyId);
        bundle.putString(PARAM_PLAYLIST_ID, playlistId);
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_SEQUENTIAL_UNAVAILABLE_TRACK_TAPPED, bundle);
    }

    @Override
    public void shareApp() {
        Bundle bundle = new Bundle();
        // This reuses the share event name. The from-view is the SETTINGS label "settings_menu",
        // which separates app shares from story shares, whose from-view is "storyOptions".
        bundle.putString(PARAM_FROM_VIEW, Screen.SETTINGS.getName());
        logEventIfAllowed(EVENT_SHARE_STORY, bundle);
    }

    @Override
    public void sharePlaylist(String playlistId) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_PLAYLIST_ID, playlistId);
        // The event name and from-view are the same as in shareStory. Only the playlist_id key, in
        // place of story_id, tells a playlist share apart.
        bundle.putString(PARAM_FROM_VIEW, FROM_VIEW_STORY);
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_SHARE_STORY, bundle);
    }

    @Override
    public void shareReferralButtonTapped() {
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_SHARE_REFERRAL_BUTTON_TAPPED, null);
    }

    @Override
    public void shareReferralScreen(String fromView) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_FROM_VIEW, fromView);
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_SHARE_REFERRAL_SCREEN, bundle);
    }

    @Override
    public void shareStory(String storyId) {
        Bundle extraBundle = new Bundle();
        extraBundle.putString(PARAM_STORY_ID, storyId);
        extraBundle.putString(BehaviourAnalyticsInterface.PARAM_FROM_VIEW, BehaviourAnalyticsInterface.FROM_VIEW_STORY);
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_SHARE_STORY, extraBundle);

    }

    @Override
    public void startReferralRedeemButtonTapped() {
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_START_REFERRAL_BUTTON_TAPPED, null);
    }

    @Override
    public void startReferralRedeemScreenShown() {
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_REDEEM_REFERRAL_SCREEN_SHOWN, null);
    }

    @Override
    public void storyOptionsTapped(String storyId) {
        Bundle extraBundle = new Bundle();
        extraBundle.putString(BehaviourAnalyticsInterface.PARAM_STORY_ID, storyId);
        logEventIfAllowed(BehaviourAnalyticsInterface.STORY_OPTIONS_TAPPED, extraBundle);
    }

    @Override
    public void subscriptionAlreadyLinkedContactUs() {
        logEventIfAllowed(LINKED_SUBSCRIPTION_CONTACT_US, new Bundle());
    }

    @Override
    public void subscriptionAlreadyLinkedDismissed() {
        logEventIfAllowed(LINKED_SUBSCRIPTION_DISMISSED, new Bundle());
    }

    @Override
    public void subscriptionAlreadyLinkedShown(String message) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_MESSAGE, message);
        logEventIfAllowed(LINKED_SUBSCRIPTION_SHOWN, bundle);
    }

    @Override
    public void swipeHomeScene(String backgroundName) {
        Bundle extraBundle = new Bundle();
        extraBundle.putString(BehaviourAnalyticsInterface.PARAM_BACKGROUND_NAME, backgroundName);
        logEventIfAllowed(BehaviourAnalyticsInterface.EVENT_HOME_SCENE_SWIPE, extraBundle);
    }

    @Override
    public void swipeSubscribeCarousel(String pageTitle, String carouselType) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CAROUSEL_PAGE_TITLE, pageTitle);
        bundle.putString(CAROUSEL_TYPE, carouselType);
        logEventIfAllowed(EVENT_SWIPE_CAROUSEL, bundle);
    }

    @Override
    public void tapTooltip(Tooltip tooltip) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_TOOLTIP_NAME, tooltip.title);
        logEventIfAllowed(EVENT_TOOLTIP_TAPPED, bundle);
    }

    @Override
    public void viewPlayer(String songName, boolean isPlayerLocked, String fromView, boolean isFree, String selectedFilter) {
        Bundle bundle = new Bundle();
        // songName is stored under the story_id key, and the lock flag is stringified to "true" or
        // "false".
        bundle.putString(PARAM_STORY_ID, songName);
        bundle.putString(PARAM_FROM_VIEW, fromView);
        bundle.putString(PARAM_IS_PLAYER_LOCKED, Boolean.toString(isPlayerLocked));
        bundle.putString(PARAM_SELECTED_FILTER, selectedFilter);
        logEventIfAllowed(EVENT_PLAYER_VIEWED, bundle);

    }

    @Override
    public void viewPlaylist(String playlistName) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_PLAYLIST_NAME, playlistName);
        logEventIfAllowed(EVENT_PLAYLIST_SELECTED, bundle);
    }

    @Override
    public void viewScreen(Screen screen) {
        Bundle bundle = new Bundle();
        // Only the screen's label is recorded. For example, HOME gives Screen_views="Home".
        bundle.putString(PARAM_SCREEN_ID, screen.getName());
        logEventIfAllowed(EVENT_NAVIGATION, bundle);
    }

    @Override
    public void visitSubscriptionFrom(String fromView, String storyId, String contentId, String subscriptionSku, boolean carousel, String selectedFilter, String inPlaceOf, String programName) {
        Bundle extraBundle = new Bundle();
        // These four values are put even when they are null.
        extraBundle.putString(BehaviourAnalyticsInterface.PARAM_CONTENT_ID, contentId);
        extraBundle.putString(BehaviourAnalyticsInterface.PARAM_CONTENT_TYPE, BehaviourAnalyticsInterface.VALUE_TYPE_VIEW);
        extraBundle.putString(BehaviourAnalyticsInterface.PARAM_FROM_VIEW, fromView);
        extraBundle.putString(BehaviourAnalyticsInterface.PARAM_SUBSCRIPTION_SKU, subscriptionSku);
        extraBundle.putString(BehaviourAnalyticsInterface.PARAM_PROGRAM_NAME, programName);
        // Each optional value is added only when it is non-null. A null therefore leaves its key
        // out of the Bundle entirely, rather than storing a null.
        if (storyId != null) {
            extraBundle.putString(BehaviourAnalyticsInterface.PARAM_STORY_ID, storyId);
        }
        if (selectedFilter != null) {
            extraBundle.putString(BehaviourAnalyticsInterface.PARAM_SELECTED_FILTER, selectedFilter);
        }
        if (inPlaceOf != null) {
            extraBundle.putString(BehaviourAnalyticsInterface.PARAM_IN_PLACE_OF, inPlaceOf);
        }
        // The carousel flag picks the view type: true gives "carousel" and false gives
        // "upsell_points".
        extraBundle.putString(BehaviourAnalyticsInterface.PARAM_SUBSCRIBE_VIEW_TYPE, carousel ? BehaviourAnalyticsInterface.VALUE_CAROUSEL : BehaviourAnalyticsInterface.VALUE_UPSELL_POINTS);

        logEventIfAllowed(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, extraBundle);
    }

    @Override
    public void logAppSessionStart() {

    }

    @Override
    public void logAppSessionEnd() {

    }
}
