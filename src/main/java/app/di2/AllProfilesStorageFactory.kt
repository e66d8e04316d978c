/*
 * Koin factory that builds an AllProfilesStorageSharedPrefsDataSource on the app's default
 * SharedPreferences and ignores the passed parameters.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.profiles.AllProfilesStorageSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AllProfilesStorageFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Each call builds a new data source. The preferences file behind it is the same default file
     * used by the account, referral and other prefs factories.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AllProfilesStorageSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(
            scope.androidContext()))
}
