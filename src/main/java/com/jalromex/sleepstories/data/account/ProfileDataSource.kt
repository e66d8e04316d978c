/*
 * Declares the account and profile operations that ProfileRepository consumes, each returning an
 * RxJava Observable or Single. The return types fall into two groups. Calls that wrap the payload
 * in Response give the repository a value it branches on through it.e(), reading it.a() or it.d()
 * together with ErrorUtils. Calls that emit the body or NetworkResponse directly are mapped
 * straight to a success value.
 */
package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.data.model.network.CheckDuplicatedSubscriptionResponse
import com.jalromex.sleepstories.data.model.network.ProfileResponse
import com.jalromex.sleepstories.data.model.network.PromoCodeResponse
import com.jalromex.sleepstories.data.model.network.Subscription
import com.jalromex.sleepstories.data.model.network.UpdateSubscriptionRequest
import com.jalromex.sleepstories.networking.restapi.AccountSettingsResponse
import com.jalromex.sleepstories.networking.restapi.AnalyticAndMarketingSettings
import com.jalromex.sleepstories.networking.restapi.AnalyticSetting
import com.jalromex.sleepstories.networking.restapi.OnboardingResponse
import com.jalromex.sleepstories.networking.restapi.UpdateChildInfoRequest
import com.jalromex.sleepstories.networking.restapi.UpdateInterestsRequest
import com.jalromex.sleepstories.networking.restapi.UserInterestsResponse
import com.jalromex.sleepstories.networking.restapi.profile.StoryEventRequest

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import ro.t_2 as Response

interface ProfileDataSource {
    /**
     * ProfileRepository forwards the nullable request parameters here and in the other methods
     * exactly as its own callers pass them, so implementations receive whatever null the caller
     * supplied.
     */
    fun sendInstallAnalyticIdsAsGuest(request: InstallAnalyticIdsRequest?): Observable<NetworkResponse>
    fun updateAnalyticIds(request: UpdateAnalyticIdsRequest?): Observable<NetworkResponse>
    fun updateAnalyticAndMarketingSettings(settingsRequest: AnalyticAndMarketingSettings?): Single<Response<ProfileResponse>>
    fun updateAnalyticSetting(setting: AnalyticSetting?): Observable<NetworkResponse>
    fun sendBedtimeReminderAuth(time: Long): Observable<Response<NetworkResponse>>
    fun sendBehaviourEvent(request: StoryEventRequest?): Observable<Response<NetworkResponse>>
    fun updateProfile(profile: ProfileInfo?): Observable<Response<ProfileResponse>>
    fun getProfile(): Single<ProfileResponse>
    fun getOnboardingData(): Single<OnboardingResponse>
    fun getAccountSettings(): Single<AccountSettingsResponse>
    /**
     * ProfileRepository exposes this call as referralRedeemPopupsViewed and returns its Single
     * without any mapping, so its values and errors reach callers unchanged.
     */
    fun codeRedeemPopupViewed(): Single<NetworkResponse>
    fun applyPromoCode(code: String): Observable<Response<PromoCodeResponse>>
    fun getDevices(): Observable<List<ProfileDevice>>
    fun checkDuplicatedSubscription(request: CheckDuplicatedSubscriptionRequest): Observable<CheckDuplicatedSubscriptionResponse>
    fun updateChildren(updateRequest: UpdateChildInfoRequest): Single<Response<NetworkResponse>>
    fun updateInterests(updateRequest: UpdateInterestsRequest): Single<Response<UserInterestsResponse>>
    fun updateSubscription(request: UpdateSubscriptionRequest?): Observable<Subscription>
}
