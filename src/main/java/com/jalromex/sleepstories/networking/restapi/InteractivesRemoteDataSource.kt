package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.networking.restapi.interactive.InteractiveSummaryRequest
import com.jalromex.sleepstories.networking.restapi.interactive.InteractivesResponse
import on.ApiCall

/**
 * Implements InteractivesDataSource by forwarding each call to InteractivesApi.
 */
class InteractivesRemoteDataSource(
    private val api: InteractivesApi
) : InteractivesDataSource {
    override fun getInteractives(isTablet: Boolean): ApiCall<InteractivesResponse> = api.getInteractives(isTablet)
    /**
     * Passes the request through unchanged and returns the API's ApiCall as is.
     */
    override fun sendActivitySummary(interactiveSummaryRequest: InteractiveSummaryRequest): ApiCall<NetworkResponse> {
        return api.sendActivitySummary(interactiveSummaryRequest)
    }
}
