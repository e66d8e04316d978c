/*
 * Builds a map of default remote-config values for one platform, chosen once in the constructor
 * and read back through getConfig. The constructor switches on the platform enum and runs one of
 * two builder methods. Each builder replaces the shared configValues field with a fresh HashMap
 * and then fills it through set. set turns each RemoteConfigMapping constant into its string key,
 * so both builders use one key space, and every value stored is a String: flags as "true"/"false",
 * colours as hex text, and screen layouts and reminder lists as raw JSON text. The two platforms
 * differ only in some values and in which keys are present.
 */
package com.jalromex.sleepstories.data.model;

import static com.jalromex.sleepstories.data.model.RemoteConfigMapping.*;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a single platform's default configuration. The content is fixed when the object is
 * constructed and is never rebuilt afterwards. Values are kept as unparsed strings, so any caller
 * that needs a boolean, a colour or a JSON structure has to parse the text itself.
 */
public class RemoteConfigDefaults {

    /**
     * Starts as null and is assigned only by one of the two builder methods. It stays null when
     * the constructor's switch falls to its default branch. The declared value type is Object, but
     * every value put here by this class is a String.
     */
    private Map<String, Object> configValues;

    /**
     * Chooses the default set by platform. The builders assign configValues directly, so the map
     * each one returns is ignored here. A null platformType makes the enum switch throw
     * NullPointerException, as Java does for any switch on a null enum reference.
     */
    public RemoteConfigDefaults(PlatformTypeEnum platformType) {
        // Only GOOGLE and AMAZON have cases. Any other constant falls through to default, which
        // leaves configValues null.
        switch (platformType) {
            // GOOGLE produces 23 set calls. This set has no SUBSCRIBE_SCREEN_ONBOARDING entry and
            // turns the IS_CHROMECAST_ENABLED flag on.
            case GOOGLE:
                createWithGoogleDefaults();
                break;
            // AMAZON produces 24 set calls. It is the only branch that sets
            // SUBSCRIBE_SCREEN_ONBOARDING.
            case AMAZON:
                createWithAmazonDefaults();
                break;
            // No map is built on this branch, so a later getConfig() returns null rather than an
            // empty map. Callers on such a platform must handle that null.
            default:
                break;
        }
    }

    /**
     * Fills configValues with the AMAZON defaults and returns the same map. Differences from the
     * GOOGLE set: UPSELL_GROUP_1 is "amazon" rather than "default", IS_CHROMECAST_ENABLED is
     * "false", and an onboarding screen JSON is added. Also, the standard, onboarding, churning
     * and winback screens all carry a carousel_data array of five slides and use the Android SKU
     * yearly_sub_7. Placeholder tokens inside the texts, such as %@, <fullprice/> and
     * <storename/>, are stored unexpanded; nothing in this class substitutes them.
     */
    private Map<String, Object> createWithAmazonDefaults() {
        // The map must be created before the first set call, because set writes straight into this
        // field. Creating a new map here also means a second call would discard earlier entries
        // instead of merging with them.
        configValues = new HashMap<>();
        set(SUB_BUTTON_TEXT, "TRY 7 DAYS FOR FREE");
        set(SUB_BUTTON_TRIAL_USED_TEXT, "UNLOCK NOW");
        set(REDEEM_REFERRAL_SCREEN_TEXT, "Claim your exclusive 1 month FREE Trial from %@. <br/> To unlock all content, follow the steps below:");
        set(SHARE_REFERRAL_INVITE_TEXT, "Hi! I've been using the Moshi sleep app to help my kids get to sleep. I think you'll love it! Here's a FREE 1 Month Trial that unlocks all its content. Give it a go:");
        set(SHARE_REFERRAL_SUBJECT, "Improve Your Kids' Sleep - FREE 30 Day Pass");
        set(SHARE_REFERRAL_SCREEN_TEXT, "Give your friends the gift of sleep with unlimited FREE access to Moshi's Stories, Meditations, Sounds and Music for 1 month.");
        set(IS_FACEBOOK_SUBSCRIBE_EVENT_ENABLED, "false");
        set(SUBSCRIPTION_OVERRIDE_ID, "weekly_sub_test");
        set(IS_DEV_MODE_ALLOWED, "false");
        set(IS_EXTRA_LOGGING_ENABLED, "false");
        set(UPSELL_GROUP_1, "amazon");
        set(PARENTAL_GATE, "false");
        set(TRIAL_EXPIRED_UPSELL_BUTTON, "Start 7 Day Trial");
        set(TRIAL_EXPIRED_UPSELL_TEXT, "Enjoying Moshi?<br/>Sign up and enjoy:<br/><br/>19+ hours of sleepy content. Over 60 different Stories, Music, Relaxations and Sounds.<br/>Ability to share subscriptions across 3 devices");

        set(SUBSCRIBE_SCREEN_STANDARD, "{\"type\":\"subscription\",\"button_title\":\"TRY FREE & Subscribe\",\"is_active\":true,\"upsell_points\":[\"Enjoy over <b>45 hours</b> of sleepy content\",\"Choose from over <b>145 Stories</b>, Meditations, Sounds and Music tracks\",\"<b>New content</b> added every week\",\"Access our full library on up to <b>3 devices</b>\"],\"price_above_button_text\":\"<b>First 7 Days Free</b><br/>Then <fullprice/>/year\",\"price_below_button_text\":\"\",\"legal\":\"Subscription auto-renews unless turned off at least 24h before renewal. Account will be charged for renewal within 24-hours prior to the end of the current period or trial at the cost of <fullprice/> /year. Payment is charged to your <storename/> account. You can manage your subscription and auto-renewal may be turned off in your account settings. Unused portion of free trial is forfeited after purchase. If you have previously had a free trial, payment will be taken immediately. Deleting the app will not cancel your subscription.\",\"subscription_sku_android\":\"yearly_sub_7\",\"subscription_sku_ios\":\"com.jalromex.sleepstories.subs.yearly\",\"show_miss_out_dialog\":false,\"carousel_data\":[{\"logo_url\":\"https://cdn.content-host.example/carousel/1_unlock_moshi_twilight.png\",\"title\":\"UNLOCK MOSHI\",\"paragraph\":\"Take a FREE TRIAL now to unlock our <b>entire library</b> of exclusive, beautifully crafted content\"},{\"logo_url\":\"https://cdn.content-host.example/carousel/2_massive_moshi_library.png\",\"title\":\"MASSIVE MOSHI LIBRARY\",\"paragraph\":\"New relaxing content added weekly. 100s of completely <b>original stories</b>, sounds, soothing instrumentals and calming meditations, only available on Moshi \"},{\"logo_url\":\"https://cdn.content-host.example/carousel/3_peaceful_playlists.png\",\"title\":\"PEACEFUL PLAYLISTS\",\"paragraph\":\"Discover more Moshiness with our carefully <b>curated playlists</b>, or create your own\"},{\"logo_url\":\"https://cdn.content-host.example/carousel/4_and_there_s_more.png\",\"title\":\"AND THERE’S MORE...\",\"paragraph\":\"Create an account to access Moshi across <b>3 devices</b> and receive the latest app and blog news\"},{\"logo_url\":\"https://cdn.content-host.example/carousel/5_cancel_anytime.png\",\"title\":\"CANCEL  ANYTIME\",\"paragraph\":\"Sweet dreams are made of Moshiness but you can cancel anytime\"}]}");
        set(SUBSCRIBE_SCREEN_ONBOARDING, "{\"type\":\"subscription_onboarding\",\"button_title\":\"TRY FREE & Subscribe\",\"is_active\":true,\"upsell_points\":[\"Enjoy over <b>45 hours</b> of sleepy content\",\"Choose from over <b>145 Stories</b>, Meditations, Sounds and Music tracks\",\"<b>New content</b> added every week\",\"Access our full library on up to <b>3 devices</b>\"],\"price_above_button_text\":\"<b>First 7 Days Free</b><br/>Then <fullprice/>/year\",\"price_below_button_text\":\"\",\"legal\":\"Subscription auto-renews unless turned off at least 24h before renewal. Account will be charged for renewal within 24-hours prior to the end of the current period or trial at the cost of <fullprice/> /year. Payment is charged to your <storename/> account. You can manage your subscription and auto-renewal may be turned off in your account settings. Unused portion of free trial is forfeited after purchase. If you have previously had a free trial, payment will be taken immediately. Deleting the app will not cancel your subscription.\",\"subscription_sku_android\":\"yearly_sub_7\",\"subscription_sku_ios\":\"com.jalromex.sleepstories.subs.yearly\",\"show_miss_out_dialog\":false,\"carousel_data\":[{\"logo_url\":\"https://cdn.content-host.example/carousel/1_unlock_moshi_twilight.png\",\"title\":\"UNLOCK MOSHI\",\"paragraph\":\"Take a FREE TRIAL now to unlock our <b>entire library</b> of exclusive, beautifully crafted content\"},{\"logo_url\":\"https://cdn.content-host.example/carousel/2_massive_moshi_library.png\",\"title\":\"MASSIVE MOSHI LIBRARY\",\"paragraph\":\"New relaxing content added weekly. 100s of completely <b>original stories</b>, sounds, soothing instrumentals and calming meditations, only available on Moshi \"},{\"logo_url\":\"https://cdn.content-host.example/carousel/3_peaceful_playlists.png\",\"title\":\"PEACEFUL PLAYLISTS\",\"paragraph\":\"Discover more Moshiness with our carefully <b>curated playlists</b>, or create your own\"},{\"logo_url\":\"https://cdn.content-host.example/carousel/4_and_there_s_more.png\",\"title\":\"AND THERE’S MORE...\",\"paragraph\":\"Create an account to access Moshi across <b>3 devices</b> and receive the latest app and blog news\"},{\"logo_url\":\"https://cdn.content-host.example/carousel/5_cancel_anytime.png\",\"title\":\"CANCEL  ANYTIME\",\"paragraph\":\"Sweet dreams are made of Moshiness but you can cancel anytime\"}]}");
        set(SUBSCRIBE_SCREEN_REFERRAL, "{ \"type\": \"subscription_referral\", \"button_title\": \"FREE 1 MONTH TRIAL\", \"is_active\": true, \"upsell_points\": [ \"Unlock your exclusive offer and claim unlimited FREE access for <b>1 month</b>\", \"Choose from over <b>120 Stories</b>, Meditations, Sounds and Music tracks\", \"<b>New content </b> added every week\", \"Access our full library on up to <b>3 devices</b>\" ], \"price_above_button_text\": \"Renews into yearly sub at <fullprice/>. Cancel anytime.\", \"price_below_button_text\": \"\", \"legal\": \"Subscription auto-renews unless turned off at least 24h before renewal. Account will be charged for renewal within 24-hours prior to the end of the current period or trial at the cost of <fullprice/> /year. Payment is charged to your <storename/> account. You can manage your subscription and auto-renewal may be turned off in your account settings. Unused portion of free trial is forfeited after purchase. If you have previously had a free trial, payment will be taken immediately. Deleting the app will not cancel your subscription.\", \"subscription_sku_android\": \"yearly_sub_12\", \"subscription_sku_ios\": \"com.jalromex.sleepstories.subs.yearly.13\", \"show_miss_out_dialog\": true }");
        set(SUBSCRIBE_SCREEN_CHURNING, "{\"type\":\"subscription\",\"button_title\":\"CONTINUE\",\"is_active\":true,\"upsell_points\":[\"Enjoy over <b>45 hours</b> of sleepy content\",\"Choose from over <b>145 Stories</b>, Meditations, Sounds and Music tracks\",\"<b>New content</b> added every week\",\"Access our full library on up to <b>3 devices</b>\"],\"price_above_button_text\":\"<b>First 7 Days Free</b><br/>Then <fullprice/>/year\",\"price_below_button_text\":\"\",\"legal\":\"Subscription auto-renews unless turned off at least 24h before renewal. Account will be charged for renewal within 24-hours prior to the end of the current period or trial at the cost of <fullprice/> /year. Payment is charged to your <storename/> account. You can manage your subscription and auto-renewal may be turned off in your account settings. Unused portion of free trial is forfeited after purchase. If you have previously had a free trial, payment will be taken immediately. Deleting the app will not cancel your subscription.\",\"subscription_sku_android\":\"yearly_sub_7\",\"subscription_sku_ios\":\"com.jalromex.sleepstories.subs.yearly\",\"show_miss_out_dialog\":false,\"carousel_data\":[{\"logo_url\":\"https://cdn.content-host.example/carousel/1_unlock_moshi_twilight.png\",\"title\":\"UNLOCK MOSHI\",\"paragraph\":\"Take a FREE TRIAL now to unlock our <b>entire library</b> of exclusive, beautifully crafted content\"},{\"logo_url\":\"https://cdn.content-host.example/carousel/2_massive_moshi_library.png\",\"title\":\"MASSIVE MOSHI LIBRARY\",\"paragraph\":\"New relaxing content added weekly. 100s of completely <b>original stories</b>, sounds, soothing instrumentals and calming meditations, only available on Moshi \"},{\"logo_url\":\"https://cdn.content-host.example/carousel/3_peaceful_playlists.png\",\"title\":\"PEACEFUL PLAYLISTS\",\"paragraph\":\"Discover more Moshiness with our carefully <b>curated playlists</b>, or create your own\"},{\"logo_url\":\"https://cdn.content-host.example/carousel/4_and_there_s_more.png\",\"title\":\"AND THERE’S MORE...\",\"paragraph\":\"Create an account to access Moshi across <b>3 devices</b> and receive the latest app and blog news\"},{\"logo_url\":\"https://cdn.content-host.example/carousel/5_cancel_anytime.png\",\"title\":\"CANCEL  ANYTIME\",\"paragraph\":\"Sweet dreams are made of Moshiness but you can cancel anytime\"}]}");
        set(SUBSCRIBE_SCREEN_WINBACK, "{\"type\":\"subscription\",\"button_title\":\"CONTINUE\",\"is_active\":true,\"upsell_points\":[\"Enjoy over <b>45 hours</b> of sleepy content\",\"Choose from over <b>145 Stories</b>, Meditations, Sounds and Music tracks\",\"<b>New content</b> added every week\",\"Access our full library on up to <b>3 devices</b>\"],\"price_above_button_text\":\"<b>First 7 Days Free</b><br/>Then <fullprice/>/year\",\"price_below_button_text\":\"\",\"legal\":\"Subscription auto-renews unless turned off at least 24h before renewal. Account will be charged for renewal within 24-hours prior to the end of the current period or trial at the cost of <fullprice/> /year. Payment is charged to your <storename/> account. You can manage your subscription and auto-renewal may be turned off in your account settings. Unused portion of free trial is forfeited after purchase. If you have previously had a free trial, payment will be taken immediately. Deleting the app will not cancel your subscription.\",\"subscription_sku_android\":\"yearly_sub_7\",\"subscription_sku_ios\":\"com.jalromex.sleepstories.subs.yearly\",\"show_miss_out_dialog\":false,\"carousel_data\":[{\"logo_url\":\"https://cdn.content-host.example/carousel/1_unlock_moshi_twilight.png\",\"title\":\"UNLOCK MOSHI\",\"paragraph\":\"Take a FREE TRIAL now to unlock our <b>entire library</b> of exclusive, beautifully crafted content\"},{\"logo_url\":\"https://cdn.content-host.example/carousel/2_massive_moshi_library.png\",\"title\":\"MASSIVE MOSHI LIBRARY\",\"paragraph\":\"New relaxing content added weekly. 100s of completely <b>original stories</b>, sounds, soothing instrumentals and calming meditations, only available on Moshi \"},{\"logo_url\":\"https://cdn.content-host.example/carousel/3_peaceful_playlists.png\",\"title\":\"PEACEFUL PLAYLISTS\",\"paragraph\":\"Discover more Moshiness with our carefully <b>curated playlists</b>, or create your own\"},{\"logo_url\":\"https://cdn.content-host.example/carousel/4_and_there_s_more.png\",\"title\":\"AND THERE’S MORE...\",\"paragraph\":\"Create an account to access Moshi across <b>3 devices</b> and receive the latest app and blog news\"},{\"logo_url\":\"https://cdn.content-host.example/carousel/5_cancel_anytime.png\",\"title\":\"CANCEL  ANYTIME\",\"paragraph\":\"Sweet dreams are made of Moshiness but you can cancel anytime\"}]}");
        set(IS_DATA_FROM_REMOTE, "false");
        set(IS_CHROMECAST_ENABLED, "false");
        set(REMINDER_TEXTS, "[{\"title\":\"It’s bedtime soon 😴\",\"body\":\"And that means it’s Moshi time 🐨✨\"}]");
        set(SUB_BUTTON_COLOUR, "#FACB55");
        set(SUB_BUTTON_TEXT_COLOUR, "#731B02");
        // Returns the same map object held in the field. The constructor ignores this return
        // value.
        return configValues;
    }

    /**
     * Fills configValues with the GOOGLE defaults and returns the same map. Its subscription
     * screens are shorter JSON documents without carousel_data. The standard, churning and winback
     * screens use the Android SKU yearly_sub_9 and price text with a <fullpricedividedby12/>
     * token. The churning and winback screens are stored with "is_active": false, unlike the
     * AMAZON versions. The referral screen matches the AMAZON one exactly, including the Android
     * SKU yearly_sub_12 and "show_miss_out_dialog": true.
     */
    private Map<String, Object> createWithGoogleDefaults() {
        // As in the AMAZON builder, this assignment has to come before any set call or set would
        // write into a null field. Because SUBSCRIBE_SCREEN_ONBOARDING is never set afterwards,
        // looking up its key in this map returns null.
        configValues = new HashMap<>();
        set(SUB_BUTTON_TEXT, "TRY 7 DAYS FOR FREE");
        set(SUB_BUTTON_TRIAL_USED_TEXT, "UNLOCK NOW");
        set(REDEEM_REFERRAL_SCREEN_TEXT, "Claim your exclusive 1 month FREE Trial from %@. <br/> To unlock all content, follow the steps below:");
        set(SHARE_REFERRAL_INVITE_TEXT, "Hi! I've been using the Moshi Twilight app to help my kids get to sleep. I think you'll love it! Here's a FREE 1 Month Trial that unlocks all its content. Give it a go:");
        set(SHARE_REFERRAL_SUBJECT, "Improve Your Kids' Sleep - FREE 30 Day Pass");
        set(SHARE_REFERRAL_SCREEN_TEXT, "Give your friends the gift of sleep with unlimited FREE access to Moshi Twilight's Stories, Meditations, Sounds and Music for 1 month.");
        set(IS_FACEBOOK_SUBSCRIBE_EVENT_ENABLED, "false");
        set(SUBSCRIPTION_OVERRIDE_ID, "weekly_sub_test");
        set(IS_DEV_MODE_ALLOWED, "false");
        set(IS_EXTRA_LOGGING_ENABLED, "false");
        set(UPSELL_GROUP_1, "default");
        set(PARENTAL_GATE, "false");
        set(TRIAL_EXPIRED_UPSELL_BUTTON, "Start 7 Day Trial");
        set(TRIAL_EXPIRED_UPSELL_TEXT, "Enjoying Moshi Twilight?<br/>Sign up and enjoy:<br/><br/>19+ hours of sleepy content. Over 60 different Stories, Music, Relaxations and Sounds.<br/>Ability to share subscriptions across 3 devices");

        set(SUBSCRIBE_SCREEN_STANDARD,
                "{ \"type\": \"subscription\", \"button_title\": \"TRY 7 DAYS FOR FREE\", \"is_active\": true, \"upsell_points\": [ \"Enjoy over <b>40 hours</b> of sleepy content\", \"Choose from over <b>120 Stories</b>, Meditations, Sounds and Music tracks\", \"<b>New content</b> added every week\", \"Access our full library on up to <b>3 devices</b>\" ], \"price_above_button_text\": \"Yearly: <fullprice/> (<fullpricedividedby12/>/month)\", \"price_below_button_text\": \"\", \"legal\": \"Subscription auto-renews unless turned off at least 24h before renewal. Account will be charged for renewal within 24-hours prior to the end of the current period or trial at the cost of <fullprice/> /year. Payment is charged to your <storename/> account. You can manage your subscription and auto-renewal may be turned off in your account settings. Unused portion of free trial is forfeited after purchase. If you have previously had a free trial, payment will be taken immediately. Deleting the app will not cancel your subscription.\", \"subscription_sku_android\": \"yearly_sub_9\", \"subscription_sku_ios\": \"com.jalromex.sleepstories.subs.yearly.7\", \"show_miss_out_dialog\": false }");
        set(SUBSCRIBE_SCREEN_REFERRAL,
                "{ \"type\": \"subscription_referral\", \"button_title\": \"FREE 1 MONTH TRIAL\", \"is_active\": true, \"upsell_points\": [ \"Unlock your exclusive offer and claim unlimited FREE access for <b>1 month</b>\", \"Choose from over <b>120 Stories</b>, Meditations, Sounds and Music tracks\", \"<b>New content </b> added every week\", \"Access our full library on up to <b>3 devices</b>\" ], \"price_above_button_text\": \"Renews into yearly sub at <fullprice/>. Cancel anytime.\", \"price_below_button_text\": \"\", \"legal\": \"Subscription auto-renews unless turned off at least 24h before renewal. Account will be charged for renewal within 24-hours prior to the end of the current period or trial at the cost of <fullprice/> /year. Payment is charged to your <storename/> account. You can manage your subscription and auto-renewal may be turned off in your account settings. Unused portion of free trial is forfeited after purchase. If you have previously had a free trial, payment will be taken immediately. Deleting the app will not cancel your subscription.\", \"subscription_sku_android\": \"yearly_sub_12\", \"subscription_sku_ios\": \"com.jalromex.sleepstories.subs.yearly.13\", \"show_miss_out_dialog\": true }");
        set(SUBSCRIBE_SCREEN_CHURNING,
                "{ \"type\": \"subscription_churning\", \"button_title\": \"SUBSCRIBE\", \"is_active\": false, \"upsell_points\": [ \"Enjoy over <b>40 hours</b> of sleepy content\", \"Choose from over <b>120 Stories</b>, Meditations, Sounds and Music tracks\", \"<b>New content</b> added every week\", \"Access our full library on up to <b>3 devices</b>\" ], \"price_above_button_text\": \"Yearly: <fullprice/> (<fullpricedividedby12/>/month)\", \"price_below_button_text\": \"\", \"legal\": \"Subscription auto-renews unless turned off at least 24h before renewal. Account will be charged for renewal within 24-hours prior to the end of the current period or trial at the cost of <fullprice/> /year. Payment is charged to your <storename/> account. You can manage your subscription and auto-renewal may be turned off in your account settings. Unused portion of free trial is forfeited after purchase. If you have previously had a free trial, payment will be taken immediately. Deleting the app will not cancel your subscription.\", \"subscription_sku_android\": \"yearly_sub_9\", \"subscription_sku_ios\": \"com.jalromex.sleepstories.subs.yearly.7\", \"show_miss_out_dialog\": false }");
        set(SUBSCRIBE_SCREEN_WINBACK,
                "{ \"type\": \"subscription_winback\", \"button_title\": \"SUBSCRIBE\", \"is_active\": false, \"upsell_points\": [ \"Enjoy over <b>40 hours</b> of sleepy content\", \"Choose from over <b>120 Stories</b>, Meditations, Sounds and Music tracks\", \"<b>New content</b> added every week\", \"Access our full library on up to <b>3 devices</b>\" ], \"price_above_button_text\": \"Yearly: <fullprice/> (<fullpricedividedby12/>/month)\", \"price_below_button_text\": \"\", \"legal\": \"Subscription auto-renews unless turned off at least 24h before renewal. Account will be charged for renewal within 24-hours prior to the end of the current period or trial at the cost of <fullprice/> /year. Payment is charged to your <storename/> account. You can manage your subscription and auto-renewal may be turned off in your account settings. Unused portion of free trial is forfeited after purchase. If you have previously had a free trial, payment will be taken immediately. Deleting the app will not cancel your subscription.\", \"subscription_sku_android\": \"yearly_sub_9\", \"subscription_sku_ios\": \"com.jalromex.sleepstories.subs.yearly.7\", \"show_miss_out_dialog\": false }");
        set(IS_DATA_FROM_REMOTE, "false");
        set(IS_CHROMECAST_ENABLED, "true");
        set(REMINDER_TEXTS, "[{\"title\":\"It’s bedtime soon 😴\",\"body\":\"And that means it’s Moshi time 🐨✨\"}]");
        set(SUB_BUTTON_COLOUR, "#FACB55");
        set(SUB_BUTTON_TEXT_COLOUR, "#731B02");

        // Returns the populated field itself. The constructor discards the return value and relies
        // on the field assignment instead.
        return configValues;
    }

    /**
     * Stores one value under the key its mapping constant supplies. This couples the key strings
     * to RemoteConfigMapping, so renaming a constant's key changes the map keys without any change
     * here. Only String values can enter through this method, which is why flags and JSON are
     * written as text.
     */
    private void set(RemoteConfigMapping mapping, String value) {
        // HashMap.put overwrites silently. If two set calls resolve to the same key, the later
        // call's value is the one kept, and the map ends up with fewer entries than there were set
        // calls.
        configValues.put(mapping.getKey(), value);
    }

    /**
     * Returns the live map, not a copy, so changes a caller makes are seen by every other holder
     * of this object. The result is null when the constructor's switch took its default branch.
     */
    public Map<String, Object> getConfig() {
        return configValues;
    }
}
