package app.di2

import com.jalromex.sleepstories.networking.restapi.AccountApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds AccountApi from the scope's Retrofit instance; the parameters are not used.
 */
class AccountApiProvider : (Scope, ParametersHolder) -> AccountApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountApi =
        scope.get<Retrofit>().create(AccountApi::class.java)
}
