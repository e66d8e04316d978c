/*
 * Creates the play schedule settings source on top of the app's default SharedPreferences. It
 * reaches them through the Android context that ContextProvider takes from the scope.
 */
package app.di2

import androidx.preference.PreferenceManager
import app.di.context.ContextProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.jalromex.sleepstories.data.playschedule.PlayScheduleSettingsSharedPrefsDataSource

class PlayScheduleSettingsDefinition : Function2<Scope, ParametersHolder, PlayScheduleSettingsSharedPrefsDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PlayScheduleSettingsSharedPrefsDataSource(
            prefs = PreferenceManager.getDefaultSharedPreferences(ContextProvider.getContext(scope)),
        )
}
