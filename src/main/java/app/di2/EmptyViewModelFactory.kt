/*
 * Returns a new SettingsViewModel2 on each call; its constructor takes no arguments, so nothing is
 * looked up in the scope.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.settings.SettingsViewModel2

class EmptyViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = SettingsViewModel2()
}
