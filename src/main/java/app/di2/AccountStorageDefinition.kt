package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.filters.AccountStorageSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The stored account response lives in the default SharedPreferences, like the other caches.
 */
class AccountStorageDefinition : (Scope, ParametersHolder) -> AccountStorageSharedPrefsDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountStorageSharedPrefsDataSource =
        AccountStorageSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(scope.androidContext()))
}
