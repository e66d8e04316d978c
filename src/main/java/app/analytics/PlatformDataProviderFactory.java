/*
 * Lazy builder that ServiceLocator uses for its platform trackers. invoke returns a new composite
 * of five trackers, each wrapping either one of the shared SDK trackers from ServiceLocator, the
 * platform config or the Kinesis logger.
 */
package app.analytics;

import com.jalromex.sleepstories.data.model.PlatformConfigDataSource;

import analytics.KinesisEventLogger;
import analytics2.BundleAnalyticsTracker;
import analytics2.CheckoutAnalyticsTracker;
import analytics2.CompositeAnalyticsTracker;
import analytics2.AnalyticsTracker;
import analytics2.SingularSubscriptionLogger;
import analytics2.SubscriptionAnalyticsTracker;
import analytics2.SubscriptionBundleTracker;
import util.Lists;

import kotlin.jvm.functions.Function0;

public final class PlatformDataProviderFactory implements Function0 {
    public final KinesisEventLogger profileProvider;
    public final PlatformConfigDataSource platformConfigSource;
    public final ServiceLocator serviceLocator;

    /**
     * The argument order differs from both the field order and the sibling factories: config
     * first, then locator, then logger.
     */
    public PlatformDataProviderFactory(PlatformConfigDataSource platformConfigDataSource, ServiceLocator serviceLocator, KinesisEventLogger kinesisEventLogger) {
        this.platformConfigSource = platformConfigDataSource;
        this.serviceLocator = serviceLocator;
        this.profileProvider = kinesisEventLogger;
    }

    @Override
    public final Object invoke() {
        // Each call builds fresh trackers, but through the Lazy in ServiceLocator this runs once;
        // the list order is the order the composite receives them in.
        return new CompositeAnalyticsTracker(Lists.listOf(new AnalyticsTracker[]{new CheckoutAnalyticsTracker(this.platformConfigSource, this.serviceLocator.apiClient), new SubscriptionAnalyticsTracker(this.serviceLocator.cache), new SubscriptionBundleTracker(this.platformConfigSource, this.serviceLocator.storage), new BundleAnalyticsTracker(this.platformConfigSource, this.profileProvider), new SingularSubscriptionLogger(this.serviceLocator.clock)}));
    }
}
