/*
 * Koin definition function that asks p1.a for the Retrofit instance and calls Retrofit.create to
 * produce an InteractivesApi implementation; NetworkModule registers it as the InteractivesApi
 * definition.
 */
package app.di2

import xt.a

import com.jalromex.sleepstories.networking.restapi.InteractivesApi
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

///region API providers (Retrofit lambdas)
class InteractivesApiProvider : (Scope, ParametersHolder) -> InteractivesApi {
    override fun invoke(p1: Scope, p2: ParametersHolder): InteractivesApi =
        p1.a<Retrofit>(Retrofit::class, null, null).create(InteractivesApi::class.java)

}
///endregion
