package app.routes

import app.navroutes.NavigationHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the NavigationHolder single (ViewModelsModule registers kind 1). Both of its
 * fields start null.
 */
class NavigationHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> NavigationHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationHolder = NavigationHolder()
}
