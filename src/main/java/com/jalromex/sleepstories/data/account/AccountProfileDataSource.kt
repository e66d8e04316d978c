/*
 * Declares the remote account and profile operations: the account itself, subscriptions, promo
 * codes, settings, onboarding, devices and events. Some calls are reactive and return Single or
 * Observable, and the rest are suspend functions. Most return a retrofit Response so the caller
 * can check the HTTP status. saveUserSettings and getEditResponse wrap their result in kotlin
 * Result instead, and getOnboardingResponse returns its body directly.
 */
package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.data.model.network.AccountResponse
import com.jalromex.sleepstories.data.model.network.CheckDuplicatedSubscriptionResponse
import com.jalromex.sleepstories.data.model.network.PromoCodeResponse
import com.jalromex.sleepstories.data.model.network.SubscriptionResponse
import com.jalromex.sleepstories.data.model.network.UpdateSubscriptionRequest
import com.jalromex.sleepstories.networking.restapi.AnalyticAndMarketingSettings
import com.jalromex.sleepstories.networking.restapi.AnalyticSetting
import com.jalromex.sleepstories.networking.restapi.EditSettingsResponse
import com.jalromex.sleepstories.networking.restapi.OnboardingABGroupResponse
import com.jalromex.sleepstories.networking.restapi.OnboardingResponse
import com.jalromex.sleepstories.networking.restapi.SaveOnboardingRequest
import com.jalromex.sleepstories.networking.restapi.account.PlaySleepTimerUpdateRequest
import com.jalromex.sleepstories.networking.restapi.account.PromoCodeValidateResponse
import com.jalromex.sleepstories.networking.restapi.profile.FullProfileResponse
import com.jalromex.sleepstories.networking.restapi.profile.SaveSettingsRequest
import com.jalromex.sleepstories.networking.restapi.profile.StoryEventRequest
import kotlin.Result
import retrofit2.Response
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable

interface AccountProfileDataSource {

    /**
     * Emits a single account response or an error.
     */
    fun getAccount(): Single<AccountResponse>

    fun updateAccount(accountInfo: AccountInfo): Observable<Response<AccountResponse>>

    suspend fun updatePlaySleepTimer(playSleepTimerUpdateRequest: PlaySleepTimerUpdateRequest): Response<NetworkResponse>
    suspend fun updateSubscription(request: UpdateSubscriptionRequest): Response<SubscriptionResponse>
    /**
     * Success or failure comes back as a Result value rather than as a Response to inspect.
     */
    suspend fun saveUserSettings(id: String, saveUserSettingsRequest: SaveSettingsRequest): Result<FullProfileResponse>
    suspend fun getEditResponse(): Result<EditSettingsResponse>

    fun sendBehaviourEvent(request: StoryEventRequest): Observable<Response<NetworkResponse>>
    suspend fun dailySubscriptionSeen(): Response<NetworkResponse>
    fun sendBedtimeReminderAuth(time: Long): Observable<Response<NetworkResponse>>
    suspend fun getOnboardingResponse(): OnboardingResponse
    suspend fun getOnboardingABGroupResponse(): Response<OnboardingABGroupResponse>
    /**
     * Returns nothing, so a failure can only show up as a thrown exception.
     */
    suspend fun skipOnboarding()

    /**
     * Like skipOnboarding, it gives no result and reports failure only by throwing.
     */
    suspend fun saveOnboardingProgress(saveOnboardingRequest: SaveOnboardingRequest)

    fun updateAnalyticSetting(setting: AnalyticSetting): Observable<NetworkResponse>
    fun updateAnalyticAndMarketingSettings(settingsRequest: AnalyticAndMarketingSettings): Single<Response<AccountResponse>>

    fun getDevices(): Observable<List<AccountDevice>>

    fun deleteAccount(): Single<Response<NetworkResponse>>

    /**
     * Emits the parsed response body, with no HTTP status to inspect.
     */
    fun checkDuplicatedSubscription(request: CheckDuplicatedSubscriptionRequest): Observable<CheckDuplicatedSubscriptionResponse>

    /**
     * Only checks the code; applyPromoCode is the separate call that applies it.
     */
    suspend fun validatePromoCode(code: String): Response<PromoCodeValidateResponse>

    suspend fun applyPromoCode(code: String): Response<PromoCodeResponse>
}
