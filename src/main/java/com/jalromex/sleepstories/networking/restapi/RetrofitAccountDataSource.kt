/*
 * Implements AccountProfileDataSource by forwarding each call to the injected AccountApi and
 * returning its result unchanged. Most methods pass their argument straight through, including
 * nulls, without checks, mapping or caching. Only sendBedtimeReminderAuth and applyPromoCode build
 * a request object first. No state is held beyond the api reference, so calls may be made in any
 * order.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.account.AccountDevice
import com.jalromex.sleepstories.data.account.AccountInfo
import com.jalromex.sleepstories.data.account.AccountProfileDataSource
import com.jalromex.sleepstories.data.account.CheckDuplicatedSubscriptionRequest
import com.jalromex.sleepstories.data.account.InstallAnalyticIdsRequest
import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.data.account.UpdateAnalyticIdsRequest
import com.jalromex.sleepstories.data.model.network.AccountResponse
import com.jalromex.sleepstories.data.model.network.CheckDuplicatedSubscriptionResponse
import com.jalromex.sleepstories.data.model.network.PromoCodeRequest
import com.jalromex.sleepstories.data.model.network.PromoCodeResponse
import com.jalromex.sleepstories.data.model.network.SubscriptionResponse
import com.jalromex.sleepstories.data.model.network.UpdateSubscriptionRequest
import com.jalromex.sleepstories.networking.restapi.profile.StoryEventRequest

import gh.k_2
import gh.q_2

import com.squareup.moshi.JsonAdapter

class RetrofitAccountDataSource(private val api: AccountApi) : AccountProfileDataSource {
    override fun getAccount(): q_2<AccountResponse> {
        return api.getAccount()
    }

    override fun getOnboardingData(): q_2<OnboardingResponse> {
        return api.getOnboarding()
    }

    override fun updateAccount(accountInfo: AccountInfo?): k_2<JsonAdapter<AccountResponse>> {
        return api.updateAccount(accountInfo)
    }

    override fun deleteAccount(): q_2<JsonAdapter<NetworkResponse>> {
        return api.deleteAccount()
    }

    /**
     * Wraps the time in a BedtimeRemindersRequest whose first field is always null. The value is
     * passed as given, with no unit conversion or range check.
     */
    override fun sendBedtimeReminderAuth(time: Long): k_2<JsonAdapter<NetworkResponse>> {
        return api.sendBedtimeReminderAuth(BedtimeRemindersRequest(null, time))
    }

    /**
     * Routes to the api's generic sendEvent; a null request is forwarded as is.
     */
    override fun sendBehaviourEvent(request: StoryEventRequest?): k_2<JsonAdapter<NetworkResponse>> {
        return api.sendEvent(request)
    }

    override fun updateAnalyticIds(request: UpdateAnalyticIdsRequest?): k_2<NetworkResponse> {
        return api.updateAnalyticIds(request)
    }

    override fun sendInstallAnalyticIdsAsGuest(request: InstallAnalyticIdsRequest?): k_2<NetworkResponse> {
        return api.sendInstallAnalyticIdsAsGuest(request)
    }

    override fun updateAnalyticSetting(setting: AnalyticSetting?): k_2<NetworkResponse> {
        return api.updateAnalyticSetting(setting)
    }

    /**
     * Delegates to the api method named updateAnalyticAndMarketingSetting, which is singular,
     * unlike this method's name.
     */
    override fun updateAnalyticAndMarketingSettings(settingsRequest: AnalyticAndMarketingSettings?): q_2<JsonAdapter<AccountResponse>> {
        return api.updateAnalyticAndMarketingSetting(settingsRequest)
    }

    /**
     * Maps to the api's updateSubscriptionData.
     */
    override fun updateSubscription(request: UpdateSubscriptionRequest?): k_2<SubscriptionResponse> {
        return api.updateSubscriptionData(request)
    }

    override fun codeRedeemPopupViewed(): q_2<NetworkResponse> {
        return api.codeRedeemPopupViewed()
    }

    override fun applyPromoCode(code: String?): k_2<JsonAdapter<PromoCodeResponse>> {
        // Wraps the code, even a null one, as the promoCode of a PromoCodeRequest.
        val request = PromoCodeRequest(promoCode = code)
        return api.applyPromoCode(request)
    }

    override fun getDevices(): k_2<List<AccountDevice>> {
        return api.getDevices()
    }

    /**
     * Unlike most methods here, takes a non-null request.
     */
    override fun checkDuplicatedSubscription(request: CheckDuplicatedSubscriptionRequest): k_2<CheckDuplicatedSubscriptionResponse> {
        return api.checkDuplicatedSubscription(request)
    }
}
