package app.di2

import com.jalromex.sleepstories.networking.restapi.SearchApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds SearchApi from the scope's Retrofit instance; the parameters are not used.
 */
class SearchApiProvider : (Scope, ParametersHolder) -> SearchApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchApi =
        scope.get<Retrofit>().create(SearchApi::class.java)
}
