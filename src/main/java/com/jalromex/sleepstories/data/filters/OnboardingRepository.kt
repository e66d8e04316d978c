/*
 * Loads the signed-in user's onboarding from the account backend, keeps it in local storage and
 * serves it to callers once the caching base class reports the data ready. loadData maps the
 * backend response, saves it, passes its registration-screen flag to
 * registrationScreenTriggerDataSource, and calls itself again on failure. getOnboardingData and
 * getOnboardingDataResult both call load(), then awaitDataReady(), then read storage, so storage
 * is the only hand-off between loading and reading. saveOnboarding sends the user's answers to the
 * backend.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.AccountState
import com.jalromex.sleepstories.data.account.signup.RegistrationScreenTriggerDataSource
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.model.Onboarding
import com.jalromex.sleepstories.data.model.toOnboarding
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.networking.restapi.SaveOnboardingRequest
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ui.components.Resource
import timber.log.Timber

class OnboardingRepository(
    val accountDataSource: AccountDataSource,
    val accountRepository: AccountRepository,
    private val onboardingStorageDataSource: OnboardingStorageDataSource,
    private var featureFlagRepository: FeatureFlagRepository,
    override val cachingDataSource: OnboardingCacheDataSource,
    private val registrationScreenTriggerDataSource: RegistrationScreenTriggerDataSource
) : SuspendedCachingRepository(cachingDataSource), CoroutineScope by CoroutineScope(
    Dispatchers.IO
) {

    /**
     * The tag adds this instance's identity hash in hex, so log lines from different repository
     * instances can be told apart.
     */
    override val tag get() = OnboardingRepository::class.java.simpleName + "-" + Integer.toHexString(
        System.identityHashCode(this)
    )

    override suspend fun loadData(retryAttempt: Int, success: (() -> Unit)?) {
        // Each failed attempt calls loadData again with retryAttempt plus one, so the first call
        // whose count is above maxRetryAttempts ends the chain with loadFailed.
        if (retryAttempt > maxRetryAttempts) {
            loadFailed()
            return
        }
        // A logged-out account fails at once, with no retry.
        if (accountDataSource.getAccount().accountState == AccountState.LOGGED_OUT) {
            loadFailed()
            return
        }
        var dataLoadSuccessful = false
        try {
            accountRepository.getOnboardingResponse().let { result ->
                when (result) {
                    is Resource.Success -> {
                        // A Success with null data, or data that maps to null, leaves
                        // dataLoadSuccessful false and is retried like an error.
                        result.data?.toOnboarding()?.let { onboarding ->
                            onboardingStorageDataSource.saveOnboarding(onboarding)
                            // Storage is written before success is invoked, so code waiting on the
                            // load finds the record already saved.
                            registrationScreenTriggerDataSource.updateRegDuringOnboardingTrigger(
                                onboarding.showRegistrationScreen
                            )
                            dataLoadSuccessful = true
                        }
                    }
                    else -> {
                        Timber.tag(tag).e("Error loading content: %s", result.error?.message)
                    }
                }
            }
        } catch (e: Exception) {
            // A JsonDataException ends loading without a retry; any other exception is logged and
            // falls through to the retry below.
            if (e is JsonDataException) {
                Timber.tag(tag).e(e)
                loadFailed()
                return
            } else {
                Timber.tag(tag).e(e)
            }
        }

        if (dataLoadSuccessful) {
            success?.invoke()
        } else {
            loadData(retryAttempt + 1, success)
        }
    }
    /**
     * reload does nothing here.
     */
    override suspend fun reload(appConfig: AppConfig) {
    }

    /**
     * Content also counts as stale whenever the storage data source returns null, even if the
     * refresh interval has not passed.
     */
    override fun shouldUpdateContent(): Boolean = super.shouldUpdateContent()
            || onboardingStorageDataSource.getOnboarding() == null

    suspend fun getOnboardingData(): Resource<Onboarding> {
        try {
            Timber.tag(tag).d("getOnboardingData calling load()")
            load()
            awaitDataReady() // wait for cache to be stored content.
            Timber.tag(tag).d("DATA READY! able to call storageDataSource.getOnboarding()")

            // get locally stored data, saved by loadData.
            val localData = onboardingStorageDataSource.getOnboarding()
            // Storage can still be empty after the data is ready, for example when loading failed;
            // that case gives ContentError.
            return if (localData != null) {
                Resource.Success(localData)
            } else {
                Resource.ContentError("Onboarding data not found")
            }
        } catch (e: CachingRepositoryException) {

        }
        // Reached only when load or awaitDataReady throws CachingRepositoryException; other
        // exceptions propagate to the caller.
        return Resource.ContentError("Error getting onboarding data")
    }

    suspend fun getOnboardingDataResult(): Result<Onboarding> {
        // runCatching turns every exception, including an empty store, into a failed Result
        // instead of a ContentError.
        return runCatching {
            Timber.tag(tag).d("getOnboardingData calling load()")
            load()
            awaitDataReady() // wait for cache to be stored content.
            Timber.tag(tag).d("DATA READY! able to call storageDataSource.getOnboarding()")

            // get locally stored data, saved by loadData.
            onboardingStorageDataSource.getOnboarding()
                ?: throw IllegalStateException("Onboarding data not found")
        }
    }

    suspend fun saveOnboarding(
        onboardingId: String,
        name: String,
        year: Int,
        month: Int,
        mainInterests: List<String>,
        subInterests: List<String>,
        avatarId: String,
        locationId: String
    ): Resource<Unit> {
        // SaveOnboardingRequest takes year and month before name, so the arguments are reordered;
        // the backend result is returned as-is and local storage is not updated.
        return accountRepository.saveOnboardingProgress(
            SaveOnboardingRequest(
                onboardingId,
                year,
                month,
                name,
                mainInterests,
                subInterests,
                avatarId,
                locationId
            )
        )
    }
}
