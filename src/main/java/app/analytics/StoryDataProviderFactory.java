/*
 * Lazy builder for the app-wide event trackers that ServiceLocator hands out under several names,
 * such as getProfileRepository, analytics, tracker and getScreens. invoke combines four trackers
 * into one composite: three over the shared Iterable, Adjust and Singular trackers, and one over
 * the Kinesis logger and the current profile id.
 */
package app.analytics;

import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource;

import analytics.KinesisEventLogger;
import app.analytics2.AnalyticsEventTracker;
import app.analytics2.AnalyticsTracker;
import app.analytics2.CompositeAnalyticsTracker;
import app.analytics2.FirebaseEventForwarder;
import app.analytics2.FirstOpenEventLogger;
import app.analytics2.FirebaseAnalyticsTracker;
import util.Lists;

import kotlin.jvm.functions.Function0;

public final class StoryDataProviderFactory implements Function0 {
    public final CurrentProfileIdInMemoryDataSource currentProfileIdSource;
    public final KinesisEventLogger profileProvider;
    public final ServiceLocator serviceLocator;

    public StoryDataProviderFactory(ServiceLocator serviceLocator, KinesisEventLogger kinesisEventLogger, CurrentProfileIdInMemoryDataSource currentProfileIdInMemoryDataSource) {
        this.serviceLocator = serviceLocator;
        this.profileProvider = kinesisEventLogger;
        this.currentProfileIdSource = currentProfileIdInMemoryDataSource;
    }

    @Override
    public final Object invoke() {
        // Built once per ServiceLocator through its Lazy; every alias getter returns this same
        // composite, so a tracker added here reaches all of those callers.
        return new CompositeAnalyticsTracker(Lists.listOf(new AnalyticsTracker[]{new FirebaseAnalyticsTracker(this.serviceLocator.apiClient), new FirebaseEventForwarder(this.serviceLocator.cache), new AnalyticsEventTracker(this.profileProvider, this.currentProfileIdSource), new FirstOpenEventLogger(this.serviceLocator.clock)}));
    }
}
