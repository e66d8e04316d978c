/*
 * Registers the analytics object graph in the root scope: the Firebase and Iterable SDK handles,
 * the Kinesis log sink and event logger, the per-vendor trackers, summary analytics, the analytics
 * service locator and the session timer. Each entry is a BeanDefinition bound to one class with a
 * null qualifier, so it is looked up by type alone. Each definition is wrapped in a provider that
 * matches its DefinitionKind. The six SingletonProvider entries hold one instance each. The seven
 * FactoryProvider entries build a new instance on each request.
 */
package app.di2

import analytics.KinesisEventLogger
import analytics.LogSink
import app.analytics.AnalyticsLoadStatus
import app.analytics.GlobalAnalyticsDataProvider
import app.analytics.SummaryAnalytics
import app.analytics3.AdjustAnalyticsTracker
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.IterableAnalyticsTracker
import app.analytics3.SingularAnalyticsTracker
import app.codec.KinesisRecorderFactory
import com.google.firebase.analytics.FirebaseAnalytics
import nt.BeanDefinition
import nt.DefinitionKind
import pt.FactoryProvider
import pt.SingletonProvider
import registry.Registry
import registry.register
import app.analytics.ServiceLocator
import app.analytics.SessionDurationManager
import app.di2.AppModules.ActionFactory
import app.di2.AppModules.AnalyticsFactory
import app.di2.AppModules.ConnectivityGateFactory
import app.di2.AppModules.InteractivesFactory
import app.di2.AppModules.ProfileSyncFactory
import app.di2.AppModules.SubscriptionServiceFactory
import app.di2.AppModules.TrackerFactory
import vt.DefaultQualifier
import com.iterable.iterableapi.IterableApi

/**
 * The bound type is the class argument, not whatever the factory's name suggests; for example,
 * ConnectivityGateFactory supplies GlobalAnalyticsDataProvider. When you change an entry, keep the
 * wrapper and the kind paired: FactoryProvider with DefinitionKind.Factory, and SingletonProvider
 * with DefinitionKind.Singleton. FirebaseAnalytics is registered as a factory, but
 * AnalyticsDefinition calls getInstance, so each request still gets the shared object. A new type
 * must use rootQualifier and a null qualifier to be found the same way as the others.
 */
internal val AppModule: Registry.() -> Unit = {
    val rootQualifier = DefaultQualifier.rootScopeQualifier

    // Analytics dependencies
    register(
        FactoryProvider(
            BeanDefinition(rootQualifier, FirebaseAnalytics::class, null, AnalyticsDefinition, DefinitionKind.Factory),
            0
        )
    )

    register(
        FactoryProvider(
            BeanDefinition(
                rootQualifier,
                IterableApi::class,
                null,
                IterableApiDefinition(),
                DefinitionKind.Factory
            ),
            0
        )
    )

    register(
        SingletonProvider(
            BeanDefinition(rootQualifier, LogSink::class, null, KinesisRecorderFactory(1), DefinitionKind.Singleton),
            0
        )
    )

    register(
        SingletonProvider(
            BeanDefinition(
                rootQualifier,
                GlobalAnalyticsDataProvider::class,
                null,
                ConnectivityGateFactory(),
                DefinitionKind.Singleton
            ),
            0
        )
    )

    register(
        SingletonProvider(
            BeanDefinition(
                rootQualifier,
                AnalyticsLoadStatus::class,
                null,
                SubscriptionServiceFactory(),
                DefinitionKind.Singleton
            ),
            0
        )
    )

    register(
        FactoryProvider(
            BeanDefinition(
                rootQualifier,
                IterableAnalyticsTracker::class,
                null,
                ProfileSyncFactory(),
                DefinitionKind.Factory
            ),
            0
        )
    )

    register(
        FactoryProvider(
            BeanDefinition(rootQualifier, AdjustAnalyticsTracker::class, null, ActionFactory(), DefinitionKind.Factory),
            0
        )
    )

    register(
        FactoryProvider(
            BeanDefinition(
                rootQualifier,
                FirebaseAnalyticsTracker::class,
                null,
                AnalyticsFactory(),
                DefinitionKind.Factory
            ),
            0
        )
    )

    register(
        FactoryProvider(
            BeanDefinition(rootQualifier, SingularAnalyticsTracker::class, null, TrackerFactory(), DefinitionKind.Factory),
            0
        )
    )

    register(
        FactoryProvider(
            BeanDefinition(rootQualifier, SummaryAnalytics::class, null, InteractivesFactory(), DefinitionKind.Factory),
            0
        )
    )

    register(
        SingletonProvider(
            BeanDefinition(
                rootQualifier,
                KinesisEventLogger::class,
                null,
                AccountDataSourceDefinition(),
                DefinitionKind.Singleton
            ),
            0
        )
    )

    // The analytics locator and the session timer are shared: one instance each for the process.
    register(
        SingletonProvider(
            BeanDefinition(rootQualifier, ServiceLocator::class, null, UserDataStoreFactory(), DefinitionKind.Singleton),
            0
        )
    )

    register(
        SingletonProvider(
            BeanDefinition(rootQualifier, SessionDurationManager::class, null, UserDataSyncFactory(), DefinitionKind.Singleton),
            0
        )
    )
}
