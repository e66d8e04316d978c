/*
 * Forwards events to the Facebook app-events logger, merging the global A/B group parameters
 * first. The two logEvent forms run on one background thread, so events reach the logger in
 * submission order. The IfAllowed forms check consent on the caller's thread before queuing.
 */
package com.jalromex.sleepstories.analytics;

import android.app.Application;
import android.os.Bundle;

import com.facebook.w.g_2;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FacebookEventLogger extends EventLogger {

    private g_2 appEventsLogger;

    Executor executor;

    public FacebookEventLogger(Application application){
        super(application);
        this.executor = Executors.newSingleThreadExecutor();
        appEventsLogger = g_2.k(application);
    }

    protected void logEvent(String eventTitle, Bundle parameters) {
        executor.execute(() -> {
            // The merge runs later on the executor and mutates the passed bundle, so callers must
            // not reuse that bundle after this call.
            Bundle globalBundle = addGlobalParameters(parameters);
            appEventsLogger.h(eventTitle, globalBundle);
        });
    }

    protected void logEventIfAllowed(String eventTitle, Bundle parameters) {
        if (isFullLoggingAllowed()) {
            logEvent(eventTitle, parameters);
        }
    }

    protected void logEvent(String eventTitle, double valueToSum, Bundle parameters) {
        executor.execute(() -> {
            Bundle globalBundle = addGlobalParameters(parameters);
            appEventsLogger.g(eventTitle, valueToSum, globalBundle);
        });
    }

    protected void logEventIfAllowed(String eventTitle, double valueToSum, Bundle parameters) {
        if (isFullLoggingAllowed()) {
            logEvent(eventTitle, valueToSum, parameters);
        }
    }


    /**
     * This method and logPurchase run synchronously on the caller's thread and skip the consent
     * check.
     */
    protected void updateUserProperty(Bundle bundle) {
        Bundle globalBundle = addGlobalParameters(bundle);
        g_2.n(globalBundle, null);
    }

    protected void logPurchase(BigDecimal amount, Currency currency, Bundle bundle){
        Bundle globalBundle = addGlobalParameters(bundle);
        appEventsLogger.i(amount, currency, globalBundle);
    }
}
