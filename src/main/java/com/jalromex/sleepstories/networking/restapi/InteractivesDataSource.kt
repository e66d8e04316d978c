/*
 * Abstraction over the interactives source with the same two calls as InteractivesApi but no
 * Retrofit annotations, so callers can depend on this interface instead of the Retrofit API.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.networking.restapi.interactive.InteractiveSummaryRequest
import com.jalromex.sleepstories.networking.restapi.interactive.InteractivesResponse
import io.reactivex.rxjava3.core.Single

interface InteractivesDataSource {
    fun getInteractives(isTablet: Boolean): Single<InteractivesResponse>
    fun sendActivitySummary(interactiveSummaryRequest: InteractiveSummaryRequest): Single<NetworkResponse>
}
