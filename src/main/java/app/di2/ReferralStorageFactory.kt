/*
 * Koin factory that builds a ReferralSharedPrefsDataSource on the app's default SharedPreferences,
 * ignoring any passed parameters.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.referral.ReferralSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReferralStorageFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Each call builds a new data source on the shared default file, so its keys must stay
     * distinct from the other data sources.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        ReferralSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(
            scope.androidContext()))
}
