/*
 * Builds a TemporaryUserManager from the temporary and regular auth repositories, the
 * AccountManager and a global parameters manager, each resolved from the Koin scope. Because it
 * takes an AccountManager, every dependency of AccountManager must also resolve.
 */
package app.di2

import com.jalromex.sleepstories.data.account.TemporaryUserManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TemporaryUserManagerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            TemporaryUserManager(
                    tempAuthRepository = scope.get(),
                    authRepository = scope.get(),
                    accountManager = scope.get(),
                    globalParametersManager = scope.get()
            )
}
