/*
 * Serves account settings by merging a stored settings response with the interest list from
 * onboarding data, while loading follows the CachingRepository base. getAccountSettings calls load
 * and then waits on dataReady. loadData fetches settings from the profile repository, saves them
 * to storage and then signals success. Subscribers read settings only from storage.
 */
package com.jalromex.sleepstories.data.filters

import android.os.Bundle

import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.ProfileRepository
import com.jalromex.sleepstories.data.model.AccountSettings
import com.jalromex.sleepstories.data.model.Interest
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.data.model.toAccountSettings
import com.jalromex.sleepstories.networking.restapi.AccountSettingsResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class AccountSettingsRepository(
    val onboardingRepository: OnboardingRepository,
    val accountDataSource: AccountDataSource,
    val profileRepository: ProfileRepository,
    val accountSettingsStorageDataSource: AccountSettingsStorageDataSource,
    override val cachingDataSource: AccountSettingsCachingDataSource,
) :
    CachingRepository(cachingDataSource) {
    /**
     * The instance's identity hash in hex is added so that log lines from separate instances can
     * be told apart.
     */
    override fun getTag(): String = "AccountSettings-${Integer.toHexString(System.identityHashCode(this))}"

    fun getAccountSettings(): Observable<AccountSettings> {
        load()
        // Each subscriber registers its own dataReady callbacks. The inner onboarding subscription
        // is handed to the emitter, so disposing the outer observable also disposes it.
        val observable: Observable<AccountSettings> = Observable.create { emitter ->
            dataReady(
                success = {
                    emitter.setDisposable(onboardingRepository.getOnboardingData()
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ onboarding ->
                            val interests: List<Interest> = onboarding.interestsScreenConfig?.interests ?: emptyList()
                            // When nothing is stored, an empty default response is mapped, so
                            // subscribers still get settings rather than an error.
                            val accountSettingsResponse = accountSettingsStorageDataSource.getAccountSettingsResponse() ?: AccountSettingsResponse()
                            val accountSettings: AccountSettings = accountSettingsResponse.toAccountSettings(interests)
                            // The emitter is given onNext once per onboarding emission.
                            emitter.onNext(accountSettings)
                        }, { throwable ->
                            emitter.onError(throwable)
                        }))
                },
                failure = { throwable ->
                    emitter.onError(throwable ?: Throwable())
                }
            )
        }
        return observable

    }

    override fun loadData(attempt: Int, onSuccess: (() -> Unit)?, bundle: Bundle?) {
        // Each failed fetch with nothing stored calls loadData again with attempt + 1, so this
        // check ends the chain after the last allowed attempt.
        if (attempt > maxRetryAttempts) {
            loadFailed()
            return
        }

        // Without a logged-in account there is nothing to fetch, so loading fails at once.
        if (!accountDataSource.getAccount().isLoggedIn) {
            loadFailed()
            return
        }

        profileRepository.getAccountSettings().subscribeOn(Schedulers.io()).subscribe(
            {
                accountSettingsStorageDataSource.saveAccountSettingsResponse(it)
                onSuccess?.invoke()
            },
            {
                Timber.tag(getTag()).e("Error loading content: %s", it.message)
                // Retry only while nothing has been stored yet
                if (accountSettingsStorageDataSource.getAccountSettingsResponse() == null) loadData(attempt + 1, onSuccess, null)
                else onSuccess?.invoke()
            }
        )
    }

    /**
     * A config change triggers no reload here.
     */
    override fun reload(config: AppConfig) = Unit
    override fun shouldUpdateContent(bundle: Bundle?): Boolean {
        // Forces an update whenever no response is stored, even if the base rule considers the
        // content current.
        return super.shouldUpdateContent(null) || accountSettingsStorageDataSource.getAccountSettingsResponse() == null
    }
}
