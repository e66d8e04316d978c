/*
 * Koin definition function that builds a SearchCacheDataSource on the app's default
 * SharedPreferences, using bs.k_2.a(p1) as the Context; SearchStorageSharedPrefsDataSourceFactory
 * opens the same default file.
 */
package app.di2

import android.preference.PreferenceManager
import com.jalromex.sleepstories.data.filters.SearchCacheDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SearchCacheDataSourceFactory : (Scope, ParametersHolder) -> SearchCacheDataSource {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SearchCacheDataSource =
        SearchCacheDataSource(
            PreferenceManager.getDefaultSharedPreferences(
                bs.k_2.a(p1)
            )
        )
}
