/*
 * Supplies the profiles cache data source, backed by the app's default shared preferences.
 */
package app.di2

import androidx.preference.PreferenceManager
import bs.androidContext
import com.jalromex.sleepstories.data.profiles.AllProfilesCacheDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call wraps the default preferences for androidContext() in a new
 * AllProfilesCacheDataSource.
 */
internal val AllProfilesCacheDefinition: Scope.(parameterHolder: ParametersHolder) -> AllProfilesCacheDataSource = {
    val saharedPrefs = PreferenceManager.getDefaultSharedPreferences(androidContext())
    AllProfilesCacheDataSource(saharedPrefs)
}
