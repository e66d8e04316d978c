/*
 * Creates a ColoringViewModel on each call from eight named dependencies, each resolved from the
 * Koin scope by its parameter type.
 */
package app.di2

import app.coloring.ColoringViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InteractivesViewModelFactory2 : (Scope, ParametersHolder) -> Any {
    /**
     * The result is typed Any, so callers must cast it to ColoringViewModel.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = ColoringViewModel(
        interactivesRepository = scope.get(),
        appInfoRepository = scope.get(),
        analyticsTracker = scope.get(),
        analyticsProvider = scope.get(),
        accountManager = scope.get(),
        appConfig = scope.get(),
        currentProfileIdSource = scope.get(),
        audioPlayer = scope.get(),
    )
}
