/*
 * Passes events and user properties straight to the injected FirebaseAnalytics instance, with the
 * event name and Bundle unchanged.
 */
package app.analytics3;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Tracks events in firebase */
public final class FirebaseAnalyticsTracker extends BaseAnalyticsTracker {

    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public final void sendEvent(Bundle bundle, String eventName) {
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * This class holds nothing buffered, so there is no work to flush.
     */
    @Override
    public final void flush() {
    }

    /**
     * Sets a user property in place of logging an event.
     */
    @Override
    public final void setUserProperty(String name, String value) {
        firebaseAnalytics.setUserProperty(name, value);
    }
}
