/*
 * Creates the authentication REST API from the scope's Retrofit instance.
 */
package app.di2

import com.jalromex.sleepstories.networking.restapi.AuthenticationApi
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Retrofit.create returns a proxy that implements the interface's annotated endpoints.
 */
internal val AuthenticationApiDefinition: Scope.(parameterHolder: ParametersHolder) -> AuthenticationApi = {
    val retrofitClient: Retrofit = get()
    retrofitClient.create(AuthenticationApi::class.java)
}
