package app.di2

import xt.a

import android.preference.PreferenceManager
import com.jalromex.sleepstories.data.filters.SearchStorageSharedPrefsDataSource

/**
 * Shares the default shared preferences file with SearchCacheDataSource, so keys written by either
 * land in one file.
 */
class SearchStorageSharedPrefsDataSourceFactory : (xt.a_2, tt.a_2) -> SearchStorageSharedPrefsDataSource {
    override fun invoke(
        p1: xt.a_2,
        p2: tt.a_2
    ): SearchStorageSharedPrefsDataSource =
        SearchStorageSharedPrefsDataSource(
            PreferenceManager.getDefaultSharedPreferences(
                bs.k_2.a(p1)
            )
        )
}
