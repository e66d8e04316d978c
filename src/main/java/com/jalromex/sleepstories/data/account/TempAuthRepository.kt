/*
 * Sends local credential reads, writes and clears straight to the local data source, and runs the
 * three suspend calls against the remote data source on the IO dispatcher. Each remote call
 * catches any Exception and returns a Resource, so callers receive Success or ContentError instead
 * of a thrown error. Credentials that are generated are returned but not stored here, so the
 * caller must pass them to storeCredentials itself.
 */
package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.domain.authentication.TemporaryCredentials
import com.jalromex.sleepstories.domain.authentication.toTemporaryCredentials
import com.jalromex.sleepstories.networking.restapi.authentication.NewUserCredentialsRequest
import com.jalromex.sleepstories.networking.restapi.authentication.TempAuthRemoteDataSource
import com.jalromex.sleepstories.networking.restapi.authentication.TemporaryCredentialsRequest
import ui.components.ApiErrorMapper
import ui.components.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TempAuthRepository(
    private val tempCredentialsRemoteDataSource: TempAuthRemoteDataSource,
    private val tempCredentialsLocalDataSource: TempAuthLocalDataSource
) {
    fun getCredentials() = tempCredentialsLocalDataSource.getCredentials()
    fun storeCredentials(temporaryCredentials: TemporaryCredentials) = tempCredentialsLocalDataSource.storeCredentials(temporaryCredentials)
    fun clearCredentials() = tempCredentialsLocalDataSource.clearCredentials()
    /**
     * Returns Success only when the HTTP response is successful and its body is non-null. A
     * failing status, a null body or a thrown exception all produce ContentError with the same
     * fixed message, and only the exception case keeps a cause.
     */
    suspend fun generatePlaceholderCredentials(request: TemporaryCredentialsRequest): Resource<TemporaryCredentials> =
        withContext(Dispatchers.IO) {
            val errorMsg = "Failed to generate temporary credentials"
            try {
                val response = tempCredentialsRemoteDataSource.generateTemporaryCredentials(request)
                if (response.isSuccessful) {
                    response.body()
                        ?.toTemporaryCredentials()
                        ?.let {
                            Resource.Success(it)
                        } ?: Resource.ContentError(errorMsg)
                } else {
                    Resource.ContentError(errorMsg)
                }
            } catch (exception: Exception) {
                Resource.ContentError(errorMsg, cause = exception)
            }
        }

    /**
     * Here a failure carries server detail. A non-successful error body is mapped by
     * ApiErrorMapper, and an exception's own message is used before the fixed text.
     */
    suspend fun delayedClientSignup(newUserCredentialsRequest: NewUserCredentialsRequest): Resource<Unit> =
        withContext(Dispatchers.IO) {
            val errorMsg = "Failed to sign up temporary credentials"
            try {
                val response = withContext(Dispatchers.IO) {
                    tempCredentialsRemoteDataSource.delayedClientSignup(newUserCredentialsRequest)
                }
                if (response.isSuccessful) {
                    Resource.Success(Unit)
                } else {
                    // The mapped error supplies both the message and the cause, and the fixed text
                    // is used only when it has no message.
                    val error = ApiErrorMapper.map(response.errorBody())
                    Resource.ContentError(error.message ?: errorMsg, cause = error)
                }
            } catch (exception: Exception) {
                Resource.ContentError(exception.message ?: errorMsg, cause = exception)
            }
        }

    /**
     * Success means only that transferSubscription returned without throwing. Any exception
     * becomes ContentError with the fixed message.
     */
    suspend fun transferSubscription(): Resource<Unit> =
        withContext(Dispatchers.IO) {
            val errorMsg = "Failed to transfer subscription"
            try {
                tempCredentialsRemoteDataSource.transferSubscription()
                Resource.Success(Unit)
            } catch (exception: Exception) {
                Resource.ContentError(errorMsg, cause = exception)
            }
        }
}
