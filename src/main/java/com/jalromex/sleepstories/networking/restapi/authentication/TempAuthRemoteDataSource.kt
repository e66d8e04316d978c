package com.jalromex.sleepstories.networking.restapi.authentication

import retrofit2.Response

/**
 * defines the rest api responses for user creation
 */
interface TempAuthRemoteDataSource {
    /**
     * rest api response for temporary cognito user creation
     * [temporaryCredentialsRequest] the temporary cognito user creation request
     */
    suspend fun generateTemporaryCredentials(
        temporaryCredentialsRequest: TemporaryCredentialsRequest,
    ): Response<TemporaryCredentialsResponse>

    /**
     * Transfers the user's subscription
     */
    suspend fun transferSubscription()

    /**
     * rest api response for cognito user creation
     * [newCredentials] the cognito user creation request
     */
    suspend fun delayedClientSignup(
        newCredentials: NewUserCredentialsRequest,
    ): Response<Unit>
}
