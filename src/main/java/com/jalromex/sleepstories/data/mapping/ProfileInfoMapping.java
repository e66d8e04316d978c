/*
 * Field-name keys for a user's profile record. They cover the username, the analytics and update
 * opt-in flags, the time zone, the subscription type and token, an external account id, and the
 * app version, platform and country.
 */
package com.jalromex.sleepstories.data.mapping;

public class ProfileInfoMapping {

    public static final String USERNAME = "username";
    public static final String OPT_IN_ANALYTICS = "analyticsOptIn";
    public static final String OPT_IN_PARTNER_UPDATES = "partnerUpdateOptIn";
    public static final String OPT_IN_TWILIGHT_UPDATES = "twilightUpdateOptIn";
    public static final String TIMEZONE = "timeZone";
    public static final String SUB_TYPE = "subType";
    public static final String SUB_TOKEN = "subToken";
    public static final String AMAZON_USER_ID = "amazonUserId";
    public static final String APP_VERSION = "appVersion";
    public static final String PLATFORM = "platform";
    public static final String COUNTRY = "country";

}
