/*
 * Supplies the onboarding storage data source, backed by the default shared preferences.
 */
package app.di2

import androidx.preference.PreferenceManager
import bs.androidContext
import com.jalromex.sleepstories.data.filters.OnboardingStorageSharedPrefsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call wraps the default preferences for androidContext() in a new data source.
 */
internal val OnboardingStorageDefinition: Scope.(parameterHolder: ParametersHolder) -> OnboardingStorageSharedPrefsDataSource = {
    OnboardingStorageSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext()))
}
