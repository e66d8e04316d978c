/*
 * Creates the LastPlayedDataSource as a SharedPreferences-backed implementation each time Koin
 * invokes this definition, and leaves the parameters unused.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.LastPlayedDataSource
import com.jalromex.sleepstories.data.LastPlayedSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The played-stories count is kept in the default SharedPreferences.
 */
class LastPlayedStorageDefinition : (Scope, ParametersHolder) -> LastPlayedDataSource {
    /**
     * The default SharedPreferences comes from the Koin android context, which must be registered
     * at startup, or this call throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LastPlayedDataSource =
        LastPlayedSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(scope.androidContext()))
}
