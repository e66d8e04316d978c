/*
 * Logs the user in with temporary credentials, reusing stored ones when present and otherwise
 * asking the server for new ones first. Both paths end in the same login call, whose result sets
 * the shared state: success stores the credentials and marks the account LOGGED_IN_TEMPORARY,
 * while an error clears the stored credentials so the next attempt requests fresh ones. Failures
 * come back as Resource.ContentError rather than as thrown exceptions.
 */
package com.jalromex.sleepstories.data.account

import app.analytics.GlobalAnalyticsDataProvider
import com.jalromex.sleepstories.domain.authentication.TemporaryCredentials
import com.jalromex.sleepstories.domain.onboarding.OnboardingABGroup
import com.jalromex.sleepstories.networking.restapi.authentication.TemporaryCredentialsRequest
import timber.log.Timber
import app.analytics5.toAnalyticsData
import ui.components.Resource
import java.time.ZoneId
import java.time.ZonedDateTime

class TemporaryUserManager(
    private val tempAuthRepository: TempAuthRepository,
    private val authRepository: AuthRepository,
    private val accountManager: AccountManager,
    private val globalParametersManager: GlobalAnalyticsDataProvider
) {

    private val tag = "TemporaryUserManager"

    /**
     * Returns Success only after a login with stored or newly generated credentials succeeds.
     */
    suspend fun loginWithTemporaryCredentials(): Resource<Unit> {
        val tempCreds = tempAuthRepository.getCredentials()
        if (tempCreds != null) {
            return loginWithTemporaryCredentials(tempCreds)
        } else {
            return generateNewTemporaryCredentials()
        }
    }

    private suspend fun loginWithTemporaryCredentials(credentials: TemporaryCredentials): Resource<Unit> {
        Timber.tag(tag)
        Timber.i("using existing temp credentials to log in %s", credentials.email)
        // An exception from the login call becomes a ContentError and also drops the stored
        // credentials.
        return try {
            val loginRequest = LoginRequest(credentials.email, credentials.password)
            val loginResult = authRepository.loginNew(loginRequest)
            handleTemporaryLoginResult(credentials, loginResult)
        } catch (e: Exception) {
            handleTempCredentialsError(e)
        }
    }

    private suspend fun generateNewTemporaryCredentials(): Resource<Unit> {
        return try {
            val abGroup = OnboardingABGroup.V2024
            // Getting offset in minutes
            val epochSeconds =
                ZonedDateTime.now(ZoneId.systemDefault()).offset.totalSeconds
            // Despite its name, epochSeconds holds the zone's UTC offset in seconds; dividing by
            // 60 truncates toward zero, so +05:30 gives 19800 / 60 = 330 and -03:30 gives -12600 /
            // 60 = -210.
            val utcOffsetMins = (epochSeconds / 60).toInt()
            val appsflyerGlobalData =
                toAnalyticsData(globalParametersManager.createAnalyticsData())
            val tempCredRequest = TemporaryCredentialsRequest(
                cognitoClientId = APP_ID,
                onBoardingId = abGroup.id,
                analyticsGlobalParameters = appsflyerGlobalData,
                utcOffsetInMin = utcOffsetMins
            )
            val newCredentialsResult = tempAuthRepository.generatePlaceholderCredentials(tempCredRequest)
            // A Success with null data is still treated as a failure, so nothing is stored and any
            // saved credentials are cleared.
            if (newCredentialsResult is Resource.Success) {
                val newCredentials = newCredentialsResult.data
                if (newCredentials == null) {
                    return handleTempCredentialsError(Exception("No credentials or unable to parse credentials returned by the server!"))
                } else {
                    Timber.tag(tag)
                    Timber.i("newly generated credentials: ${newCredentials.email}")
                    // Newly generated credentials are stored only once this login succeeds.
                    return loginWithTemporaryCredentials(newCredentials)
                }
            } else {
                handleTempCredentialsError(newCredentialsResult.error)
            }
        } catch (e: Exception) {
            handleTempCredentialsError(e)
        }
    }

    /**
     * Clearing here is what makes the next public login call generate new credentials instead of
     * retrying the same ones; a null error gives an empty message.
     */
    private fun handleTempCredentialsError(error: Throwable?): Resource<Unit> {
        Timber.tag(tag)
        Timber.i("login failed! error %s", error?.message)
        tempAuthRepository.clearCredentials()
        return Resource.ContentError(error?.message ?: "", error = error)
    }

    /**
     * Loading is passed through unchanged, leaving the stored credentials and the account state as
     * they are.
     */
    private fun handleTemporaryLoginResult(credentials: TemporaryCredentials, it: Resource<String>): Resource<Unit> = when (it) {
        is Resource.Success -> {
            Timber.tag(tag)
            Timber.i("login successful! credentials %s", credentials.email)
            // Stores the credentials even when they were read from storage, so generated ones
            // persist for later logins.
            tempAuthRepository.storeCredentials(credentials)
            accountManager.updateAccountState(AccountState.LOGGED_IN_TEMPORARY)
            Resource.Success(Unit)
        }

        is Resource.ContentError -> {
            handleTempCredentialsError(it.error)
            Resource.ContentError(it.error?.message ?: "", error = it.error)
        }

        is Resource.Loading -> Resource.Loading()
    }

    companion object {
        private const val APP_ID = "YOUR_APP_CLIENT_ID"
    }
}
