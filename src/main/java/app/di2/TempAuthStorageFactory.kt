/*
 * Koin factory that builds a TempAuthSharedPrefDataSource on the app's default SharedPreferences,
 * ignoring the passed parameters.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.account.TempAuthSharedPrefDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TempAuthStorageFactory : (Scope, ParametersHolder) -> Any {
    /**
     * It reads the same default file as the account data source, so the two must keep their keys
     * apart.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        TempAuthSharedPrefDataSource(PreferenceManager.getDefaultSharedPreferences(
            scope.androidContext()))
}
