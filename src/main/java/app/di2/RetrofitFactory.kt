/*
 * Builds a Retrofit instance on the OkHttpClient registered under the "api" qualifier. It uses
 * Moshi to convert JSON and registers call adapters for both RxJava 2 and RxJava 3 return types.
 */
package app.di2

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val client = scope.get<OkHttpClient>(StringQualifier("api"))
        return Retrofit.Builder()
            .baseUrl(System.getProperty("stub.server.url")?.plus("/") ?: "https://api.storyapp.example/")
            .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.moshi.value))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // The API interfaces return RxJava 3 types (Single, Observable).
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(client)
            .build()
    }
}
