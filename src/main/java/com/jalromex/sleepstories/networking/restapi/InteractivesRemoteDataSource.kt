/*
 * Implements InteractivesDataSource by handing each call straight to the injected InteractivesApi,
 * with no caching, mapping or error handling of its own. Both methods return the Single that
 * Retrofit builds, so the HTTP request is made only when a caller subscribes, and any network
 * error reaches the subscriber unchanged.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.networking.restapi.interactive.InteractiveSummaryRequest
import com.jalromex.sleepstories.networking.restapi.interactive.InteractivesResponse
import io.reactivex.rxjava3.core.Single

class InteractivesRemoteDataSource(
    private val api: InteractivesApi
) : InteractivesDataSource {
    override fun getInteractives(isTablet: Boolean): Single<InteractivesResponse> = api.getInteractives(isTablet)
    /**
     * Passes the request through unchanged and returns the API's Single as is.
     */
    override fun sendActivitySummary(interactiveSummaryRequest: InteractiveSummaryRequest): Single<NetworkResponse> {
        return api.sendActivitySummary(interactiveSummaryRequest)
    }
}
