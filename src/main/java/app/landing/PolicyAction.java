/*
 * Variant 0 logs a PlayDisabled action through the analytics of the captured
 * InteractiveLandingViewModel's repository and returns Unit. Any other variant returns what
 * PolicySharedPrefDataSource.createJsonAdapter gives for the captured data source.
 */
package app.landing;

import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.data.gdpr.PolicySharedPrefDataSource;

import app.analytics2.AnalyticsTracker;
import app.interactive.InteractiveLandingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PolicyAction implements Function0 {
    public final int variant;
    public final Object captured;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AnalyticsTracker.logActionWithDefaults(((InteractiveLandingViewModel) this.captured).interactiveRepository.analytics(), Origin.PlayDisabled.INSTANCE, null, null, null, null, 30);
                return Unit.INSTANCE;
            default:
                // createJsonAdapter is called again on each invoke. A caller that wants one
                // adapter must keep the returned value.
                return PolicySharedPrefDataSource.createJsonAdapter((PolicySharedPrefDataSource) this.captured);
        }
    }

    public PolicyAction(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }
}
