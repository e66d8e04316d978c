/*
 * Supplies a fresh bearer token when OkHttp reports an authentication challenge, and never resends
 * a token that the failed request already carried. authenticate clears the shared authToken field
 * and runs the Cognito calls for the current user on this thread. Each outcome goes to a local
 * AuthenticationHandler. Stored temporary credentials from TempAuthLocalDataSource are the
 * fallback when Cognito refuses the session, and some sign-in failures delete them. If the
 * resulting token is new, it is saved to AppInfoDataSource and put on a copy of the request;
 * otherwise null is returned so OkHttp stops retrying.
 */
package com.jalromex.sleepstories.networking.restapi

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoNotAuthorizedException
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.PasswordResetRequiredException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.jalromex.sleepstories.data.account.TempAuthLocalDataSource
import com.jalromex.sleepstories.data.general.AppInfoDataSource
import timber.log.Timber
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.util.Collections

class AuthTokenAuthenticator(
    private val cognitoUserPool: CognitoUserPool,
    private val appInfoDataSource: AppInfoDataSource,
    private val temporaryCredentialsDataSource: TempAuthLocalDataSource
) : Authenticator {

    /**
     * Each call clears this, then only the handler's onSuccess sets it. It is read once the
     * Cognito calls below have returned.
     */
    private var authToken: String? = null

    /**
     * AUTH_BEARER keeps its trailing space so it can be put directly in front of a raw token, and
     * areTokensIdentical builds the same prefix to compare headers.
     */
    companion object {
        private const val TAG = "AuthTokenAuthenticator"
        private const val AUTH_HEADER_KEY = "Authorization"
        private const val AUTH_BEARER = "Bearer "
    }

    /**
     * Synchronized on this instance because authToken is an instance field shared by every call.
     * Without it, two 401 responses handled together could clear and overwrite each other's token
     * partway through.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.tag(TAG).i("Authenticating for response: %s", response)
        // Reset first so that a token left over from an earlier call is never attached here; only
        // a success during this call can lead to a retry.
        authToken = null

        //Sync to regain the authToken
        cognitoUserPool.currentUser
        Timber.tag(TAG).i("before cognito auth in authenticator")
        // let only names the user as it inside the block; the block's result is not used.
        cognitoUserPool.currentUser.let {
            val handler = object : AuthenticationHandler {

                // Called directly by the try block below with the user's current session and a
                // null device; newDevice is not read.
                override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {
                    Timber.tag(TAG).i("on Success in Token Authenticator")
                    authToken = userSession.a.a
                }

                // Reached from the CognitoNotAuthorizedException branch below, with the
                // continuation that branch builds.
                override fun getAuthenticationDetails(
                    authenticationContinuation: AuthenticationContinuation,
                    userId: String?
                ) {
                    Timber.tag(TAG).i("Request for more details in Token Authenticator")

                    //Fall back to the stored temporary credentials, if any
                    val temporaryCredentials = temporaryCredentialsDataSource.getCredentials()

                    // Without stored credentials nothing continues, so authToken stays null for
                    // this call.
                    if (temporaryCredentials != null) {
                        Timber.tag(TAG).i("Temp Auth credentials found")
                        authenticationContinuation.f = AuthenticationDetails(
                            temporaryCredentials.email,
                            temporaryCredentials.password
                        )

                        authenticationContinuation.a()
                    } else {
                        Timber.tag(TAG).i("Temp Auth credentials not found, error out")
                    }
                }

                // Only logs, so a challenge ends the call with authToken still null: authenticate
                // returns null and the 401 stands.
                override fun authenticationChallenge(continuation: ChallengeContinuation) {
                    Timber.tag(TAG).i("Challenge Continuation in Token Authenticator")
                }

                // Also only logs, so an MFA request likewise leaves the original 401 as the final
                // response.
                override fun getMFACode(continuation: MultiFactorAuthenticationContinuation) {
                    Timber.tag(TAG).i("Request for MFA in Token Authenticator")
                }

                override fun onFailure(exception: Exception) {
                    // Only these five exception types clear the stored temporary credentials, so
                    // the next getAuthenticationDetails takes its not-found branch. Any other
                    // exception leaves the credentials in place for the next 401.
                    if (exception is PasswordResetRequiredException ||
                        exception is UserNotConfirmedException ||
                        exception is NotAuthorizedException ||
                        exception is InvalidPasswordException ||
                        exception is UserNotFoundException
                    ) {
                        temporaryCredentialsDataSource.clearCredentials()
                    }
                    // Both the message and toString are logged because the message alone can be
                    // null.
                    Timber.tag(TAG).i(
                        "on failure in Token Authenticator: %s, failure type %s",
                        exception.message,
                        exception.toString()
                    )
                }
            }
            // Collections.emptyMap is immutable, so the continuation below gets a map with no
            // entries that cannot be modified.
            val userVals = Collections.emptyMap<String, String>()

            // The outcome picks the path. A normal return goes to onSuccess,
            // CognitoNotAuthorizedException goes to the credential fallback, and
            // InvalidParameterException or any other exception goes to onFailure. The handler
            // methods are called directly here, so each finishes before the code after this block
            // reads authToken.
            try {
                it.n()
                handler.onSuccess(it.i, null)
            } catch (e: InvalidParameterException) {
                handler.onFailure(e)
            } catch (e: CognitoNotAuthorizedException) {
                // A new continuation is built on every call and carries this same handler and the
                // empty map.
                val continuation = AuthenticationContinuation(it, it.a, false, handler).apply {
                    b(userVals)
                }
                handler.getAuthenticationDetails(continuation, it.d)
            } catch (e: Exception) {
                handler.onFailure(e)
            }
        }

        Timber.tag(TAG).i("after cognito call in Token Authenticator")

        // Example: if the header is "Bearer abc" and the new token is "abc", that token was
        // already sent and rejected, so null is returned. If the new token is "xyz", the retry
        // carries "Bearer xyz".
        val existingTokenInHeader = response.request.header(AUTH_HEADER_KEY)
        var newRequest: Request? = null
        // Copied to a local val so the null check smart-casts; a mutable field cannot be
        // smart-cast.
        val token = authToken
        if (token != null && !areTokensIdentical(existingTokenInHeader, token)) {
            // Saved to appInfoDataSource, the same source AuthTokenInterceptor reads its token
            // from.
            appInfoDataSource.saveAuthToken(authToken)
            // header() replaces the existing Authorization value rather than adding a second one.
            newRequest = response.request.newBuilder()
                .header(AUTH_HEADER_KEY, AUTH_BEARER + authToken)
                .build()
        } else {
            // Only booleans are logged, so neither token value reaches the log.
            Timber.tag(TAG).d(
                "not handling auth existing token present %s, new token present %s",
                response.request.header(AUTH_HEADER_KEY) != null,
                authToken != null
            )
        }

        // Null tells OkHttp to give up and hand the 401 response to the caller; a non-null request
        // is sent as the retry.
        return newRequest
    }

    /**
     * True only when both values are non-null and the header equals the prefix plus the raw token.
     * A request sent without the header gives false, so it still gets the new token.
     */
    private fun areTokensIdentical(origToken: String?, newToken: String?): Boolean {
        var result = false
        origToken?.let {
            newToken?.let {
                result = origToken == AUTH_BEARER + newToken
            }
        }
        return result
    }
}
