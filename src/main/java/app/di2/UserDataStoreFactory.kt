/*
 * Builds a ServiceLocator from nine positional dependencies resolved out of the Koin scope.
 */
package app.di2

import app.analytics.ServiceLocator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UserDataStoreFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The calls below look identical, yet each resolves a different type, inferred from the
     * constructor parameter at its position.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            ServiceLocator(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
            )
}
