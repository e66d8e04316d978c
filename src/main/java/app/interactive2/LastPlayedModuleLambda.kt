/*
 * Builds a LastPlayedSharedPrefsDataSource for Koin, backed by the default SharedPreferences of
 * the Android context the scope holds. The passed parameters are ignored.
 */
package app.interactive2

import android.preference.PreferenceManager
import com.jalromex.sleepstories.data.LastPlayedSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LastPlayedModuleLambda :
    Function2<Scope, ParametersHolder, LastPlayedSharedPrefsDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LastPlayedSharedPrefsDataSource {
        // scope.androidContext() needs an Android context registered with Koin, or the lookup
        // throws.
        return LastPlayedSharedPrefsDataSource(
            prefs = PreferenceManager.getDefaultSharedPreferences(scope.androidContext())
        )
    }
}
