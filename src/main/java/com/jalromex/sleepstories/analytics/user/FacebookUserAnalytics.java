package com.jalromex.sleepstories.analytics.user;

import android.app.Application;
import android.os.Bundle;

import com.facebook.f_2;
import com.jalromex.sleepstories.analytics.FacebookEventLogger;
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Facebook side of user analytics. Only opt-out, store type, subscription state and first-open
 * date are sent. Every other interface method is an empty no-op.
 */
public class FacebookUserAnalytics extends FacebookEventLogger implements UserAnalyticsInterface {

    public FacebookUserAnalytics(Application application) {
        super(application);
    }

    @Override
    public void optOutOfSale(boolean value) {
        // true passes the single option "LDU" with both numeric arguments zero. false passes an
        // empty array, so the two states use different calls rather than one call with a flag.
        if (value) {
            f_2.G(new String[]{ "LDU" }, 0, 0);
        } else {
            f_2.F(new String[0]);
        }
    }
    @Override
    public void setAppStore(String value) {
        Bundle params = new Bundle();
        String PARAM_PLATFORM = "store_type";
        params.putString(PARAM_PLATFORM, value);
        updateUserProperty(params);
    }

    @Override
    public void setSubscriptionExpiredStatus(boolean subscriptionExpired) {
        Bundle params = new Bundle();
        // Key and "Free"/"Paid" values match the interface constants, so every provider reports
        // the same property. Expired maps to "Free".
        String PARAM_SUB_STATE = "mobile_subscription_state";
        if (subscriptionExpired) {
            String VALUE_SUB_INACTIVE = "Free";
            params.putString(PARAM_SUB_STATE, VALUE_SUB_INACTIVE);
        } else {
            String VALUE_SUB_ACTIVE = "Paid";
            params.putString(PARAM_SUB_STATE, VALUE_SUB_ACTIVE);
        }
        updateUserProperty(params);
    }

    @Override
    public void setFirstAppOpenDate(LocalDate openDate) {
        String PARAM_FIRST_APP_OPEN_DATE = "first_app_open_date";
        Bundle params = new Bundle();
        // Month and day are always two digits. A null openDate fails while formatting, so nothing
        // is sent.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String dateString = formatter.format(openDate);
        params.putString(PARAM_FIRST_APP_OPEN_DATE, dateString);
        updateUserProperty(params);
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
