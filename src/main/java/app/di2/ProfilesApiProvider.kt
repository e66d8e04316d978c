package app.di2

import com.jalromex.sleepstories.networking.restapi.ProfilesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds ProfilesApi from the scope's Retrofit instance; the parameters are not used.
 */
class ProfilesApiProvider : (Scope, ParametersHolder) -> ProfilesApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfilesApi =
        scope.get<Retrofit>().create(ProfilesApi::class.java)
}
