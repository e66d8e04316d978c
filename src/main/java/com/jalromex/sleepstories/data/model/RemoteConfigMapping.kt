/*
 * Maps each app constant to the string key its remote configuration value is read under. The enum
 * holds only the key, with no value type or default, so each constant is just a name for a lookup
 * string.
 */
package com.jalromex.sleepstories.data.model

/**
 * A constant's name and its key can differ: SEQUENTIAL_FREE_STORIES_COUNT reads
 * "free_tracks_mindfulness". Renaming a constant leaves lookups unchanged, but editing a key
 * string changes which remote value is read. Every key here is distinct.
 */
enum class RemoteConfigMapping(val key: String) {
    UPSELL_GROUP_1("ab_group_1"),
    UPSELL_GROUP_2("ab_group_2"),
    UPSELL_GROUP_3("ab_group_3"),
    PARENTAL_GATE("subsShowParentalGate"),
    TRIAL_EXPIRED_UPSELL_BUTTON("TrialExpiredUpsellButton"),
    TRIAL_EXPIRED_UPSELL_TEXT("TrialExpiredUpsellParagraph"),
    IS_LOCKED_PLAYSCREEN_ENABLED("isLockedPlayScreenEnabled"),
    SUBSCRIPTION_OVERRIDE_ID("testOverrideSubscriptionId"),
    IS_DEV_MODE_ALLOWED("isTestModeAllowed"),
    IS_EXTRA_LOGGING_ENABLED("enable_extra_logging"),
    IS_FACEBOOK_SUBSCRIBE_EVENT_ENABLED("should_send_subscribe_event"),
    IS_FIREBASE_SUBSCRIBE_EVENT_ENABLED("should_send_firebase_subscribe_event"),
    SHARE_REFERRAL_SCREEN_TEXT("share_referral_screen_text"),
    SHARE_REFERRAL_INVITE_TEXT("share_referral_invite_text"),
    SHARE_REFERRAL_SUBJECT("share_referral_invite_subject_line"),
    REDEEM_REFERRAL_SCREEN_TEXT("redeem_free_trial_description"),
    /**
     * Each of the seven subscribe-screen variants below has its own data key, so each variant can
     * be configured separately.
     */
    SUBSCRIBE_SCREEN_STANDARD("subscription_data"),
    SUBSCRIBE_SCREEN_REFERRAL("subscription_referral_data"),
    SUBSCRIBE_SCREEN_CHURNING("subscription_churning_data"),
    SUBSCRIBE_SCREEN_WINBACK("subscription_winback_data"),
    SUBSCRIBE_SCREEN_ONBOARDING("subscription_onboarding_data"),
    SUBSCRIBE_SCREEN_DAILY("subscription_daily_data"),
    SUBSCRIBE_SCREEN_LAPSED("subscription_lapsed_data"),
    IS_DATA_FROM_REMOTE("is_data_from_remote"),
    IS_CHROMECAST_ENABLED("enable_chromecast_support"),
    REMINDER_TEXTS("reminders_texts"),
    STORY_CONFIG_ID("story_config_id"),
    FILTER_CONFIG_ID("filter_config_id"),
    HOME_TILE_CONFIG_ID("home_tile_config_id"),
    SUB_BUTTON_TEXT("sub_button_text"),
    SUB_BUTTON_TRIAL_USED_TEXT("no_trial_sub_button_text"),
    SEQUENTIAL_FREE_STORIES_COUNT("free_tracks_mindfulness"),
    SUB_BUTTON_COLOUR("sub_button_colour"),
    SUB_BUTTON_TEXT_COLOUR("sub_button_text_colour"),
}
