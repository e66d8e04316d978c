/*
 * Koin definition function that creates a TempAuthRetrofitDataSource around the AuthenticationApi
 * from p1.a, the type NetworkModule registers last using AuthenticationApiDefinition.
 */
package app.di2

import xt.a

import com.jalromex.sleepstories.networking.restapi.AuthenticationApi
import com.jalromex.sleepstories.networking.restapi.authentication.TempAuthRetrofitDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class TempAuthRetrofitDataSourceFactory : (Scope, ParametersHolder) -> TempAuthRetrofitDataSource {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): TempAuthRetrofitDataSource =
        TempAuthRetrofitDataSource(
            p1.a(AuthenticationApi::class, null, null)
        )
}
