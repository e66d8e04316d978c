/*
 * Koin definition function that builds SearchStorageSharedPrefsDataSource on the default
 * SharedPreferences for the Context from bs.k_2.a(p1). SearchCacheDataSourceFactory uses the same
 * file, so keys written by both share it.
 */
package app.di2

import xt.a

import android.preference.PreferenceManager
import com.jalromex.sleepstories.data.filters.SearchStorageSharedPrefsDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SearchStorageSharedPrefsDataSourceFactory : (Scope, ParametersHolder) -> SearchStorageSharedPrefsDataSource {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SearchStorageSharedPrefsDataSource =
        SearchStorageSharedPrefsDataSource(
            PreferenceManager.getDefaultSharedPreferences(
                bs.k_2.a(p1)
            )
        )
}
