// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf.FirebasePerformance): the registry does not
// serve it; only the members the app calls. Nothing is sent to a Performance Monitoring backend here.
package com.google.firebase.perf;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    /** Whether performance data is collected; null until the app chooses. */
    private volatile Boolean collectionEnabled;

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(Boolean enabled) {
        collectionEnabled = enabled;
    }
}
