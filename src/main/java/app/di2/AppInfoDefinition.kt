/*
 * Supplies the app-info data source, backed by the default shared preferences.
 */
package app.di2

import androidx.preference.PreferenceManager
import bs.androidContext
import com.jalromex.sleepstories.data.general.AppInfoSharedPrefDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call wraps the default preferences for androidContext() in a new
 * AppInfoSharedPrefDataSource.
 */
internal val AppInfoDefinition: Scope.(parameterHolder: ParametersHolder) -> AppInfoSharedPrefDataSource = {
    val saharedPrefs = PreferenceManager.getDefaultSharedPreferences(androidContext())
    AppInfoSharedPrefDataSource(saharedPrefs)
}
