/*
 * Declares Retrofit suspend endpoints for sign-up, temporary credentials and subscription
 * transfer, with paths relative to the client's base URL.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.networking.restapi.authentication.NewUserCredentialsRequest
import com.jalromex.sleepstories.networking.restapi.authentication.TemporaryCredentialsRequest
import com.jalromex.sleepstories.networking.restapi.authentication.TemporaryCredentialsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthenticationApi {

    /**
     * Response<Unit> lets the caller check the status code without parsing a body.
     */
    @PUT("user/delayed-client-signup")
    suspend fun delayedClientSignup(@Body newCredentials: NewUserCredentialsRequest): Response<Unit>

    @POST("user/auto-create-account")
    suspend fun generateTemporaryCredentials(@Body temporaryCredentialsRequest: TemporaryCredentialsRequest): Response<TemporaryCredentialsResponse>

    /**
     * With no Response wrapper, Retrofit throws HttpException for a non-2xx status instead of
     * returning it.
     */
    @PUT("user/current-user/transfer-subscription")
    suspend fun transferSubscription()
}
