/*
 * Koin definition that builds RecommendedPlaylistsDataSource over the default SharedPreferences of
 * the Scope's Android context; the second argument is unused.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

class RecommendedPlaylistsFactory : Function2<Any, Any, Any?> {
    override operator fun invoke(p1: Any, p2: Any): Any? = RecommendedPlaylistsDataSource(PreferenceManager.getDefaultSharedPreferences((p1 as Scope).androidContext()))
}
