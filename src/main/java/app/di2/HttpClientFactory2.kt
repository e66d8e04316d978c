package app.di2

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The "assets" OkHttpClient (interactive archive downloads from the CDN): no auth token, version
 * header or profile parameter, unlike the "api" client of HttpClientFactory. With the setting
 * stub.server.url (as RetrofitFactory reads it), its requests go to that server, same paths.
 */
class HttpClientFactory2 : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        val server = System.getProperty("stub.server.url")?.toHttpUrl() ?: return OkHttpClient()
        return OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
    }
}
