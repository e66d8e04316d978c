package app.di2

import app.melvoria.MelvoRiaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds MelvoRiaViewModel. The arguments are named, so reordering these lines changes only the
 * resolution order, not which parameter gets which value.
 */
class InteractivesPlayerViewModelFactory2 : (Scope, ParametersHolder) -> Any {
    // Dependencies are resolved in a different order than the constructor declares them
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        MelvoRiaViewModel(
            interactivesRepository = scope.get(),
            appInfoRepository = scope.get(),
            scope = scope.get(),
            dependencies = scope.get(),
            navigator = scope.get(),
            sessionTimer = scope.get(),
        )
}
