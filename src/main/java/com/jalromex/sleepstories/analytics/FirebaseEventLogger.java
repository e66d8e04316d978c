/*
 * Forwards events to Firebase Analytics with the global A/B group parameters merged in,
 * synchronously on the caller's thread.
 */
package com.jalromex.sleepstories.analytics;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.util.Currency;

import org.apache.commons.lang3.NotImplementedException;

public class FirebaseEventLogger extends EventLogger {

    private FirebaseAnalytics firebaseAnalytics;

    public FirebaseEventLogger(Application application){
        super(application);
        firebaseAnalytics = FirebaseAnalytics.getInstance(application);
    }

    /**
     * Always sends, whatever the consent configuration; logEventIfAllowed is the gated form.
     */
    protected void logEvent(String eventTitle, Bundle parameters) {
        Bundle globalBundle = addGlobalParameters(parameters);
        firebaseAnalytics.logEvent(eventTitle, globalBundle);
    }

    protected void logEventIfAllowed(String eventTitle, Bundle parameters) {
        if (isFullLoggingAllowed()) {
            logEvent(eventTitle, parameters);
        }
    }

    protected void logPurchase(BigDecimal amount, Currency currency, Bundle bundle){
        // Purchases are not sent through Firebase; any call fails with NotImplementedException.
        throw new NotImplementedException("This method should not be called from Firebase Analytics events");
    }

    /**
     * The property is set directly, without global parameters or a consent check.
     */
    protected void updateUserProperty(String id, String value) {
        firebaseAnalytics.setUserProperty(id, value);
    }
}
