/*
 * Forwards three app events to a BaseAnalyticsTracker through its sendIfFullConsent call. Each
 * event sends a null bundle and its own fixed event code.
 */
package app.analytics2;

import app.analytics3.BaseAnalyticsTracker;

public final class FirebaseEventForwarder implements AnalyticsTracker {
    public final BaseAnalyticsTracker tracker;

    public FirebaseEventForwarder(BaseAnalyticsTracker baseAnalyticsTracker) {
        this.tracker = baseAnalyticsTracker;
    }

    @Override // app.analytics2.AnalyticsTracker
    public final void logAppForegrounded() {
        // Null is passed in place of a parameter bundle, so the fixed code is the only event data.
        this.tracker.sendIfFullConsent(null, "n60h0c");
    }

    @Override // app.analytics2.AnalyticsTracker
    public final void logOnboardingEnd() {
        this.tracker.sendIfFullConsent(null, "pva21l");
    }

    @Override // app.analytics2.AnalyticsTracker
    public final void logPlaybackStarted() {
        this.tracker.sendIfFullConsent(null, "vzb1ru");
    }
}
