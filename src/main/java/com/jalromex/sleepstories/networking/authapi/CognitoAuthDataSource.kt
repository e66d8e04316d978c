/*
 * Wraps callback-based Cognito user pool calls for an AuthDataSource, turning each into an RxJava
 * Observable, a suspending Result or a callbackFlow of Resource values. Each method builds a
 * handler object whose callbacks feed an emitter, a coroutine continuation or the flow's channel.
 * Exceptions from Cognito pass through ApiErrorMapper.mapError before reaching callers, except in
 * globalSignOut. The injected CognitoUserPool is the only state the methods share. The
 * callbackFlow methods never close their channel, so their flows stay open until the collector
 * cancels.
 */
package com.jalromex.sleepstories.networking.authapi

import on.a
import on.b

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.DevicesHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.jalromex.sleepstories.data.account.LoginRequest
import com.jalromex.sleepstories.networking.restapi.account.PasswordResetRequest
import api.errors.GenericConnectionException
import api.errors.InvalidCredentialsException
import io.reactivex.rxjava3.core.BackpressureStrategy as a_2
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.core.Observable
import ui.components.ApiErrorMapper
import ui.components.Resource
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Objects

class CognitoAuthDataSource(private val cognitoUserPool: CognitoUserPool) : AuthDataSource {

    override fun getCurrentDevice(): CognitoDevice? {
        cognitoUserPool.a()
        return cognitoUserPool.a().A()
    }

    override fun getDevices(): Observable<List<CognitoDevice>> {
        val source = FlowableOnSubscribe<List<CognitoDevice>> { emitter ->
            cognitoUserPool.a()
            cognitoUserPool.a().u(object : DevicesHandler {
                override fun onSuccess(devices: List<CognitoDevice>) {
                    // sortedBy orders by c.time ascending and returns a new list, so times 300,
                    // 100, 200 are emitted in the order 100, 200, 300.
                    emitter.onNext(devices.sortedBy { it.c.time })
                    emitter.onComplete()
                }

                override fun onFailure(exception: Exception) {
                    // The mapped exception goes to the emitter before onComplete, so subscribers
                    // see ApiErrorMapper's type rather than the raw Cognito exception.
                    emitter.a(ApiErrorMapper.mapError(exception))
                    emitter.onComplete()
                }
            })
        }
        // LATEST keeps only the newest unconsumed item, and this source emits at most one list, so
        // the strategy has little effect here.
        val mode = a_2.LATEST
        Objects.requireNonNull(mode, "mode is null")
        // FlowableCreate runs the source once for each subscriber, so every subscription to the
        // returned Observable starts a new Cognito device request. The outer wrapper turns the
        // Publisher into an Observable, which has no backpressure.
        return ObservableFromPublisher(FlowableCreate(source, mode))
    }

    /**
     * runCatching also catches CancellationException, so cancelling the caller while it waits
     * yields Result.failure instead of propagating the cancellation.
     */
    override suspend fun globalSignOut(): Result<Unit> {
        return runCatching {
            val user = cognitoUserPool.a()
            // Both handler paths drop the tokens kept on this device; a failed global sign-out
            // resumes with its exception, which runCatching turns into Result.failure.
            suspendCancellableCoroutine<Unit> { maybeEmitter ->
                user.r(object : GenericHandler {
                    override fun onSuccess() {
                        user.z()
                        maybeEmitter.resume(Unit)
                    }

                    override fun onFailure(exception: Exception) {
                        user.z()
                        maybeEmitter.resumeWithException(exception)
                    }
                })
            }
        }
    }

    /**
     * The a().z() call runs as soon as login is invoked, whereas the Cognito authentication starts
     * only when the returned Observable is subscribed.
     */
    override fun login(data: LoginRequest): Observable<String> =
        cognitoUserPool.a().z().let {
            val source = FlowableOnSubscribe<String> { emitter ->
                cognitoUserPool.b(data.email).p(object : AuthenticationHandler {
                    override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {
                        val userId = userSession.a.a
                        emitter.onNext(userId)
                        emitter.onComplete()
                    }

                    override fun getAuthenticationDetails(authenticationContinuation: AuthenticationContinuation, userId: String?) {
                        // The password is passed exactly as entered, so " pw " keeps its spaces
                        // here, while loginWithPlaceholder sends "pw".
                        val authenticationDetails = AuthenticationDetails(userId, data.password)
                        authenticationContinuation.f = authenticationDetails
                        authenticationContinuation.a()
                    }

                    // The challenge and MFA callbacks leave the emitter untouched, so in those
                    // cases the Observable emits nothing and does not complete.
                    override fun authenticationChallenge(continuation: ChallengeContinuation) {}

                    override fun getMFACode(continuation: MultiFactorAuthenticationContinuation) {}

                    override fun onFailure(exception: Exception) {
                        emitter.a(ApiErrorMapper.mapError(exception))
                        emitter.onComplete()
                    }
                })
            }
            val mode = a_2.LATEST
            Objects.requireNonNull(mode, "mode is null")
            ObservableFromPublisher(FlowableCreate(source, mode))
        }

    override suspend fun loginWithPlaceholder(data: LoginRequest): Flow<Resource<String>> {
        return callbackFlow {
            cognitoUserPool.b(data.email).p(object : AuthenticationHandler {
                override fun onSuccess(userSession: CognitoUserSession?, newDevice: CognitoDevice?) {
                    // A null session or missing field yields an empty string, and that value is
                    // still sent as Resource.Authorized.
                    val userId = userSession?.a?.a ?: ""
                    trySend(Resource.Authorized(userId))
                }

                override fun getAuthenticationDetails(authenticationContinuation: AuthenticationContinuation?, userId: String?) {
                    // Trimming removes outer whitespace only, so " pw " becomes "pw" while "p w"
                    // is left as it is.
                    val authenticationDetails = AuthenticationDetails(userId, data.password.trim())
                    authenticationContinuation?.f = authenticationDetails
                    authenticationContinuation?.a()
                }

                // The challenge and MFA steps call a() on their continuation with nothing set on
                // it, unlike the credentials step, which sets f first.
                override fun authenticationChallenge(continuation: ChallengeContinuation?) {
                    continuation?.a()
                }

                override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) {
                    continuation?.a()
                }

                override fun onFailure(exception: Exception?) {
                    val error = ApiErrorMapper.mapError(exception)
                    // A null message becomes an empty string, and the mapped exception is kept in
                    // the error field for callers that branch on its type.
                    trySend(Resource.Error(error.message ?: "", error = error))
                }
            })
            // Without awaitClose, callbackFlow would fail once its block returned. Because no
            // handler closes the channel, collectors must cancel or take only the first value.
            awaitClose()
        }
    }

    override fun removeDevice(device: CognitoDevice): Observable<Any> {
        val source = FlowableOnSubscribe<Any> { emitter ->
            device.b(object : GenericHandler {
                override fun onFailure(exception: Exception) {
                    emitter.a(ApiErrorMapper.mapError(exception))
                    emitter.onComplete()
                }

                override fun onSuccess() {
                    // A new Any() carries no data and only marks that removal succeeded.
                    emitter.onNext(Any())
                    emitter.onComplete()
                }
            })
        }
        val mode = a_2.LATEST
        Objects.requireNonNull(mode, "mode is null")
        return ObservableFromPublisher(FlowableCreate(source, mode))
    }

    override suspend fun sendPasswordResetEmail(data: PasswordResetRequest): Flow<Resource<Unit>> = callbackFlow {
        // onSuccess and getResetCode send the same Resource.Authorized(Unit), so a collector
        // cannot tell which path Cognito took.
        cognitoUserPool.b(data.email).m(object : ForgotPasswordHandler {
            override fun onSuccess() {
                trySend(Resource.Authorized(Unit))
            }

            override fun getResetCode(continuation: ForgotPasswordContinuation) {
                trySend(Resource.Authorized(Unit))
            }

            override fun onFailure(exception: Exception) {
                val error = ApiErrorMapper.mapError(exception)
                trySend(Resource.Error(error.message ?: "", error = error))
            }
        })

        // The empty block means nothing runs on cancellation, and the Cognito request is not
        // aborted.
        awaitClose { }
    }

    /**
     * Failure is reported through Result. A mapped Cognito error or a fixed exception becomes
     * Result.failure, and only onSuccess gives Result.success(Unit).
     */
    override suspend fun setNewPassword(userId: String, confirmationCode: String, newPassword: String): Result<Unit> =
        runCatching {
            suspendCancellableCoroutine<Unit> { cont ->
                cognitoUserPool.b(userId).k(confirmationCode, newPassword, object : ForgotPasswordHandler {
                    override fun onFailure(exception: Exception) {
                        cont.resumeWithException(ApiErrorMapper.mapError(exception))
                    }

                    override fun getResetCode(forgotPWContinuation: ForgotPasswordContinuation) {
                        // A getResetCode callback counts as failure here, so this method succeeds
                        // only when Cognito calls onSuccess.
                        cont.resumeWithException(Exception("Unable to confirm new password. Verification code was not accepted"))
                    }

                    override fun onSuccess() {
                        cont.resume(Unit)
                    }
                })
            }
        }

    override suspend fun signOut(): Flow<Resource<Unit>> = callbackFlow {
        val user = cognitoUserPool.a()
        // With a non-null A() the remote call decides the outcome; with null, the run branch below
        // completes locally.
        user.A()?.let {
            user.A().b(object : GenericHandler {
                override fun onFailure(exception: Exception) {
                    val error = ApiErrorMapper.mapError(exception)
                    // InvalidCredentialsException and GenericConnectionException are treated as
                    // success after z(). Any other mapped error is sent as Resource.Error without
                    // calling z().
                    when (error) {
                        is InvalidCredentialsException,
                        is GenericConnectionException -> {
                            user.z()
                            trySend(Resource.Authorized(Unit))
                        }
                        else -> trySend(Resource.Error(error.message ?: "", error = error))
                    }
                }

                override fun onSuccess() {
                    user.z()
                    trySend(Resource.Authorized(Unit))
                }
            })
        } ?: run {
            // no device for the current user: sign out locally
            user.z()
            trySend(Resource.Authorized(Unit))
        }
        // The flow stays open after its single emission until the collector cancels.
        awaitClose()
    }

}
