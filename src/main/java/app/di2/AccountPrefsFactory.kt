/*
 * Koin factory that builds an AccountSharedPrefsDataSource on the app's default SharedPreferences,
 * with no use of the passed parameters.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.account.AccountSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountPrefsFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The default preferences file is shared with the other default-preferences data sources built
     * here, so their keys must not collide.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AccountSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(
            scope.androidContext()))
}
