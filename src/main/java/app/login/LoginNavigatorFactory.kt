package app.login

import com.jalromex.sleepstories.ui.account.LoginNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the LoginNavigator single (ViewModelsModule registers kind 1). The navigator
 * starts with no activity or router bound.
 */
class LoginNavigatorFactory(val kind: Int) : (Scope, ParametersHolder) -> LoginNavigator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginNavigator = LoginNavigator()
}
