// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): the registry does not serve it; only the members the app calls.
// It sends nothing: there is no Firebase project to reach here.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Whether analytics collection is on for this app. */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** logEvent(name, params): there is no Firebase project to send it to, so it is dropped. */
    public void logEvent(String name, android.os.Bundle params) {
    }

    /** setUserProperty(name, value): dropped likewise. */
    public void setUserProperty(String name, String value) {
    }
}
