/*
 * Retrofit description of the account, profile, onboarding, promo and subscription endpoints.
 * Calls return RxJava Single or Observable, or are suspend functions. Methods whose type is
 * Response<T> hand back HTTP errors as a response that the caller must check with isSuccessful.
 * The others signal a non-2xx status as an error or an HttpException. Methods marked @Wrapped read
 * their result from a named field inside the response JSON.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.account.AccountDevice
import com.jalromex.sleepstories.data.account.AccountInfo
import com.jalromex.sleepstories.data.account.CheckDuplicatedSubscriptionRequest
import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.data.account.PurchaseHistoryRequest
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
import com.serjltt.moshi.adapters.Wrapped

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountApi {

    @GET("user/current-user")
    fun getAccount(): Single<AccountResponse>

    /**
     * Takes the same query parameter as getAppConfigAuth below; the two differ only in path,
     * version versus version/auth.
     */
    @GET("version")
    fun getAppConfig(@Query("platformOsVersion") platformVersion: String): Single<AppConfigResponse>

    @GET("version/auth")
    fun getAppConfigAuth(@Query("platformOsVersion") platformVersion: String): Single<AppConfigResponse>

    /**
     * Three methods PUT to user/current-user with different body types, so the JSON sent depends
     * on which one is called. Only updateAccount and the next method return the updated account.
     */
    @PUT("user/current-user")
    fun updateAccount(@Body accountInfo: AccountInfo): Observable<Response<AccountResponse>>

    @PUT("user/current-user")
    fun updateAnalyticAndMarketingSetting(@Body request: AnalyticAndMarketingSettings): Single<Response<AccountResponse>>

    @PUT("user/current-user")
    fun updateAnalyticSetting(@Body analyticsOptIn: AnalyticSetting): Observable<NetworkResponse>

    /**
     * The id replaces {id} in the path after URL encoding.
     */
    @PUT("user-profiles/{id}")
    suspend fun saveUserSettings(@Path("id") id: String, @Body saveUserSettingsRequest: SaveSettingsRequest): FullProfileResponse

    @GET("user-profiles/edit-settings")
    suspend fun getEditSettings(): EditSettingsResponse

    /**
     * The SubscriptionResponse is read from the SubscriptionData field of the response object, not
     * from its root.
     */
    @PUT("user/current-user/subscription")
    @Wrapped(path = ["SubscriptionData"])
    suspend fun updateSubscriptionData(@Body subscriptionRequest: UpdateSubscriptionRequest): Response<SubscriptionResponse>

    @POST("user/current-user/check-dup-sub")
    fun checkDuplicatedSubscription(@Body checkDuplicatedSubscriptionRequest: CheckDuplicatedSubscriptionRequest): Observable<CheckDuplicatedSubscriptionResponse>

    @GET("user-profiles/on-boarding")
    suspend fun getOnboarding(): OnboardingResponse

    @GET("user-profiles/on-boarding/ab-group")
    suspend fun getOnboardingABGroup(): Response<OnboardingABGroupResponse>

    /**
     * skipOnboarding and saveOnboardingProgress post to the same path with different bodies. With
     * no return type, the response body is ignored and a non-2xx status throws.
     */
    @POST("user-profiles/on-boarding")
    suspend fun skipOnboarding(@Body onboardingIdRequest: OnboardingIdRequest)

    @POST("user-profiles/on-boarding")
    suspend fun saveOnboardingProgress(@Body saveOnboardingRequest: SaveOnboardingRequest)

    @POST("user-profiles/on-boarding/completed")
    fun sendOnboardingComplete(): Single<NetworkResponse>

    @DELETE("user/current-user")
    fun deleteAccount(): Single<Response<NetworkResponse>>

    @POST("user/current-user/daily-sub-seen")
    suspend fun dailySubscriptionSeen(): Response<NetworkResponse>

    /**
     * The list comes from the DeviceList field of the response object.
     */
    @GET("user/current-user/devices")
    @Wrapped(path = ["DeviceList"])
    fun getDevices(): Observable<List<AccountDevice>>

    /**
     * validatePromoCode and applyPromoCode take the same PromoCodeRequest body at different paths.
     */
    @POST("promo/validate")
    suspend fun validatePromoCode(@Body code: PromoCodeRequest): Response<PromoCodeValidateResponse>

    @POST("promo/redeem")
    suspend fun applyPromoCode(@Body code: PromoCodeRequest): Response<PromoCodeResponse>

    @POST("user/current-user/code-redeemed-popup-viewed")
    fun codeRedeemPopupViewed(): Single<NetworkResponse>

    @POST("user-profiles/story-event-reg")
    fun sendEvent(@Body event: StoryEventRequest): Observable<Response<NetworkResponse>>

    @POST("user-profiles/bed-reminder-event/auth")
    fun sendBedtimeReminderAuth(@Body event: BedtimeRemindersRequest): Observable<Response<NetworkResponse>>

    @PUT("user/current-user/play-sleep-timer")
    suspend fun updatePlaySleepTimer(@Body request: PlaySleepTimerUpdateRequest): Response<NetworkResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the other relative paths here.
     */
    @POST("/user/current-user/android-order-history")
    fun sendPurchaseHistory(@Body request: PurchaseHistoryRequest): Observable<NetworkResponse>
}
