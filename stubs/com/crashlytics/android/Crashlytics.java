// Stands for Fabric's Crashlytics (com.crashlytics.android, not served), which Firebase Crashlytics replaced:
// logException records the exception with the Firebase Crashlytics stand-in.
package com.crashlytics.android;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class Crashlytics {
    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
