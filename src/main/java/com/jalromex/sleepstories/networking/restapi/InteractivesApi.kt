/*
 * Retrofit endpoints for interactives: a GET that fetches them, told through the isTablet query
 * whether the device is a tablet, and a POST that sends an activity summary as the JSON body. Each
 * returns an RxJava Single, which emits one response or an error.
 */
package com.jalromex.sleepstories.networking.restapi


import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.networking.restapi.interactive.InteractiveSummaryRequest
import com.jalromex.sleepstories.networking.restapi.interactive.InteractivesResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InteractivesApi {
    @GET("/interactives")
    fun getInteractives(@Query("isTablet") isTablet: Boolean): Single<InteractivesResponse>

    @POST("/interactives/activity-summary")
    fun sendActivitySummary(@Body summaryRequest: InteractiveSummaryRequest): Single<NetworkResponse>
}
