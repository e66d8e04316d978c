/*
 * Builds a PlayScheduleManager from its settings data source and the platform config data source,
 * both resolved from the Koin scope. InteractiveNavigator receives this type as its
 * playScheduleManager argument.
 */
package app.di2

import com.jalromex.sleepstories.domain.playtimer.PlayScheduleManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PlayScheduleManagerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            PlayScheduleManager(
                    playScheduleSettingsDataSource = scope.get(),
                    platformConfigDataSource = scope.get()
            )
}
