package app.di2

import com.jalromex.sleepstories.networking.restapi.AssetsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds AssetsApi from the scope's Retrofit instance; the parameters are not used.
 */
class AssetsApiProvider : (Scope, ParametersHolder) -> AssetsApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AssetsApi =
        scope.get<Retrofit>().create(AssetsApi::class.java)
}
