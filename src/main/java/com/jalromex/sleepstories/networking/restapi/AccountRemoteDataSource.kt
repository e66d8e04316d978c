/*
 * Implements AccountProfileDataSource as a thin layer over AccountApi: nearly every method
 * forwards its argument and returns the API's result unchanged, so threading, retries and most
 * error handling are left to the caller. Rx methods hand back Single or Observable streams, while
 * the suspend methods run on the calling coroutine. A few methods first build a request body from
 * plain values, and two of them wrap the call in Result instead of letting exceptions escape.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.account.AccountDevice
import com.jalromex.sleepstories.data.account.AccountInfo
import com.jalromex.sleepstories.data.account.AccountProfileDataSource
import com.jalromex.sleepstories.data.account.CheckDuplicatedSubscriptionRequest
import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.data.model.network.AccountResponse
import com.jalromex.sleepstories.data.model.network.CheckDuplicatedSubscriptionResponse
import com.jalromex.sleepstories.data.model.network.PromoCodeResponse
import com.jalromex.sleepstories.data.model.network.SubscriptionResponse
import com.jalromex.sleepstories.data.model.network.UpdateSubscriptionRequest
import com.jalromex.sleepstories.networking.restapi.account.PlaySleepTimerUpdateRequest
import com.jalromex.sleepstories.networking.restapi.account.PromoCodeRequest
import com.jalromex.sleepstories.networking.restapi.account.PromoCodeValidateResponse
import com.jalromex.sleepstories.networking.restapi.profile.FullProfileResponse
import com.jalromex.sleepstories.networking.restapi.profile.SaveSettingsRequest
import com.jalromex.sleepstories.networking.restapi.profile.StoryEventRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class AccountRemoteDataSource(private val api: AccountApi) : AccountProfileDataSource {
    /**
     * The API's return value is discarded here, and any exception thrown by the call propagates to
     * the caller.
     */
    override suspend fun saveOnboardingProgress(saveOnboardingRequest: SaveOnboardingRequest) {
        api.saveOnboardingProgress(saveOnboardingRequest)
    }

    /**
     * Returning Retrofit's Response keeps the status code and error body visible, since a non-2xx
     * reply then arrives as an unsuccessful Response rather than as an exception.
     */
    override suspend fun getOnboardingABGroupResponse(): Response<OnboardingABGroupResponse> {
        return api.getOnboardingABGroup()
    }

    override fun getAccount(): Single<AccountResponse> {
        return api.getAccount()
    }

    override fun updateAccount(accountInfo: AccountInfo): Observable<Response<AccountResponse>> {
        return api.updateAccount(accountInfo)
    }

    override fun getDevices(): Observable<List<AccountDevice>> {
        return api.getDevices()
    }

    override fun updateAnalyticAndMarketingSettings(
        settingsRequest: AnalyticAndMarketingSettings
    ): Single<Response<AccountResponse>> {
        return api.updateAnalyticAndMarketingSetting(settingsRequest)
    }

    override fun updateAnalyticSetting(setting: AnalyticSetting): Observable<NetworkResponse> {
        return api.updateAnalyticSetting(setting)
    }

    override fun sendBehaviourEvent(
        request: StoryEventRequest
    ): Observable<Response<NetworkResponse>> {
        return api.sendEvent(request)
    }

    override fun deleteAccount(): Single<Response<NetworkResponse>> {
        return api.deleteAccount()
    }

    override fun checkDuplicatedSubscription(
        request: CheckDuplicatedSubscriptionRequest
    ): Observable<CheckDuplicatedSubscriptionResponse> {
        return api.checkDuplicatedSubscription(request)
    }

    /**
     * Only the time is supplied by the caller, and the other BedtimeRemindersRequest constructor
     * argument is always passed as null here.
     */
    override fun sendBedtimeReminderAuth(time: Long): Observable<Response<NetworkResponse>> {
        return api.sendBedtimeReminderAuth(BedtimeRemindersRequest(null, time))
    }

    override suspend fun updatePlaySleepTimer(
        playSleepTimerUpdateRequest: PlaySleepTimerUpdateRequest
    ): Response<NetworkResponse> {
        return api.updatePlaySleepTimer(playSleepTimerUpdateRequest)
    }

    override suspend fun updateSubscription(request: UpdateSubscriptionRequest): Response<SubscriptionResponse> {
        return api.updateSubscriptionData(request)
    }

    override suspend fun dailySubscriptionSeen(): Response<NetworkResponse> {
        return api.dailySubscriptionSeen()
    }

    /**
     * Both promo methods wrap the raw code the same way in PromoCodeRequest, and neither calls the
     * other, so a caller that wants to check a code before applying it must make both calls in
     * that order.
     */
    override suspend fun validatePromoCode(code: String): Response<PromoCodeValidateResponse> {
        return api.validatePromoCode(PromoCodeRequest(code))
    }

    override suspend fun applyPromoCode(code: String): Response<PromoCodeResponse> {
        return api.applyPromoCode(PromoCodeRequest(code))
    }

    /**
     * This returns the parsed body directly rather than a Response, so any failure from the call,
     * including an HTTP error thrown as an exception, reaches the caller uncaught.
     */
    override suspend fun getOnboardingResponse(): OnboardingResponse {
        return api.getOnboarding()
    }

    /**
     * Sends a default-constructed OnboardingIdRequest, so this method passes no id of its own.
     */
    override suspend fun skipOnboarding() {
        api.skipOnboarding(OnboardingIdRequest())
    }

    override suspend fun getEditResponse(): Result<EditSettingsResponse> {
        // runCatching turns any exception from the call, except coroutine cancellation, into a
        // failed Result instead of letting it propagate.
        return runCatching { api.getEditSettings() }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Follows the same pattern as getEditResponse: network, HTTP and parsing errors come back as
     * Result.failure, while cancellation is rethrown from onFailure so the coroutine still stops.
     */
    override suspend fun saveUserSettings(
        id: String,
        saveUserSettingsRequest: SaveSettingsRequest
    ): Result<FullProfileResponse> {
        return runCatching { api.saveUserSettings(id, saveUserSettingsRequest) }.onFailure { if (it is CancellationException) throw it }
    }
}
