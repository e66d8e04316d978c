/*
 * Supplies the last-played profiles data source, backed by the default shared preferences.
 */
package app.di2

import androidx.preference.PreferenceManager
import bs.androidContext
import com.jalromex.sleepstories.data.LastPlayedSharedPrefsProfilesDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It uses the same default preferences file as the profile cache definitions here, so they all
 * share one preferences file.
 */
internal val LastPlayedProfilesDefinition: Scope.(parameterHolder: ParametersHolder) -> LastPlayedSharedPrefsProfilesDataSource = {
    val saharedPrefs = PreferenceManager.getDefaultSharedPreferences(androidContext())
    LastPlayedSharedPrefsProfilesDataSource(saharedPrefs)
}
