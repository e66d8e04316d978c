/*
 * Creates an InteractiveNavigator from the interactives repository, playlist store, asset download
 * manager, feature flag repository and play schedule manager, all taken from the Koin scope.
 */
package app.di2

import app.interactive.InteractiveNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InteractivesFlowFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Builds the same object with the same arguments as InteractivesPlayFlowFactory, so a change
     * to one constructor call needs the same change in the other.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            InteractiveNavigator(
                    interactivesRepository = scope.get(),
                    playlistStore = scope.get(),
                    assetDownloadManager = scope.get(),
                    featureFlagRepository = scope.get(),
                    playScheduleManager = scope.get()
            )
}
