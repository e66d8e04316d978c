/*
 * Creates a PreferencesViewModel whose only dependency is the ServiceLocator, resolved by type
 * from the supplied Koin scope.
 */
package app.di2

import app.analytics.ServiceLocator
import org.koin.core.parameter.ParametersHolder
import preferences.PreferencesViewModel
import org.koin.core.scope.Scope

class PreferencesViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return PreferencesViewModel(scope.get<ServiceLocator>(null, null))
    }
}
