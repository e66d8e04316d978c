package app.di2

import android.preference.PreferenceManager
import com.jalromex.sleepstories.data.filters.SearchCacheDataSource

/**
 * Uses the app's default shared preferences file, the same one SearchStorageSharedPrefsDataSource
 * gets.
 */
class SearchCacheDataSourceFactory : (xt.a_2, tt.a_2) -> SearchCacheDataSource {
    override fun invoke(
        p1: xt.a_2,
        p2: tt.a_2
    ): SearchCacheDataSource =
        SearchCacheDataSource(
            PreferenceManager.getDefaultSharedPreferences(
                bs.k_2.a(p1)
            )
        )
}
