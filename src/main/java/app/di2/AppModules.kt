/*
 * Holds the app's Koin module and factory classes for analytics-related objects. Koin calls each
 * factory as a (Scope, ParametersHolder) function to build one object. Every factory ignores the
 * parameters. It either takes nothing or resolves its constructor arguments from the scope by
 * type, inferred from the matching constructor parameter. If any of those types has no definition,
 * the lookup fails when the object is first built, not when the module is loaded.
 */
package app.di2

import app.analytics.AnalyticsLoadStatus
import app.analytics.GlobalAnalyticsDataProvider
import app.analytics.SummaryAnalytics
import app.analytics3.AdjustAnalyticsTracker
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.IterableAnalyticsTracker
import app.analytics3.SingularAnalyticsTracker
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds the application's Koin module and the factories for some of its definitions.
 */
object AppModules {
    /**
     * The Module is created with false for its created-at-start flag and then handed to AppModule
     * before appModule is exposed.
     */
    val appModule: Module = Module(false).also { AppModule(it) }

    class ConnectivityGateFactory : (Scope, ParametersHolder) -> Any {
        /**
         * Makes six scope lookups, one per constructor parameter of GlobalAnalyticsDataProvider,
         * each resolved by that parameter's type.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any = GlobalAnalyticsDataProvider(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get())
    }

    class AnalyticsFactory : (Scope, ParametersHolder) -> Any {
        /**
         * FirebaseAnalyticsTracker needs one dependency from the scope.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            FirebaseAnalyticsTracker(scope.get())
    }

    class TrackerFactory : (Scope, ParametersHolder) -> Any {
        /**
         * Resolves nothing from the scope, so this definition never depends on other
         * registrations.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            SingularAnalyticsTracker()
    }

    class ActionFactory : (Scope, ParametersHolder) -> Any {
        /**
         * Like the Singular tracker, it takes no constructor arguments.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            AdjustAnalyticsTracker()
    }


    class InteractivesFactory : (Scope, ParametersHolder) -> Any {
        /**
         * SummaryAnalytics takes two dependencies, both resolved by type.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            SummaryAnalytics(scope.get(),
                             scope.get()
            )
    }

    class SubscriptionServiceFactory : (Scope, ParametersHolder) -> Any {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            AnalyticsLoadStatus(scope.get())
    }

    class ProfileSyncFactory : (Scope, ParametersHolder) -> Any {
        /**
         * IterableAnalyticsTracker gets two scope-resolved dependencies.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            IterableAnalyticsTracker(
                scope.get(),
                scope.get()
            )
    }

}
