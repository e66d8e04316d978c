/*
 * Builds a ResetViewModel whose only dependency is the ServiceLocator taken from the Koin scope;
 * resolution throws if no ServiceLocator is bound.
 */
package app.di2

import app.analytics.ServiceLocator
import app.settings.ResetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserViewModelDefinition : Function2<Scope, ParametersHolder, ResetViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResetViewModel {
        val serviceLocator = scope.get<ServiceLocator>()
        return ResetViewModel(
            serviceLocator,
        )
    }
}
