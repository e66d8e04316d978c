/*
 * Fetches the app configuration from the REST API, stores it, and serves the stored copy to Rx and
 * coroutine callers. CachingRepository drives loading through loadData, and both getters wait on
 * dataReady before reading appConfigStorageDataSource. loadData calls the authenticated endpoint
 * when a logged-in account has a profile, and only in that case also updates feature flags, the
 * subscription popup trigger and the registration screen trigger. On failure, a 401 is passed to
 * loadFailed. Other errors reach loadFailed only when nothing is stored yet, and otherwise count
 * as success.
 */
package com.jalromex.sleepstories.data.version

import android.os.Build
import android.os.Bundle
import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.signup.RegistrationScreenConfigRepository
import com.jalromex.sleepstories.data.feature.BackendFeatureFlagProvider
import com.jalromex.sleepstories.data.filters.AppConfigCacheDataSource
import com.jalromex.sleepstories.data.filters.AppConfigStorageDataSource
import com.jalromex.sleepstories.data.filters.CachingRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.data.model.config.toAppConfig
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdSharedPrefsDataSource
import com.jalromex.sleepstories.data.subscription.SubscriptionPopupRepository
import com.jalromex.sleepstories.domain.subscription.toSubscriptionPopupTrigger
import com.jalromex.sleepstories.networking.restapi.AppConfigDataSource
import api.errors.InvalidCredentialsException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.jalromex.sleepstories.data.model.isLoggedIn
import retrofit2.HttpException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AppConfigRepository(
    private val accountStateProvider: AccountDataSource,
    private val appConfigDataSource: AppConfigDataSource,
    override val cachingDataSource: AppConfigCacheDataSource,
    private val appInfoRepository: AppInfoRepository,
    private val remoteFeatureFlagProvider: BackendFeatureFlagProvider,
    private val appConfigStorageDataSource: AppConfigStorageDataSource,
    private val currentProfileIdInMemoryDataSource: CurrentProfileIdInMemoryDataSource,
    private val currentProfileIdSharedPrefsDataSource: CurrentProfileIdSharedPrefsDataSource,
    private val subscriptionPopupRepository: SubscriptionPopupRepository,
    private val registrationScreenConfigRepository: RegistrationScreenConfigRepository,
    override val handler: Handler
) : CachingRepository(cachingDataSource, handler) {

    /**
     * Completes with the stored config once dataReady reports ready. A missing stored config
     * errors with a bare Exception, and a null failure cause is replaced by a new Throwable, so
     * onError always gets a value.
     */
    fun getAppConfig(): Single<AppConfig> {
        return Single.create { emitter ->
            dataReady({
                val appConfig = appConfigStorageDataSource.getAppConfig()
                if (appConfig == null) {
                    emitter.onError(Exception())
                } else {
                    emitter.onSuccess(appConfig)
                }
            }, {
                emitter.onError(it ?: Throwable())
            })
        }
    }

    /**
     * Coroutine counterpart of getAppConfig that runs on the IO dispatcher and suspends until
     * dataReady calls back. It fails with messaged exceptions for a missing config or a null
     * cause.
     */
    suspend fun getAppConfigSuspend(): AppConfig = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation ->
            dataReady({
                val appConfig = appConfigStorageDataSource.getAppConfig()
                if (appConfig == null) {
                    continuation.resumeWithException(Exception("AppConfig is null"))
                } else {
                    continuation.resume(appConfig)
                }
            }, {
                continuation.resumeWithException(it ?: Throwable("Unknown AppConfig error"))
            })
        }
    }

    /**
     * The identity hash is appended so log lines from separate instances can be told apart, for
     * example AppConfigRepository-1b6d3586.
     */
    override val tag: String get() {
        return "AppConfigRepository-" + Integer.toHexString(System.identityHashCode(this))
    }

    override fun reload(appConfig: AppConfig?) {}
    /**
     * Called by CachingRepository to fetch the config. retry(2) resubscribes up to twice, so a
     * request is tried at most three times before the error branch runs.
     */
    override fun loadData(
        retryAttempt: Int,
        success: (() -> Unit)?,
        bundle: Bundle?
    ) {
        // The platform is the SDK level as a string, for example "34" on Android 14, and is sent
        // to either endpoint.
        val platform = Build.VERSION.SDK_INT.toString()
        // The in-memory profile id is preferred, with the shared preferences copy as the fallback.
        // It is null only when both give null.
        val profileID =
            currentProfileIdInMemoryDataSource.getCurrentProfileId()
                ?: currentProfileIdSharedPrefsDataSource.getCurrentProfileId()
        // The authenticated config is only requested once a profile is known for a logged-in account
        val shouldFetchAuthAppConfig = accountStateProvider.getAccount().isLoggedIn && profileID != null
        (if (shouldFetchAuthAppConfig) {
            appConfigDataSource.getAppConfigAuth(platform)
        } else {
            appConfigDataSource.getAppConfig(platform)
        })
            .subscribeOn(Schedulers.io())
            .retry(2)
            .subscribe(
                { response ->
                    val appConfig = response.toAppConfig()
                    // The config is stored before success is invoked, so a read made afterwards
                    // returns this response.
                    appConfigStorageDataSource.saveAppConfig(appConfig)
                    appInfoRepository.setShouldTriggerForceUpdate(appConfig.forceUpdate)

                    if (shouldFetchAuthAppConfig) {
                        remoteFeatureFlagProvider.save(appConfig.remoteFeatureFlags)
                        // An absent popup trigger still calls processPopupTrigger, passing null.
                        val showSubScreenTriggerResponse = response.showSubScreenTriggerResponse?.let {
                            it.toSubscriptionPopupTrigger()
                        }
                        subscriptionPopupRepository.processPopupTrigger(showSubScreenTriggerResponse)

                        val showRegistrationScreenTriggerResponse = response.showRegistrationScreenTriggerResponse
                        // Likewise, a missing registration trigger passes null to
                        // updateAppFlowTrigger.
                        registrationScreenConfigRepository.updateAppFlowTrigger(showRegistrationScreenTriggerResponse?.showRegistrationScreen)
                    }

                    success?.invoke()
                },
                { throwable ->
                    Timber.tag(tag)
                    Timber.i("Error loading app config: %s", throwable.message)
                    // A 401 is reported as invalid credentials; other errors only fail when no config is stored yet
                    if (throwable is HttpException && 401 == throwable.code()) {
                        loadFailed(
                            InvalidCredentialsException(
                                throwable
                            )
                        )
                    } else if (appConfigStorageDataSource.getAppConfig() == null) {
                        loadFailed(throwable)
                    } else {
                        // With a config already stored, the failed fetch is reported as success,
                        // and readers keep getting the earlier config.
                        success?.invoke()
                    }
                }
            )
    }
}
