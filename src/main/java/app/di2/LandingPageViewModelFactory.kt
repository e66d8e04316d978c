/*
 * Returns a new HomeViewModel from app.interactive on each call, with its five named constructor
 * dependencies, including a service locator, each resolved from the Koin scope by type.
 */
package app.di2

import app.interactive.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LandingPageViewModelFactory : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = HomeViewModel(
        serviceLocator = scope.get(),
        landingPageRepository = scope.get(),
        assetDownloadManager = scope.get(),
        profilesCachingRepository = scope.get(),
        appLogger = scope.get(),
    )
}
