package app.di2

import xt.a

import analytics.IndexHolder
import analytics.SharedPreferencesHolder
import analytics.SharedPreferencesIndexStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Argument order must match the constructor: SharedPreferencesHolder first, then IndexHolder.
 */
class PairedDependencyFactory : (Scope, ParametersHolder) -> SharedPreferencesIndexStore {
    override fun invoke(p1: Scope, p2: ParametersHolder): SharedPreferencesIndexStore =
        SharedPreferencesIndexStore(
            p1.a(SharedPreferencesHolder::class, null, null),
            p1.a(IndexHolder::class, null, null)
        )

}
