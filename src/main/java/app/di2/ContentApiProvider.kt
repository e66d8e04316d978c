package app.di2

import com.jalromex.sleepstories.networking.restapi.ContentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds ContentApi from the scope's Retrofit instance; the parameters are not used.
 */
class ContentApiProvider : (Scope, ParametersHolder) -> ContentApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentApi =
        scope.get<Retrofit>().create(ContentApi::class.java)
}
