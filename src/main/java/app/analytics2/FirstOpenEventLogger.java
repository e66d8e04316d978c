/*
 * Logs the first app open as a named event on a SingularAnalyticsTracker, with no parameters.
 */
package app.analytics2;

import android.os.Bundle;

import app.analytics3.SingularAnalyticsTracker;

public final class FirstOpenEventLogger implements AnalyticsTracker {
    public final SingularAnalyticsTracker logger;

    public FirstOpenEventLogger(SingularAnalyticsTracker singularAnalyticsTracker) {
        this.logger = singularAnalyticsTracker;
    }

    @Override // app.analytics2.AnalyticsTracker
    public final void logFirstAppOpen() {
        // A new empty Bundle is built on each call, so every event gets its own parameter set with
        // no entries.
        Bundle bundle = new Bundle();
        this.logger.sendEvent(bundle, "first_app_open");
    }
}
