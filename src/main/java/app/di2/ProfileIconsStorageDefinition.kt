/*
 * Creates the profile icons storage over the default SharedPreferences of the context from
 * ContextProvider. It therefore uses the same default preferences file as the play schedule
 * settings source.
 */
package app.di2

import androidx.preference.PreferenceManager
import app.di.context.ContextProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.jalromex.sleepstories.data.filters.ProfileIconsStorageSharedPrefsDataSource

class ProfileIconsStorageDefinition : Function2<Scope, ParametersHolder, ProfileIconsStorageSharedPrefsDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ProfileIconsStorageSharedPrefsDataSource(
            prefs = PreferenceManager.getDefaultSharedPreferences(ContextProvider.getContext(scope)),
        )
}
