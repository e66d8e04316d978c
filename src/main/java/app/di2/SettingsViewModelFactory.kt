/*
 * Produces an AboutViewModel on each call, resolving six named collaborators, such as the account
 * manager and the feature-flag provider, from the Koin scope by their declared parameter types.
 */
package app.di2

import app.about.AboutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SettingsViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = AboutViewModel(
        accountManager = scope.get(),
        appInfoRepository = scope.get(),
        policyRegulationManager = scope.get(),
        devToolsRepository = scope.get(),
        dataCacheManager = scope.get(),
        localFeatureFlagProvider = scope.get(),
    )
}
