/*
 * Forwards each temporary-auth call unchanged to the injected AuthenticationApi, passing back its
 * Retrofit Response where the interface declares one.
 */
package com.jalromex.sleepstories.networking.restapi.authentication

import com.jalromex.sleepstories.networking.restapi.AuthenticationApi
import retrofit2.Response

/**
 * defines the rest api responses for user creation
 */
class TempAuthRetrofitDataSource(
    val api: AuthenticationApi,
) : TempAuthRemoteDataSource {
    override suspend fun generateTemporaryCredentials(
        temporaryCredentialsRequest: TemporaryCredentialsRequest,
    ): Response<TemporaryCredentialsResponse> = api.generateTemporaryCredentials(temporaryCredentialsRequest)

    /**
     * Returns Unit, so whatever the api call returns is dropped; only an exception it throws
     * reaches the caller.
     */
    override suspend fun transferSubscription() {
        api.transferSubscription()
    }

    override suspend fun delayedClientSignup(newCredentials: NewUserCredentialsRequest): Response<Unit> =
        api.delayedClientSignup(newCredentials)
}
