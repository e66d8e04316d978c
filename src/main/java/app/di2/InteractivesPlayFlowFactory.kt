/*
 * Produces an InteractiveNavigator with the same five scope-resolved dependencies as
 * InteractivesFlowFactory. The asset download manager and play schedule manager it receives are
 * types that other factories here construct.
 */
package app.di2

import app.interactive.InteractiveNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InteractivesPlayFlowFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters holder is ignored; everything comes from the scope.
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
