/*
 * Koin factory that builds a ContentStaticStorageSharedPrefsDataSource on the app's default
 * SharedPreferences, ignoring the passed parameters.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.content.ContentStaticStorageSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContentStaticStorageFactory : (Scope, ParametersHolder) -> Any {
    /**
     * It shares the default preferences file with the dynamic content storage, so the two must not
     * reuse each other's keys.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        ContentStaticStorageSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(
            scope.androidContext()))
}
