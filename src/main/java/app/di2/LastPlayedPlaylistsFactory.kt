/*
 * Koin factory that builds a LastPlayedSharedPrefsPlaylistsDataSource on the app's default
 * SharedPreferences and ignores the passed parameters.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.LastPlayedSharedPrefsPlaylistsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LastPlayedPlaylistsFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The data source shares the default preferences file with the account, profile and content
     * data sources, so their keys must not overlap.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        LastPlayedSharedPrefsPlaylistsDataSource(PreferenceManager.getDefaultSharedPreferences(
            scope.androidContext()))
}
