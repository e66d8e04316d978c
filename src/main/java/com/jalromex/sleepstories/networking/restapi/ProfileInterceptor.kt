package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdSharedPrefsDataSource
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor used to add current account profile to requests
 */
class ProfileInterceptor(
    private val currentProfileIdInMemoryDataSource: CurrentProfileIdInMemoryDataSource,
    private val currentProfileIdSharedPrefsDataSource: CurrentProfileIdSharedPrefsDataSource
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The in-memory id wins; shared preferences are read only when it is null, not when it is
        // empty.
        val currentProfileId =
            currentProfileIdInMemoryDataSource.getCurrentProfileId()
                ?: currentProfileIdSharedPrefsDataSource.getCurrentProfileId()

        // if the profile id doesn't exist, just carry on
        if (currentProfileId.isNullOrEmpty()) {
            return chain.proceed(request)
        }

        // add the profile id as a query parameter to this request
        val url = request.url.newBuilder()
            .addQueryParameter("userProfileId", currentProfileId)
            .build()

        // Only the URL changes; method, headers and body carry over from the original request.
        val newRequest: Request = request.newBuilder()
            .url(url)
            .build()

        return chain.proceed(newRequest)
    }
}
