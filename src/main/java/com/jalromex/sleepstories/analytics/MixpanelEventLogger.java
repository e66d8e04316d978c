package com.jalromex.sleepstories.analytics;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.j.d_2;
import com.mixpanel.android.mpmetrics.p;

import java.math.BigDecimal;
import java.util.Currency;

import org.apache.commons.lang3.NotImplementedException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends events to Mixpanel. logPurchase is not supported here. When C() returns null, writes to
 * people properties are skipped and a non-fatal exception is recorded in Crashlytics instead.
 */
public class MixpanelEventLogger extends EventLogger {

    private p mixpanelAnalytics;

    public MixpanelEventLogger(Application application) {
        super(application);

        mixpanelAnalytics = ((BaseApplication) application).H();
    }

    /**
     * Increments the supplied people property by one.
     *
     * @param key The property to increment.
     */
    protected void incrementPropertyByOne(String key) {
        if (mixpanelAnalytics.C() != null) {
            mixpanelAnalytics.C().l(key, 1d);
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception(String.format("Mixpanel getPeople returned null when trying to increment property %s", key)));
        }
    }

    /**
     * @param eventName  The case-sensitive name of the event to record to Mixpanel.
     * @param parameters A Bundle containing the parameters to attach to the event.
     */
    protected void logEvent(String eventName, Bundle parameters) {

        // Global parameters are merged in before the JSON conversion, so they go out with every
        // event.
        parameters = addGlobalParameters(parameters);

        JSONObject jsonParams = null;
        // If the conversion fails, jsonParams stays null and the event is still sent, only without
        // its parameters.
        try {
            jsonParams = d_2.a(parameters);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        mixpanelAnalytics.W(eventName, jsonParams);
    }

    protected void logEventIfAllowed(String eventName, Bundle parameters) {
        // Only this path checks isFullLoggingAllowed. Calling logEvent directly skips that check.
        if (isFullLoggingAllowed()) {
            logEvent(eventName, parameters);
        }
    }

    protected void logPurchase(BigDecimal valueToSum, Currency currency, Bundle parameters) {
        // Always throws. Purchases must be logged as ordinary events through logEvent.
        throw new NotImplementedException("This method should not be called for Mixpanel Analytics events. Use MixpanelEventLogger.logEvent for all event types");
    }

    protected void logTimedEventIfAllowed(String eventName) {
        if (isFullLoggingAllowed()) {
            mixpanelAnalytics.U(eventName);
        }
    }

    protected void setAlias(String alias) {
        // The alias is set only when C() is non-null, even though the call goes to
        // mixpanelAnalytics itself.
        if (mixpanelAnalytics.C() != null) {
            mixpanelAnalytics.l(alias, null);
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Mixpanel getPeople returned null when trying to set alias"));
        }
    }

    /**
     * Updates a property value against a user record. (People Properties)
     *
     * @param key   A String identifying the property.
     * @param value The property's value.
     */
    protected void updateUserProperty(String key, String value) {
        if (mixpanelAnalytics.C() != null) {
            mixpanelAnalytics.C().b(key, value);
        } else {
            // The property value is included in the message, so it ends up in the Crashlytics
            // report.
            FirebaseCrashlytics.getInstance().recordException(new Exception(String.format("Mixpanel getPeople returned null when trying to update %s with %s", key, value)));
        }
    }

}
