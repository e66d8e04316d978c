package app.di2

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The "assets" OkHttpClient (interactive archive downloads from the CDN): no auth token, version
 * header or profile parameter, unlike the "api" client of HttpClientFactory.
 */
class HttpClientFactory2 : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient = OkHttpClient()
}
