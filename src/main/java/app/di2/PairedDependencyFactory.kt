package app.di2

import xt.a

import analytics.IndexHolder
import analytics.SharedPreferencesHolder
import analytics.SharedPreferencesIndexStore

/**
 * Argument order must match the constructor: SharedPreferencesHolder first, then IndexHolder.
 */
class PairedDependencyFactory : (xt.a_2, tt.a_2) -> SharedPreferencesIndexStore {
    override fun invoke(p1: xt.a_2, p2: tt.a_2): SharedPreferencesIndexStore =
        SharedPreferencesIndexStore(
            p1.a(SharedPreferencesHolder::class, null, null),
            p1.a(IndexHolder::class, null, null)
        )

}
