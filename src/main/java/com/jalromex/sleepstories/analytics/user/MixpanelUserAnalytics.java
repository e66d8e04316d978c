/*
 * Turns each user-profile setter of UserAnalyticsInterface into a call to the inherited
 * MixpanelEventLogger helpers, using the interface's constants as property keys. Booleans and the
 * progress index become strings through String.valueOf, and dates are formatted as text. Unlike
 * the Facebook and Firebase classes, every setter here sends something.
 */
package com.jalromex.sleepstories.analytics.user;

import android.app.Application;

import com.jalromex.sleepstories.analytics.MixpanelEventLogger;
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class MixpanelUserAnalytics extends MixpanelEventLogger implements UserAnalyticsInterface {

    public MixpanelUserAnalytics(Application application) {
        super(application);
    }

    @Override
    public void setEmail(String value) {
        // The property is written first, and then the same string is passed unchanged to the
        // inherited setAlias.
        updateUserProperty(PARAM_EMAIL, value);
        setAlias(value);
    }

    @Override
    public void setName(String value) {
        updateUserProperty(PARAM_NAME, value);
    }

    @Override
    public void setFirstAppOpenDate(LocalDate openDate) {
        // The pattern gives a four-digit year, then a two-digit month and a two-digit day, joined
        // by dashes. The threetenbp formatter rejects a null openDate.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String dateString = formatter.format(openDate);
        updateUserProperty(PARAM_FIRST_APP_OPEN_DATE, dateString);
    }

    @Override
    public void optOutOfSale(boolean value){
        // The flag is sent as is, so true becomes "true". The Firebase version instead sends the
        // inverse under allow_personalized_ads.
        updateUserProperty(MOBILE_CCPA_OPT_OUT, String.valueOf(value));
    }

    @Override
    public void setMarketingOptIn(boolean value) {
        updateUserProperty(PARAM_MARKETING_OPT_IN, String.valueOf(value));
    }

    @Override
    public void setProductEmailsOptIn(boolean value) {
        updateUserProperty(PARAM_PRODUCTS_OPT_IN, String.valueOf(value));
    }

    @Override
    public void setIsLoggedIn(boolean value) {
        updateUserProperty(PARAM_IS_LOGGED_IN, String.valueOf(value));
    }

    @Override
    public void setAppStore(String value) {
        updateUserProperty(PARAM_PLATFORM,value);
    }

    @Override
    public void setPromoCodeAndExpirationDate(String promoCode, String expirationDate) {
        updateUserProperty(PARAM_REDEEMED_CODE, promoCode);
        updateUserProperty(PARAM_PROMO_EXPIRATION_DATE, expirationDate);
    }

    @Override
    public void setPurchaseId(String purchaseId) {
        updateUserProperty(PARAM_PURCHASE_ID, purchaseId);
    }

    @Override
    public void setSubscriptionExpiredStatus(boolean subscriptionExpired) {
        String value;
        if (subscriptionExpired) {
            // These locals shadow the interface constants of the same names and hold the same
            // text. So an expired subscription maps to "Free" and an active one to "Paid".
            String VALUE_SUB_INACTIVE = "Free";
            value = VALUE_SUB_INACTIVE;
        } else {
            String VALUE_SUB_ACTIVE = "Paid";
            value = VALUE_SUB_ACTIVE;
        }
        updateUserProperty(PARAM_SUB_STATE, value);
    }

    @Override
    public void setMindfulnessProgressIndex(int index) {
        // The index is sent as decimal text, so 3 becomes "3".
        updateUserProperty(PARAM_MINDFULNESS_PROGRESS, String.valueOf(index));
    }

    @Override
    public void incrementNumberOfCompletedSongs() {
        // This is the only setter that changes a counter by one instead of overwriting a value.
        incrementPropertyByOne(PARAM_NUM_COMPLETED_SONGS);
    }

    @Override
    public void setNotificationsState(boolean isNotificationEnabled) {
        String value = isNotificationEnabled ? "enabled" : "disabled";
        updateUserProperty(PARAM_PUSH_NOTIFICATION_STATE, value);
    }
    @Override
    public void setBedtimeReminder(BedtimeReminder bedtimeReminder) {
        // The reminder is dereferenced here, so it must not be null. When no reminder is set, null
        // is passed in place of the 12-hour time string.
        if (bedtimeReminder.isSet()) {
            updateUserProperty(PARAM_BEDTIME_REMINDER, bedtimeReminder.get12hourTime());
        } else {
            updateUserProperty(PARAM_BEDTIME_REMINDER, null);
        }
    }
}
