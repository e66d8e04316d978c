/*
 * Declares the user-profile setters that each analytics backend implements, along with the
 * property keys and values they share. Only the Mixpanel class reads these constants. The Facebook
 * and Firebase classes repeat some of the same strings as literals, so a change to a key must be
 * made in each place.
 */
package com.jalromex.sleepstories.analytics.user;

import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder;

import org.threeten.bp.LocalDate;

public interface UserAnalyticsInterface {
    void setEmail(String email);
    void setName(String name);
    void setFirstAppOpenDate(LocalDate openDate);
    void optOutOfSale(boolean value);
    void setMarketingOptIn(boolean value);
    void setProductEmailsOptIn(boolean value);
    void setIsLoggedIn(boolean value);
    void setAppStore(String value);
    void setPromoCodeAndExpirationDate(String promoCode, String expirationDate);
    void setPurchaseId(String purchaseId);
    void setSubscriptionExpiredStatus(boolean subscriptionExpired);
    void setMindfulnessProgressIndex(int index);
    /**
     * This is the one member that takes no value; the Mixpanel class increments the counter under
     * PARAM_NUM_COMPLETED_SONGS.
     */
    void incrementNumberOfCompletedSongs();
    void setNotificationsState(boolean isNotificationEnabled);
    /**
     * The Mixpanel class calls isSet on the argument, so it must not be null.
     */
    void setBedtimeReminder(BedtimeReminder bedtimeReminder);

    String PARAM_EMAIL = "$email";
    String PARAM_NAME = "name";
    String PARAM_FIRST_APP_OPEN_DATE = "first_app_open_date";
    String PARAM_MARKETING_OPT_IN = "twilightUpdateOptIn";
    String PARAM_PRODUCTS_OPT_IN = "partnerUpdateOptIn";
    String PARAM_IS_LOGGED_IN = "isLoggedIn";
    String PARAM_PLATFORM = "store_type";
    String PARAM_REDEEMED_CODE = "RedeemedCode";
    String PARAM_PROMO_EXPIRATION_DATE = "RedeemedCodeExpirationDate";
    String PARAM_PURCHASE_ID = "mobile_purchase_id";
    String PARAM_SUB_STATE = "mobile_subscription_state";
    /**
     * setSubscriptionExpiredStatus sends these two values for expired and active subscriptions.
     */
    String VALUE_SUB_INACTIVE = "Free";
    String VALUE_SUB_ACTIVE = "Paid";
    String PARAM_MINDFULNESS_PROGRESS = "mindfulness_progress";
    String PARAM_NUM_COMPLETED_SONGS = "number_of_completed_songs";
    String PARAM_PUSH_NOTIFICATION_STATE = "push_notifications_state";
    String PARAM_BEDTIME_REMINDER = "bedtime_reminder";

    /**
     * The Mixpanel optOutOfSale sends "true" or "false" under this key.
     */
    String MOBILE_CCPA_OPT_OUT = "mobile_ccpa_opt_out";
}
