/*
 * Implements ProfileDataSource by forwarding each call to the AccountApi passed to the constructor
 * and returning the api's Single or Observable unchanged. Most methods pass their argument
 * straight through. Only applyPromoCode and sendBedtimeReminderAuth build a request object first.
 * The api is the only state held, and nothing here caches, retries or maps results, so callers see
 * the api's own emissions and errors.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.account.CheckDuplicatedSubscriptionRequest
import com.jalromex.sleepstories.data.account.InstallAnalyticIdsRequest
import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.data.account.ProfileDataSource
import com.jalromex.sleepstories.data.account.ProfileDevice
import com.jalromex.sleepstories.data.account.ProfileInfo
import com.jalromex.sleepstories.data.account.UpdateAnalyticIdsRequest
import com.jalromex.sleepstories.data.model.network.CheckDuplicatedSubscriptionResponse
import com.jalromex.sleepstories.data.model.network.ProfileResponse
import com.jalromex.sleepstories.data.model.network.PromoCodeRequest
import com.jalromex.sleepstories.data.model.network.PromoCodeResponse
import com.jalromex.sleepstories.data.model.network.UpdateSubscriptionRequest
import com.jalromex.sleepstories.networking.restapi.profile.StoryEventRequest

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import ro.t_2

class RetrofitProfileDataSource(private val api: AccountApi) : ProfileDataSource {

    /**
     * The return type is inferred from api.getProfile(), so it must stay compatible with the
     * ProfileDataSource signature if the api changes.
     */
    override fun getProfile() =
        api.getProfile()

    override fun getAccountSettings(): Single<AccountSettingsResponse> =
        api.getAccountSettings()

    override fun updateProfile(profile: ProfileInfo?): Observable<t_2<ProfileResponse>> =
        api.updateProfile(profile)

    /**
     * The interface method is plural but forwards to the api's singular
     * updateAnalyticAndMarketingSetting, passing a null request on as is.
     */
    override fun updateAnalyticAndMarketingSettings(settingsRequest: AnalyticAndMarketingSettings?) =
        api.updateAnalyticAndMarketingSetting(settingsRequest)

    override fun getOnboardingData(): Single<OnboardingResponse> =
        api.getOnboarding()

    override fun updateChildren(updateRequest: UpdateChildInfoRequest): Single<t_2<NetworkResponse>> =
        api.updateChildren(updateRequest)

    override fun updateInterests(updateRequest: UpdateInterestsRequest): Single<t_2<UserInterestsResponse>> =
        api.updateInterests(updateRequest)

    override fun updateAnalyticIds(request: UpdateAnalyticIdsRequest?) =
        api.updateAnalyticIds(request)

    override fun updateAnalyticSetting(setting: AnalyticSetting?) =
        api.updateAnalyticSetting(setting)

    override fun getDevices(): Observable<List<ProfileDevice>> =
        api.getDevices()

    /**
     * Forwards to the api's sendEvent, so anyone searching the api for sendBehaviourEvent will not
     * find it. A null request is passed on without a check.
     */
    override fun sendBehaviourEvent(request: StoryEventRequest?) =
        api.sendEvent(request)

    /**
     * Wraps the raw code, null included, in a PromoCodeRequest, so the api receives a request
     * object rather than a bare string.
     */
    override fun applyPromoCode(code: String?) =
        api.applyPromoCode(PromoCodeRequest(code))

    /**
     * Only authRequestTime is set. remindersRequest is always null here, so this call cannot send
     * reminder data.
     */
    override fun sendBedtimeReminderAuth(time: Long) =
        api.sendBedtimeReminderAuth(
            BedtimeRemindersRequest(
                remindersRequest = null,
                authRequestTime = time
            )
        )

    /**
     * Forwards to the api's updateSubscriptionData under a different name.
     */
    override fun updateSubscription(request: UpdateSubscriptionRequest?) =
        api.updateSubscriptionData(request)

    override fun checkDuplicatedSubscription(request: CheckDuplicatedSubscriptionRequest) =
        api.checkDuplicatedSubscription(request)

    override fun sendInstallAnalyticIdsAsGuest(request: InstallAnalyticIdsRequest?) =
        api.sendInstallAnalyticIdsAsGuest(request)

    /**
     * Takes no arguments and returns whatever the api call returns.
     */
    override fun codeRedeemPopupViewed() = api.codeRedeemPopupViewed()
}
