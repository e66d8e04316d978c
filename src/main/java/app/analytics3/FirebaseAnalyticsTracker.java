package app.analytics3;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.p2_2;
import com.google.android.gms.internal.measurement.t1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Tracks events in firebase */
public final class FirebaseAnalyticsTracker extends BaseAnalyticsTracker {

    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public final void sendEvent(Bundle bundle, String eventName) {
        // Nothing is buffered in this class, so flush has nothing to do.
        b3_2 measurement = firebaseAnalytics.a;
        measurement.c(new p2_2(measurement, null, eventName, bundle, false));
    }

    @Override
    public final void flush() {
    }

    /**
     * Uses the same measurement object as sendEvent, with a name and value in place of an event.
     */
    @Override
    public final void setUserProperty(String name, String value) {
        b3_2 measurement = firebaseAnalytics.a;
        measurement.c(new t1_2(measurement, null, name, value, false));
    }
}
