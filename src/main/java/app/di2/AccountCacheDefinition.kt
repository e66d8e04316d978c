/*
 * Builds a new AccountCacheDataSource over the app's default SharedPreferences file each time Koin
 * invokes this definition, and ignores the parameters.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.filters.AccountCacheDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The account cache's freshness flags, kept in the default SharedPreferences.
 */
class AccountCacheDefinition : (Scope, ParametersHolder) -> AccountCacheDataSource {
    /**
     * androidContext() needs the context registered when Koin starts, and Koin throws without it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountCacheDataSource =
        AccountCacheDataSource(PreferenceManager.getDefaultSharedPreferences(scope.androidContext()))
}
