/*
 * Implements InteractivesDataSource by forwarding both calls to InteractivesApi unchanged.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.networking.restapi.interactive.InteractiveSummaryRequest
import com.jalromex.sleepstories.networking.restapi.interactive.InteractivesResponse

import gh.q_2

class RetrofitInteractivesDataSource(
    private val api: InteractivesApi
) : InteractivesDataSource {

    /**
     * Passes the isTablet flag by name to the api's getInteractives.
     */
    override fun getInteractives(isTablet: Boolean): q_2<InteractivesResponse> =
        api.getInteractives(isTablet = isTablet)

    /**
     * Sends the summary request as given and returns the api's result.
     */
    override fun sendActivitySummary(interactiveSummaryRequest: InteractiveSummaryRequest): q_2<NetworkResponse> =
        api.sendActivitySummary(interactiveSummaryRequest)
}
