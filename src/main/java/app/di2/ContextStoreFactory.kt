/*
 * Koin factory that builds AnalyticsService from the Android context alone.
 */
package app.di2

import app.analytics2.AnalyticsService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContextStoreFactory : (Scope, ParametersHolder) -> Any {
    /**
     * No other scope lookups happen, and the parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AnalyticsService(scope.androidContext()
        )
}
