/*
 * Defines the shared vocabulary for user-behaviour analytics. It holds a Screen enum that maps
 * each screen to a fixed label, string constants for event names, parameter keys and a few fixed
 * parameter values, and one method per tracked user action. FacebookBehaviourAnalytics implements
 * each method by putting some of these keys into a Bundle and sending it under one of these event
 * names. The constant strings are what actually get recorded, so their exact text, including case
 * and spaces, is what matters rather than the Java names.
 */
package com.jalromex.sleepstories.analytics.behaviour;

import com.jalromex.sleepstories.data.account.Tooltip;

import java.io.Serializable;

public interface BehaviourAnalyticsInterface {
    /**
     * Each constant carries its own label, and getName returns it. The recorded value is that
     * label, not the enum name. For example, viewScreen(SLEEP) sends "Sleep_menu". Renaming a
     * constant leaves the recorded label unchanged, but editing the string changes it.
     */
    enum Screen implements Serializable {
        HOME("Home"), RELAX("Relax_menu"), SLEEP("Sleep_menu"), PLAYLISTS("playlists"),
        MINI_PLAYER("mini_player"), UNKNOWN(""), SETTINGS("settings_menu"), FAQ("faq"),
        PRIVACY_SETTINGS("privacy_settings");

        /**
         * Only the constructor assigns this field, once per constant.
         */
        private String name;

        Screen(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * These values are passed to the logger exactly as written. Their casing and separators vary
     * from one to the next; for example, EVENT_SESSION_DURATION contains a space.
     */
    String EVENT_HOME_SCENE_SWIPE = "Home_background_swipe_event";

    String EVENT_HOME_TILE_SELECTED = "selected_home_tile";
    String EVENT_SHARE_STORY = "share_tapped";
    String EVENT_START_REFERRAL_BUTTON_TAPPED = "start_redeem_referral_tapped";
    String EVENT_REDEEM_REFERRAL_SCREEN_SHOWN = "redeem_referral_pass_screen";
    String EVENT_SHARE_REFERRAL_BUTTON_TAPPED = "share_referral_code_tapped";
    String EVENT_SHARE_REFERRAL_SCREEN = "share_referral_code_screen";
    String EVENT_DELETE_DOWNLOAD_STORAGE = "Delete_downloaded_stories_event";
    String EVENT_BACKGROUND_MUSIC_TOGGLE = "background_music_toggle";
    String EVENT_DOWNLOAD_STORY_TAPPED = "Download_story_tap";
    String EVENT_INTRO_VIDEO_SKIPPED = "intro_video_skipped";
    String EVENT_BREATHING_INTRO_SKIPPED = "breathing_into_skipped";
    String EVENT_BEDTIME_REMINDER_CHANGED = "bedtime_reminders_changed";

    /**
     * Unlike its neighbours, this one has no EVENT_ prefix. It is the name faqTapped sends.
     */
    String FAQ_TAPPED_EVENT = "faq_tapped";
    String EVENT_NAVIGATION = "Navigation_event";
    String EVENT_TOOLTIP_TAPPED = "tooltip_tapped";
    String EVENT_TOOLTIP_CLOSED = "tooltip_closed";
    String EVENT_FILTER_SELECTED = "selected_filter";
    String EVENT_UPDATE_DIALOG_SHOWN = "forced_update_dialog_shown";
    /**
     * These two share their strings with PARAM_OPT_OUT_OF_SALE and PARAM_ANALYTICS_OPTED, so each
     * consent event carries a parameter with the same name as the event itself.
     */
    String EVENT_OPT_OUT_OF_SALE = "opt_out_of_sale_analytics";
    String EVENT_OPTED_ANALYTICS = "optedInAnalytics";
    String EVENT_SUBSCRIPTION_CLOSED = "subscribe_screen_closed";
    String EVENT_PLAYER_CLOSED = "player_minimised";
    String EVENT_PLAYER_VIEWED = "player_shown";
    String EVENT_MINI_PLAYER_EXPANDED = "mini_player_expanded";
    String EVENT_MINI_PLAYER_CLOSED = "mini_player_closed";
    String EVENT_SWIPE_CAROUSEL = "subscription_swipe_carousel";
    String EVENT_PLAYLIST_SELECTED = "playlist_selected";
    String EVENT_SESSION_DURATION = "Session Duration";
    String EVENT_DEBUG_EVENT = "debug_event";
    String EVENT_MISS_OUT_DIALOG_EVENT = "miss_out_dialog";


    String EVENT_GRACE_DIALOG_SHOWN = "in_grace_dialog_shown";
    String EVENT_SOFT_DECLINE_DIALOG_SHOWN = "in_soft_decline_dialog_shown";
    String EVENT_DUPLICATED_SUBSCRIPTION_SHOWN = "duplicate_sub_warning_shown";
    String EVENT_BEDTIME_REMINDER_SHOWN = "bedtime_reminder_shown";
    String EVENT_BEDTIME_REMINDER_NOTIFICATION_TAPPED = "bedtime_reminder_notif_tapped";
    String EVENT_ONBOARDING_DIALOG_SHOW = "onboarding_dialog_shown";
    String EVENT_ONBOARDING_DIALOG_DISMISS = "onboarding_dialog_closed";

    // sequential-related events
    String EVENT_SEQUENTIAL_PAID_TRACK_TAPPED = "program_premium_popup_shown";
    /**
     * The paid-track constant's text names a popup being shown, and sequentialPromoPopupShown is
     * the method that sends it.
     */
    String EVENT_SEQUENTIAL_UNAVAILABLE_TRACK_TAPPED = "program_track_unavailable_toast_shown";
    // subscription already linked
    String LINKED_SUBSCRIPTION_SHOWN = "already_linked_sub_warning_shown";
    String LINKED_SUBSCRIPTION_CONTACT_US = "already_linked_sub_warning_contact_us";
    String LINKED_SUBSCRIPTION_DISMISSED = "already_linked_sub_warning_dismissed";

    // first session
    String FIRST_APP_OPEN = "first_app_open";

    // privacy settings
    String PRIVACY_SETTINGS_SHOWN = "privacy_settings_shown";

    // parental gate
    String EVENT_PARENTAL_GATE_DISMISS = "parental_gate_dismiss";
    String EVENT_PARENTAL_GATE_SUBMIT = "parental_gate_submit";

    // tooltips
    String PARAM_TOOLTIP_NAME = "tooltip_name";

    String PARAM_SUBSCRIPTION_SCREEN_TYPE = "subscribe_screen_type";

    String PARAM_SUBSCRIBE_VIEW_TYPE = "view_type";

    /**
     * VALUE_UPSELL_POINTS and VALUE_CAROUSEL are the two alternatives for
     * PARAM_SUBSCRIBE_VIEW_TYPE. The carousel flag of visitSubscriptionFrom chooses between them.
     */
    String VALUE_UPSELL_POINTS = "upsell_points";
    String PARAM_CAROUSEL_PAGE_TITLE = "carousel_page_title";
    String PARAM_GATE_QUESTION = "gate_question";

    String VALUE_CAROUSEL = "carousel";
    String PARAM_GATE_ANSWER = "answer";
    String PARAM_CORRECT_ANSWER = "correct_answer";

    String PARAM_ANALYTICS_OPTED = "optedInAnalytics";
    String PARAM_OPT_OUT_OF_SALE = "opt_out_of_sale_analytics";
    String CAROUSEL_TYPE = "carousel_type";

    /**
     * These are the only two values put under PARAM_ANALYTICS_OPTED and PARAM_OPT_OUT_OF_SALE. For
     * opt-out-of-sale, true maps to VALUE_ANALYTICS_OPTED_OUT.
     */
    String VALUE_ANALYTICS_OPTED_IN = "optedIn";
    String VALUE_ANALYTICS_OPTED_OUT = "optedOut";


    String PARAM_PLAYLIST_NAME = "playlist_name";
    String PARAM_PLAYLIST_ID = "playlist_id";
    String PARAM_IS_PLAYER_LOCKED = "isPlayerLocked";
    String PARAM_FROM_VIEW = "from_view";
    String PARAM_BACKGROUND_NAME = "background_name";

    String VALUE_TYPE_VIEW = "view";
    String PARAM_BACKGROUND_MUSIC_ON = "music_on";
    String PARAM_IS_SONG_FREE_ID = "is_free";
    String PARAM_IS_LOCKED = "is_locked";
    String PARAM_IN_PLACE_OF = "in_place_of";

    String PARAM_CONTENT_TYPE = "Content Type";
    String PARAM_CONTENT_ID = "Content ID";
    String PARAM_SELECTED_FILTER_ID = "filter_id";
    /**
     * PARAM_SELECTED_FILTER has the same text as EVENT_FILTER_SELECTED. viewPlayer and
     * visitSubscriptionFrom use it, whereas filterSelected sends its filter under
     * PARAM_SELECTED_FILTER_ID.
     */
    String PARAM_SELECTED_FILTER = "selected_filter";
    String PARAM_IS_FILTER_PRESELECTED = "was_preselected";


    String VALUE_SUBSCRIPTION_ID = "subscription";
    String PARAM_SUBSCRIPTION_SKU = "subscription_sku";

    String PARAM_STORY_ID = "story_id";

    String PARAM_BEDTIME_REMINDER_TIME = "bedtime_reminder_time";
    String PARAM_IS_ENABLED = "is_enabled";

    /**
     * In navigation events, this key holds a Screen label.
     */
    String PARAM_SCREEN_ID = "Screen_views";
    /**
     * The key text is "song_name", but downloadStory, dismissMiniPlayer and expandMiniPlayer put
     * their songId argument under it.
     */
    String PARAM_SONG_ID = "song_name";
    String PARAM_MESSAGE = "message";
    String PARAM_ACTION = "action";

    String PARAM_EXTRA_INFO = "extra_info";
    String PARAM_PROGRAM_NAME = "program_name";

    String PARAM_ONBOARDING_SCREEN = "view_name";
    String PARAM_USED_CLOSE_BUTTON = "used_close_button";
    String PARAM_HOME_TILE_ID = "home_tile_id";

    /**
     * FROM_VIEW_STORY is the fixed from-view for shareStory and sharePlaylist.
     * FROM_VIEW_SETTINGS_MENU has the same text as Screen.SETTINGS's label, which is what shareApp
     * sends.
     */
    String FROM_VIEW_STORY = "storyOptions";
    String FROM_VIEW_SETTINGS_MENU = "settings_menu";

    String STORY_OPTIONS_TAPPED = "story_option_tapped";
    String STORIES_SCREEN_CLOSED = "stories_screen_closed";

    void faqTapped();

    /**
     * Passing true records the user as opted out of sale.
     */
    void optOufOfSaleAnalytics(boolean optedOut);

    void optedInAnalytics(boolean optedIn, String optType);

    void firstAppOpen();

    void privacySettingsShown();

    void dismissMissOutDialog(String fromView, String action);

    void parentalGateDismiss();

    void closePlayer(String storyId);

    /**
     * The tooltip must be non-null, because implementations read its title.
     */
    void dismissTooltip(Tooltip tooltip);

    void hasSeenGracePeriodDialog();

    void hasSeenSoftDeclineDialog();

    void parentalGateSubmit(boolean correct, String question, String answer);

    void hasSeenDuplicatedSubscriptionDialog();

    void tapTooltip(Tooltip tooltip);

    void introVideoSkipped();

    /**
     * The implementation treats the second argument as a reminder time and sends it only when
     * isEnabled is true.
     */
    void bedtimeReminderChanged(boolean isEnabled, String date);

    void filterSelected(boolean wasPreselected, String filterId);

    void shareStory(String storyId);

    void shareReferralScreen(String fromView);

    void startReferralRedeemButtonTapped();

    void startReferralRedeemScreenShown();

    void shareReferralButtonTapped();

    void dismissSubscription(String fromView, boolean usedCloseButton, String screenType);

    void deleteDownloadedData();

    void swipeHomeScene(String backgroundName);

    void subscriptionAlreadyLinkedContactUs();

    void subscriptionAlreadyLinkedDismissed();

    void backgroundMusicToggle(boolean isOn);

    void downloadStory(String songId);

    void homeTileSelected(String homeTileId);

    void storyOptionsTapped(String storyId);

    void closeStoriesScreen();

    void onboardingShowScreen(String viewName);

    void onboardingDismiss();

    void bedtimeReminderNotificationTapped();

    void shareApp();

    void viewPlaylist(String playlistName);

    void sequentialPromoPopupShown(String storyId, String playlistId);

    void sequentialUnavailableTrackTapped(String storyId, String playlistId);

    void subscriptionAlreadyLinkedShown(String message);

    void breathingIntroSkipped();

    /**
     * navigateToPlayerFrom must be non-null, because its label is read with getName.
     */
    void expandMiniPlayer(String songId, BehaviourAnalyticsInterface.Screen navigateToPlayerFrom);

    void hasSeenVersionOutOfDateDialog();

    void bedtimeReminderShown();

    void swipeSubscribeCarousel(String pageTitle, String carouselType);

    /**
     * screen must be non-null, because its label is read with getName.
     */
    void viewScreen(Screen screen);

    /**
     * storyId, selectedFilter and inPlaceOf may be null, in which case they are left out. The
     * carousel flag selects the recorded view type.
     */
    void visitSubscriptionFrom(String fromView, String storyId, String contentId, String subscriptionSku, boolean carousel, String selectedFilter, String inPlaceOf, String programName);

    void logAppSessionStart();

    void logAppSessionEnd();

    void dismissMiniPlayer(String songId);

    void sendDebugEvent(String debugEvent);

    void sharePlaylist(String playlistId);

    void viewPlayer(String songName, boolean isPlayerLocked, String fromView, boolean isFree, String selectedFilter);
}
