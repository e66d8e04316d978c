/*
 * Lazy builder for ServiceLocator's sign-up and login trackers. invoke returns a
 * SyncRepositoryImpl over two events: SyncRemoteSource on the locator's Iterable tracker and
 * SyncLocalSource on the Kinesis logger.
 */
package app.analytics;

import analytics.KinesisEventLogger;
import sync.AnalyticsEvent;
import sync.SyncLocalSource;
import sync.SyncRemoteSource;
import sync.SyncRepositoryImpl;
import util.Lists;

import kotlin.jvm.functions.Function0;

public final class SyncProviderFactory implements Function0 {
    public final ServiceLocator serviceLocator;
    public final KinesisEventLogger profileProvider;

    public SyncProviderFactory(ServiceLocator serviceLocator, KinesisEventLogger kinesisEventLogger) {
        this.serviceLocator = serviceLocator;
        this.profileProvider = kinesisEventLogger;
    }

    @Override
    public final Object invoke() {
        // The same instance is behind signUpAnalytics, accountEvents and getSyncRepository.
        return new SyncRepositoryImpl(Lists.listOf(new AnalyticsEvent[]{new SyncRemoteSource(this.serviceLocator.apiClient), new SyncLocalSource(this.profileProvider)}));
    }
}
