/*
 * Returns a new PlaybackSelection on each invocation, needing nothing from the scope or the
 * parameters.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.PlaybackSelection

class NewInstanceDefinition : (Scope, ParametersHolder) -> PlaybackSelection {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PlaybackSelection {
        return PlaybackSelection()
    }

}
