/*
 * Pairs a composable that draws nothing with a Koin-style factory that builds a
 * SubscriptionPlanCacheDataSource over the app's default shared preferences, taken from the
 * scope's Android context.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.SubscriptionPlanCacheDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class SubscriptionCacheFactory(private val kind: Int) {
    @Composable
    fun EmptyContent() {
    }

    fun create(scope: Scope, parameters: ParametersHolder): Any {
        return SubscriptionPlanCacheDataSource(
            PreferenceManager.getDefaultSharedPreferences(scope.androidContext())
        )
    }
}
