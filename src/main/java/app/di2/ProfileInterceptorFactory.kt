/*
 * Koin factory that builds a ProfileInterceptor, the one HttpClientFactory fetches by type.
 */
package app.di2

import com.jalromex.sleepstories.networking.restapi.ProfileInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileInterceptorFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        ProfileInterceptor(scope.get(),
                           scope.get())
}
