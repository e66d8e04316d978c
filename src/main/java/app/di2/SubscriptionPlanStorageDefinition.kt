/*
 * Supplies SubscriptionPlanStorageDataSource as SubscriptionPlanSharedPrefsDataSource over the
 * default SharedPreferences file, a new instance per invocation, with the parameters unused.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.SubscriptionPlanSharedPrefsDataSource
import com.jalromex.sleepstories.data.SubscriptionPlanStorageDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Subscription plan responses are kept in the default SharedPreferences, like the other caches.
 */
class SubscriptionPlanStorageDefinition : (Scope, ParametersHolder) -> SubscriptionPlanStorageDataSource {
    /**
     * Because the file is the shared default one, its keys sit beside those of the other caches
     * built the same way, and androidContext() throws when Koin has no context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionPlanStorageDataSource =
        SubscriptionPlanSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(scope.androidContext()))
}
