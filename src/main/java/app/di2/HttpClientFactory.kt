/*
 * Builds an OkHttpClient. It pulls the token authenticator and three interceptors from the Koin
 * scope, adds a logging interceptor whose level depends on whether the app is debuggable, and sets
 * the connect, read and write timeouts to 25 seconds each.
 */
package app.di2

import app.network.interceptor.PassThroughInterceptor
import com.jalromex.sleepstories.networking.restapi.AuthTokenAuthenticator
import com.jalromex.sleepstories.networking.restapi.AuthTokenInterceptor
import com.jalromex.sleepstories.networking.restapi.ProfileInterceptor
import com.jalromex.sleepstories.networking.restapi.VersionHeaderInterceptor
import android.content.pm.ApplicationInfo
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

class HttpClientFactory : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        // FLAG_DEBUGGABLE is one bit of applicationInfo.flags. Masking it gives a nonzero value,
        // and so true, only when the app is marked debuggable.
        val debuggable = (scope.androidContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val authenticator = scope.get<AuthTokenAuthenticator>()
        val tokenInterceptor = scope.get<AuthTokenInterceptor>()
        val versionHeaderInterceptor = scope.get<VersionHeaderInterceptor>()
        val profileInterceptor = scope.get<ProfileInterceptor>()
        // In debuggable builds BODY logs full request and response bodies; only the Authorization
        // header is hidden. Other builds log nothing.
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            // Keep auth tokens out of the logs
            redactHeader("Authorization")
        }

        // OkHttp runs application interceptors in the order they are added. Changes made by the
        // token and version interceptors are therefore in place when logging runs. Changes made by
        // the profile and pass-through interceptors come later and are not logged. OkHttp consults
        // the authenticator only when a response comes back 401.
        return OkHttpClient.Builder()
            .authenticator(authenticator)
            .addInterceptor(tokenInterceptor)
            .addInterceptor(versionHeaderInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(profileInterceptor)
            .addInterceptor(PassThroughInterceptor())
            .connectTimeout(25, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)
            .build()
    }
}
