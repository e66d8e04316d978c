package com.jalromex.sleepstories.analytics.user;

import android.app.Application;

import com.jalromex.sleepstories.analytics.FirebaseEventLogger;
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder;

import org.threeten.bp.LocalDate;

/**
 * Firebase side of user analytics. Only ad personalisation, store type and subscription state are
 * reported. First-open date is a no-op here although Facebook and Mixpanel send it.
 */
public class FirebaseUserAnalytics extends FirebaseEventLogger implements UserAnalyticsInterface {

    public FirebaseUserAnalytics(Application application) {
        super(application);
    }

    @Override
    public void optOutOfSale(boolean value) {
        // Inverted: opting out of sale means personalised ads are not allowed, so true is stored
        // as the string "false" and false as "true".
        if (value){
            updateUserProperty("allow_personalized_ads", "false");
        } else {
            updateUserProperty("allow_personalized_ads", "true");
        }
    }

    @Override
    public void setAppStore(String value) {
        updateUserProperty("store_type", value);
    }

    @Override
    public void setSubscriptionExpiredStatus(boolean subscriptionExpired) {
        String value;
        if (subscriptionExpired) {
            String VALUE_SUB_INACTIVE = "Free";
            value = VALUE_SUB_INACTIVE;
        } else {
            String VALUE_SUB_ACTIVE = "Paid";
            value = VALUE_SUB_ACTIVE;
        }
        // Same key and "Free"/"Paid" text as the interface constants, with expired mapping to
        // "Free". These local copies must change together with them.
        String PARAM_SUB_STATE = "mobile_subscription_state";
        updateUserProperty(PARAM_SUB_STATE, value);
    }

    @Override
    public void setFirstAppOpenDate(LocalDate openDate) {
        // not supported, but required by the interface
    }

    @Override
    public void incrementNumberOfCompletedSongs() {
        // not supported, but required by the interface
    }


    @Override
    public void setEmail(String value) {
        // not supported, but required by the interface
    }

    @Override
    public void setName(String value) {
        // not supported, but required by the interface
    }

    @Override
    public void setMarketingOptIn(boolean value) {
        // not supported, but required by the interface
    }

    @Override
    public void setProductEmailsOptIn(boolean value) {
        // not supported, but required by the interface
    }

    @Override
    public void setPromoCodeAndExpirationDate(String promoCode, String expirationDate) {
        // not supported, but required by the interface
    }

    @Override
    public void setPurchaseId(String purchaseId) {
        // not supported, but required by the interface
    }

    @Override
    public void setMindfulnessProgressIndex(int index) {
        // not supported, but required by the interface
    }

    @Override
    public void setIsLoggedIn(boolean value) {
        // not supported, but required by the interface
    }

    @Override
    public void setNotificationsState(boolean isEnabled) {
        // not supported, but required by the interface
    }

    @Override
    public void setBedtimeReminder(BedtimeReminder bedtimeReminder) {
        // not supported, but required by the interface
    }
}
