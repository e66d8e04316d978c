/*
 * Handles only setPersonalizedAds, writing the string user property allow_personalized_ads on the
 * wrapped base tracker; every other interface call keeps its empty default.
 */
package app.analytics4;

import app.analytics3.BaseAnalyticsTracker;

public final class PersonalizedAdsTracker implements AnalyticsTracker {
    public final BaseAnalyticsTracker analyticsSink;

    public PersonalizedAdsTracker(BaseAnalyticsTracker analyticsSink) {
        this.analyticsSink = analyticsSink;
    }

    @Override
    public final void setPersonalizedAds(Boolean enable) {
        // A null flag throws NullPointerException here.
        if (enable.equals(true)) {
            analyticsSink.setUserProperty("allow_personalized_ads", "false");
        } else {
            analyticsSink.setUserProperty("allow_personalized_ads", "true");
        }
    }
}
