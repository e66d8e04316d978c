/*
 * Koin factory that builds a ContentDynamicStorageSharedPrefsDataSource on the app's default
 * SharedPreferences, ignoring the passed parameters.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.content.ContentDynamicStorageSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContentDynamicStorageFactory : (Scope, ParametersHolder) -> Any {
    /**
     * It writes to the same default file as the static content storage and other prefs data
     * sources, so keys must stay distinct.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        ContentDynamicStorageSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(
            scope.androidContext()))
}
