/*
 * Resolves FirebaseAnalytics through getInstance, which returns one shared instance, so every
 * resolution yields the same object.
 */
package app.di2

import bs.androidContext
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AnalyticsDefinition: Scope.(parameterHolder: ParametersHolder) -> FirebaseAnalytics = {
    FirebaseAnalytics.getInstance(androidContext())
}
