/*
 * Adapts ProfileDataSource calls into UI-facing results, forwarding arguments to the matching
 * data-source call and mapping what comes back into SimpleUiData, ResponseUiData, Resource,
 * CheckSubscriptionUiData, BillingUiData or a domain model. Every Observable method attaches a w
 * lambda that builds the success value, a z lambda that builds an error value from
 * ErrorUtils.unwrapThrowable(it), and a C argument holding the in-progress or loading value. For
 * Response-wrapped calls the lambda branches on it.e(): it reads the body from it.a(), or decodes
 * the error through ErrorUtils.parseError with retrofit or ErrorUtils.parseErrorBody(it.d()).
 * Among the Single methods, only updateAnalyticMarketingSettings and getProfile attach a k lambda.
 */
package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.data.model.ChildData
import com.jalromex.sleepstories.data.model.Onboarding
import com.jalromex.sleepstories.data.model.toOnboarding
import com.jalromex.sleepstories.data.model.network.ProfileResponse
import com.jalromex.sleepstories.data.model.network.UpdateSubscriptionRequest
import com.jalromex.sleepstories.networking.restapi.AccountSettingsResponse
import com.jalromex.sleepstories.networking.restapi.AnalyticAndMarketingSettings
import com.jalromex.sleepstories.networking.restapi.AnalyticSetting
import com.jalromex.sleepstories.networking.restapi.ChildInfo
import com.jalromex.sleepstories.networking.restapi.UpdateChildInfoRequest
import com.jalromex.sleepstories.networking.restapi.UpdateInterestsRequest
import com.jalromex.sleepstories.networking.restapi.UserInterestsResponse
import com.jalromex.sleepstories.networking.restapi.billing.BillingUiData
import com.jalromex.sleepstories.networking.restapi.profile.StoryEventRequest

import dg.ErrorUtils
import dg.Resource

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import qg.CheckSubscriptionUiData
import qg.SimpleUiData

import ro.u_2 as Retrofit

import sg.PromoCodeResult

import xh.ResponseUiData

/**
 * retrofit is passed only to ErrorUtils.parseError, alongside the response being examined.
 */
class ProfileRepository(private val retrofit: Retrofit, private val profileDataSource: ProfileDataSource) {
    fun sendInstallAnalyticIdsAsGuest(request: InstallAnalyticIdsRequest?): Observable<SimpleUiData> {
        return profileDataSource.sendInstallAnalyticIdsAsGuest(request)
                .w { SimpleUiData.success() }
                .z { SimpleUiData.error(ErrorUtils.unwrapThrowable(it)) }
                .C(SimpleUiData.inProgress())
    }

    fun updateAnalyticIds(request: UpdateAnalyticIdsRequest?): Observable<SimpleUiData> {
        return profileDataSource.updateAnalyticIds(request)
                .w { SimpleUiData.success() }
                .z { SimpleUiData.error(ErrorUtils.unwrapThrowable(it)) }
                .C(SimpleUiData.inProgress())
    }

    /**
     * When it.e() holds but it.a() is null, the result is still Success, carrying an empty
     * ProfileResponse(). A parsed error without a message yields Error with an empty string and
     * null data, and a thrown error likewise reduces to its message or "", so the text here is
     * never null.
     */
    fun updateAnalyticMarketingSettings(settingsRequest: AnalyticAndMarketingSettings?): Single<Resource<ProfileResponse?>> {
        return profileDataSource.updateAnalyticAndMarketingSettings(settingsRequest)
                .i { if (it.e()) Resource.Success(it.a()
                        ?: ProfileResponse()) else Resource.Error(ErrorUtils.parseError(retrofit, it).message
                        ?: "", null) }
                .k { Resource.Error(ErrorUtils.unwrapThrowable(it)?.message ?: "") }
    }

    fun updateAnalyticSetting(analyticOptIn: AnalyticSetting?): Observable<SimpleUiData> {
        return profileDataSource.updateAnalyticSetting(analyticOptIn)
                .w { SimpleUiData.success() }
                .z { SimpleUiData.error(ErrorUtils.unwrapThrowable(it)) }
                .C(SimpleUiData.inProgress())
    }

    /**
     * When it.e() is false, only the message from ErrorUtils.parseError is kept and rewrapped in a
     * new Throwable, so the parsed error's own type does not reach SimpleUiData.error;
     * sendBehaviourEvent does the same.
     */
    fun sendBedtimeReminder(time: Long): Observable<SimpleUiData> {
        return profileDataSource.sendBedtimeReminderAuth(time)
                .w {
                    if (it.e()) SimpleUiData.success()
                    else SimpleUiData.error(Throwable(ErrorUtils.parseError(retrofit, it).message))
                }
                .z { SimpleUiData.error(ErrorUtils.unwrapThrowable(it)) }
                .C(SimpleUiData.inProgress())
    }

    fun sendBehaviourEvent(request: StoryEventRequest?): Observable<SimpleUiData> {
        return profileDataSource.sendBehaviourEvent(request)
                .w {
                    if (it.e()) SimpleUiData.success()
                    else SimpleUiData.error(Throwable(ErrorUtils.parseError(retrofit, it).message))
                }
                .z { SimpleUiData.error(ErrorUtils.unwrapThrowable(it)) }
                .C(SimpleUiData.inProgress())
    }

    /**
     * Failed responses are parsed from it.d() with ErrorUtils.parseErrorBody rather than
     * parseError with retrofit. On success, it.a() goes to ResponseUiData.success as it is, with
     * no empty-object substitute as in updateAnalyticMarketingSettings.
     */
    fun updateProfile(profile: ProfileInfo?): Observable<ResponseUiData<ProfileResponse>> {
        return profileDataSource.updateProfile(profile)
                .w {
                    if (it.e()) ResponseUiData.success(it.a())
                    else ResponseUiData.error(ErrorUtils.parseErrorBody(it.d()))
                }
                .z { ResponseUiData.error(ErrorUtils.unwrapThrowable(it)) }
                .C(ResponseUiData.inProgress())
    }

    fun getProfile(): Single<ResponseUiData<ProfileResponse>> {
        return profileDataSource.getProfile()
                .i { ResponseUiData.success(it) }
                .k { ResponseUiData.error(ErrorUtils.unwrapThrowable(it)) }
    }

    fun getOnboardingData(): Single<Onboarding> {
        return profileDataSource.getOnboardingData()
                .i { toOnboarding(it)
                }
    }


    fun referralRedeemPopupsViewed(): Single<NetworkResponse> {
        return profileDataSource.codeRedeemPopupViewed()
    }

    /**
     * The failed-response branch parses the error once and puts it both into the message and into
     * PromoCodeResult(null, error), so callers can read the structured error. A thrown error gives
     * an Error carrying only its message and no PromoCodeResult.
     */
    fun applyPromoCode(code: String): Observable<Resource<PromoCodeResult>?> {
        return profileDataSource.applyPromoCode(code)
                .w {
                    return@w if (it.e()) {
                        Resource.Success(PromoCodeResult(it.a()))
                    } else {
                        val error = ErrorUtils.parseError(retrofit, it)
                        Resource.Error(error.message ?: "", PromoCodeResult(null, error))
                    }
                }
                .z { Resource.Error(ErrorUtils.unwrapThrowable(it)?.message ?: "") }
                .C(Resource.Loading())
    }

    fun checkDuplicatedSubscription(request: CheckDuplicatedSubscriptionRequest): Observable<CheckSubscriptionUiData> {
        return profileDataSource.checkDuplicatedSubscription(request)
                .w { CheckSubscriptionUiData.success(it) }
                .z { CheckSubscriptionUiData.error(ErrorUtils.unwrapThrowable(it)) }
                .C(CheckSubscriptionUiData.inProgress())
    }

    fun getAccountSettings(): Single<AccountSettingsResponse> {
        return profileDataSource.getAccountSettings()
    }

    /**
     * Converts each ChildData to a ChildInfo in list order, keeping name, dateOfBirth.year and
     * dateOfBirth.month; two children give a list of size 2. A null childData sends a null list,
     * whereas an empty list sends an empty one. Success carries null because the value type is
     * Unit.
     */
    fun updateChildren(isAdult: Boolean, childData: List<ChildData>?): Single<Resource<Unit>> {
        var result: ArrayList<ChildInfo>? = null
        if (childData != null) {
            result = ArrayList<ChildInfo>(childData.size)
            childData.forEach {
                result.add(ChildInfo(it.name, it.dateOfBirth.year, it.dateOfBirth.month))
            }
        }
        val request = UpdateChildInfoRequest(isAdult, result)

        return profileDataSource.updateChildren(request)
                .i { if (it.e()) Resource.Success(null) else Resource.Error<Unit>(ErrorUtils.parseErrorBody(it.d()).message ?: "") }
    }

    /**
     * An absent body on success becomes an empty UserInterestsResponse(), and a missing error
     * message becomes "".
     */
    fun updateInterests(interestIds: List<String>): Single<Resource<UserInterestsResponse>> {
        return profileDataSource
            .updateInterests(UpdateInterestsRequest(interestIds))
            .i {
                if (it.e()) {
                    Resource.Success(it.a() ?: UserInterestsResponse())
                } else {
                    Resource.Error(ErrorUtils.parseErrorBody(it.d()).message ?: "")
                }
            }

    }

    fun updateSubscription(request: UpdateSubscriptionRequest?): Observable<BillingUiData> {
        return profileDataSource.updateSubscription(request)
            .w { BillingUiData.success(it) }
            .z { BillingUiData.error(ErrorUtils.unwrapThrowable(it)) }
            .C(BillingUiData.inProgress())
    }
}
