/*
 * Creates an AuthViewModel from the scope's AuthRepository and ServiceLocator bindings. If either
 * binding is missing, Koin throws before the view model is constructed.
 */
package app.di2

import app.analytics.ServiceLocator
import com.jalromex.sleepstories.data.account.AuthRepository
import auth.AuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthViewModelFactory2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return AuthViewModel(
            scope.get<AuthRepository>(null, null),
            scope.get<ServiceLocator>(null, null),
        )
    }
}
