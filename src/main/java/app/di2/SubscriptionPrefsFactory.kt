/*
 * Koin factory that builds a SubscriptionSharedPrefsDataSource on the app's default
 * SharedPreferences and ignores the passed parameters.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.billing.SubscriptionSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionPrefsFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The default preferences file is shared with the account and referral data sources, so keys
     * must not collide.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        SubscriptionSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(
            scope.androidContext()))
}
