/*
 * Attaches the stored bearer token to each outgoing request that has no Authorization header, and
 * fails the request when no token is stored.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.general.AppInfoDataSource
import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor(
    private val appInfoDataSource: AppInfoDataSource,
) : Interceptor {
    companion object {
        private const val TAG = "AuthTokenInterceptor"
        private const val AUTH_HEADER_KEY = "Authorization"
        private const val AUTH_BEARER = "Bearer "
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // Requests that already carry the header, such as retries built by AuthTokenAuthenticator,
        // pass through unchanged; addHeader would otherwise add a second value.
        if (request.header(AUTH_HEADER_KEY) == null) {
            // The elvis branch runs only when authToken is null, since the let block returns the
            // builder; the RuntimeException then propagates out of the call.
            appInfoDataSource.authToken?.let {
                Timber.tag(TAG).d("Adding auth token header")
                builder.addHeader(AUTH_HEADER_KEY, AUTH_BEARER + it)
            } ?: throw RuntimeException("Auth token should be defined for auth APIs")
        }
        return chain.proceed(builder.build())
    }
}
