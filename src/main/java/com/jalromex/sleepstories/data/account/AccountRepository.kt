/*
 * Wraps account, onboarding, subscription and promo-code calls on the data source into result
 * values for callers, so that HTTP failures and thrown errors become error results instead of
 * propagating. The RxJava methods map each response to a Result, Resource or
 * BedtimeReminderResult. The Observable variants prepend a loading emission with startWith, so
 * subscribers see loading first and then one outcome. Most suspend methods switch to
 * Dispatchers.IO and turn caught exceptions into Resource.ContentError. Error bodies go through
 * ApiErrorMapper, which sometimes uses the injected Retrofit instance to convert them.
 */
package com.jalromex.sleepstories.data.account

import app.account.nav.BedtimeReminderResult
import app.account.nav.DuplicateSubscriptionResult
import api.errors.GenericConnectionException
import com.jalromex.sleepstories.data.model.network.AccountResponse
import com.jalromex.sleepstories.data.model.network.Subscription
import com.jalromex.sleepstories.data.model.network.UpdateSubscriptionRequest
import com.jalromex.sleepstories.domain.account.PromoCodeRedemption
import com.jalromex.sleepstories.domain.account.toPromoCodeRedemption
import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate
import com.jalromex.sleepstories.domain.playtimer.toPlaySleepTimerUpdateRequest
import com.jalromex.sleepstories.domain.subscription.toSubscription
import com.jalromex.sleepstories.networking.restapi.AnalyticAndMarketingSettings
import com.jalromex.sleepstories.networking.restapi.AnalyticSetting
import com.jalromex.sleepstories.networking.restapi.OnboardingResponse
import com.jalromex.sleepstories.networking.restapi.SaveOnboardingRequest
import com.jalromex.sleepstories.networking.restapi.account.PromoCodeValidateResponse
import com.jalromex.sleepstories.networking.restapi.profile.StoryEventRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import state.Result
import timber.log.Timber
import ui.components.ApiErrorMapper
import ui.components.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Retrofit
import on.startWith

/**
 * Requests all go through accountProfileDataSource; retrofit is passed only to
 * ApiErrorMapper.parseApiError for decoding error responses.
 */
class AccountRepository(
    private val retrofit: Retrofit,
    private val accountProfileDataSource: AccountProfileDataSource,
) {

    /**
     * Runtime simple class name, used only as the Timber tag when dailySubscriptionSeen logs
     * failures.
     */
    val tag = this::class.java.simpleName

    /**
     * The returned Single never signals an error. A thrown failure is mapped by mapThrowable into
     * Result.error, and there is no loading emission because a Single emits once.
     */
    fun getAccount(): Single<Result<AccountResponse>> {
        return accountProfileDataSource.getAccount()
            .map<Result<AccountResponse>> { response -> Result.success(response) }
            .onErrorReturn { Result.error(ApiErrorMapper.mapThrowable(it)) }
    }

    /**
     * A non-2xx response is handled inside map by parsing its error body, so onErrorReturn only
     * sees thrown failures such as connection errors.
     */
    fun updateAccount(profile: AccountInfo): Observable<Result<AccountResponse>> {
        return accountProfileDataSource.updateAccount(profile)
            .map<Result<AccountResponse>> { response ->
                if (response.isSuccessful) {
                    // On a successful response, body() may still be null, and that null is wrapped
                    // as the success value.
                    Result.success(response.body())
                } else {
                    Result.error(ApiErrorMapper.parseErrorBody(response.errorBody()))
                }
            }
            .onErrorReturn { Result.error(ApiErrorMapper.mapThrowable(it)) }
            // loading state is emitted before the request completes
            .startWith(Result(true, false, null, null))
    }

    /**
     * Unlike getAccount, there is no onErrorReturn, so a thrown network failure reaches the
     * subscriber as a Single error rather than a Resource.
     */
    fun deleteAccount(): Single<Resource<Unit>> {
        return accountProfileDataSource.deleteAccount()
            .map<Resource<Unit>> { response ->
                if (response.isSuccessful) {
                    Resource.Success(null)
                } else {
                    val error = ApiErrorMapper.parseErrorBody(response.errorBody())
                    // When the parsed error has no message, the ContentError carries an empty
                    // string.
                    Resource.ContentError(error.message ?: "")
                }
            }
    }

    /**
     * Emits the loading triple (true, false, null) first, then either a success flag or an error.
     */
    fun sendBedtimeReminder(time: Long): Observable<BedtimeReminderResult> {
        return accountProfileDataSource.sendBedtimeReminderAuth(time)
            .map { response ->
                if (response.isSuccessful) {
                    BedtimeReminderResult(false, true, null)
                } else {
                    // The parsed API error is reduced to its message inside a plain Throwable, so
                    // the mapped error's own type is not passed on.
                    val error = ApiErrorMapper.parseApiError(retrofit, response)
                    BedtimeReminderResult.error(Throwable(error.message))
                }
            }
            .onErrorReturn { BedtimeReminderResult.error(ApiErrorMapper.mapThrowable(it)) }
            .startWith(BedtimeReminderResult(true, false, null))
    }

    /**
     * On success, the value emitted by the data source is carried in the fourth field. Any thrown
     * error yields a result with no data and the mapped throwable.
     */
    fun checkDuplicatedSubscription(request: CheckDuplicatedSubscriptionRequest): Observable<DuplicateSubscriptionResult> {
        return accountProfileDataSource.checkDuplicatedSubscription(request).map {
            DuplicateSubscriptionResult(false, true, null, it)
        }.onErrorReturn {
            DuplicateSubscriptionResult(false, false, ApiErrorMapper.mapThrowable(it), null)
        }.startWith(DuplicateSubscriptionResult(true, false, null, null))
    }

    /**
     * The return type is inferred from the chain. It reuses BedtimeReminderResult as a
     * loading/success/error triple, following the same map, onErrorReturn and startWith pattern as
     * sendBedtimeReminder.
     */
    fun sendBehaviourEvent(request: StoryEventRequest) = accountProfileDataSource.sendBehaviourEvent(request).map { response ->
        if (response.isSuccessful) {
            BedtimeReminderResult(false, true, null)
        } else {
            val error = ApiErrorMapper.parseApiError(retrofit, response)
            BedtimeReminderResult.error(Throwable(error.message))
        }
    }.onErrorReturn {
        BedtimeReminderResult.error(ApiErrorMapper.mapThrowable(it))
    }.startWith(BedtimeReminderResult(true, false, null))

    /**
     * Any emitted value counts as success and its content is ignored; only a thrown error produces
     * an error result.
     */
    fun updateAnalyticSetting(analyticOptIn: AnalyticSetting): Observable<BedtimeReminderResult> {
        return accountProfileDataSource.updateAnalyticSetting(analyticOptIn)
            .map { BedtimeReminderResult(false, true, null) }
            .onErrorReturn { BedtimeReminderResult.error(ApiErrorMapper.mapThrowable(it)) }
            .startWith(BedtimeReminderResult(true, false, null))
    }

    /**
     * A successful response with a null body is replaced by an empty AccountResponse(). Both HTTP
     * failures and thrown errors become ContentError, with an empty message if none is available.
     */
    fun updateAnalyticMarketingSettings(settingsRequest: AnalyticAndMarketingSettings): Single<Resource<AccountResponse>> {
        return accountProfileDataSource.updateAnalyticAndMarketingSettings(settingsRequest)
            .map<Resource<AccountResponse>> { response ->
                if (response.isSuccessful) {
                    Resource.Success(response.body() ?: AccountResponse())
                } else {
                    val error = ApiErrorMapper.parseApiError(retrofit, response)
                    Resource.ContentError(error.message ?: "")
                }
            }
            .onErrorReturn { Resource.ContentError(ApiErrorMapper.mapThrowable(it)?.message ?: "") }
    }

    /**
     * Delegates straight to the data source with no dispatcher switch or error wrapping, so any
     * exception reaches the caller.
     */
    suspend fun getOnboardingABGroupResponse() = accountProfileDataSource.getOnboardingABGroupResponse()
    suspend fun getOnboardingResponse(): Resource<OnboardingResponse> {
        // The data source call runs on the IO dispatcher, and any Exception it throws becomes a
        // ContentError holding the exception message.
        return withContext(Dispatchers.IO) {
            try {
                Resource.Success(accountProfileDataSource.getOnboardingResponse())
            } catch (e: Exception) {
                Resource.ContentError(e.message ?: "")
            }
        }
    }
    suspend fun saveOnboardingProgress(saveOnboardingRequest: SaveOnboardingRequest): Resource<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                accountProfileDataSource.saveOnboardingProgress(saveOnboardingRequest)
                Resource.Success(null)
            } catch (e: Exception) {
                Resource.ContentError(e.message ?: "")
            }
        }
    }
    suspend fun skipOnboarding(): Resource<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                accountProfileDataSource.skipOnboarding()
                Resource.Success(null)
            } catch (e: Exception) {
                // The message is fixed and the caught exception's own message is discarded.
                Resource.ContentError("Unable to notify BE that onboarding was skipped")
            }
        }
    }

    /**
     * Has no withContext and no try, so it runs on the caller's dispatcher and any exception from
     * the data source propagates to the caller.
     */
    suspend fun updatePlaySleepTimer(playSleepTimerUpdate: PlaySleepTimerUpdate): Resource<Unit> {
        val request = playSleepTimerUpdate.toPlaySleepTimerUpdateRequest()
        val response = accountProfileDataSource.updatePlaySleepTimer(request)
        return if (response.isSuccessful) {
            Resource.Success(null)
        } else {
            val error = ApiErrorMapper.parseErrorBody(response.errorBody())
            return Resource.ContentError(error.message ?: "")
        }
    }

    suspend fun updateSubscription(request: UpdateSubscriptionRequest): Resource<Subscription> {
        // Used whenever no more specific message can be obtained from the failure.
        val defaultMessage = "Error occurred while uploading sub data"
        return withContext(Dispatchers.IO) {
            try {
                val response = accountProfileDataSource.updateSubscription(request)
                if (response.isSuccessful) {
                    // If the body is null or its conversion yields null, the success path still
                    // returns a ContentError with a GenericConnectionException.
                    response.body()?.toSubscription()?.let {
                        return@withContext Resource.Success(it)
                    } ?: run {
                        return@withContext Resource.ContentError(defaultMessage, throwable = GenericConnectionException(null))
                    }
                } else {
                    val errorBody = response.errorBody()
                    errorBody?.let {
                        // parseHttpError receives an HttpException built from this response
                        // together with its error body. Its result may be null, in which case the
                        // default message is used.
                        val exception = ApiErrorMapper.parseHttpError(HttpException(response), it)
                        return@withContext Resource.ContentError(exception?.message ?: defaultMessage, throwable = exception)
                    } ?: run {
                        return@withContext Resource.ContentError(defaultMessage, throwable = GenericConnectionException(null))
                    }
                }
            } catch (e: Exception) {
                // mapThrowable may return null. The message then falls back to defaultMessage and
                // the throwable is null.
                val error = ApiErrorMapper.mapThrowable(e)
                return@withContext Resource.ContentError(error?.message ?: defaultMessage, throwable = error)
            }
        }
    }

    suspend fun validatePromoCode(code: String): Resource<PromoCodeValidateResponse> =
        withContext(Dispatchers.IO) {
            try {
                // Success is decided by whether a body is present, not by isSuccessful. A response
                // without a body goes to the error-parsing branch.
                val data = accountProfileDataSource.validatePromoCode(code)
                data.body()?.let { promoCodeValidateResponse: PromoCodeValidateResponse ->
                    return@withContext Resource.Success(promoCodeValidateResponse)
                } ?: run {
                    val error: ApiError = ApiErrorMapper.parseApiError(retrofit, data)
                    return@withContext Resource.ContentError(message = error.message ?: "")
                }
            } catch (e: Exception) {
                return@withContext Resource.ContentError(message = e.message ?: "")
            }
        }

    suspend fun applyPromoCode(code: String): Resource<PromoCodeRedemption> =
        withContext(Dispatchers.IO) {
            try {
                val data = accountProfileDataSource.applyPromoCode(code)
                // A body is mapped with the submitted code attached. Without a body, the error is
                // parsed and may still produce a successful result.
                data.body()?.let { promoCodeResponse ->
                    return@withContext Resource.Success(promoCodeResponse.toPromoCodeRedemption(code))
                } ?: run {
                    val error: ApiError = ApiErrorMapper.parseApiError(retrofit, data)
                    when {
                        // Example: no body and a redirect-type error gives
                        // Success(PromoCodeRedemption(code, redirectUrl, redirectMessage)), so the
                        // caller receives the redirect URL rather than a failure. Any other error
                        // becomes ContentError.
                        error.isRedirectError() -> {
                            return@withContext Resource.Success(
                                PromoCodeRedemption(
                                    code,
                                    redirectUrl = error.urlRedirect,
                                    redirectMessage = error.message,
                                ),
                            )
                        }
                        else -> {
                            return@withContext Resource.ContentError(message = error.message ?: "")
                        }
                    }
                }
            } catch (e: Exception) {
                return@withContext Resource.ContentError(message = e.message ?: "")
            }
        }

    /**
     * Not wrapped in withContext, so it runs on the caller's dispatcher. Both HTTP failures and
     * exceptions are logged at debug level and returned as ContentError instead of being thrown.
     */
    suspend fun dailySubscriptionSeen(): Resource<Unit> =
        try {
            val response = accountProfileDataSource.dailySubscriptionSeen()
            if (response.isSuccessful) {
                Resource.Success(null)
            } else {
                val error = ApiErrorMapper.parseErrorBody(response.errorBody())
                Timber.tag(tag).d("Unable to send daily sub seen: ${error.message}")
                Resource.ContentError(message = error.message ?: "")
            }
        } catch (e: Exception) {
            Timber.tag(tag).d("Unable to send daily sub seen: ${e.message}")
            Resource.ContentError(message = e.message ?: "")
        }
}
