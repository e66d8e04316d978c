/*
 * Handles subscription billing and caches plan details for each screen key. Cancel, refund and
 * instruction calls go straight to the billing remote source. Plan details go through the caching
 * base class instead. getSubscriptionScreenDetails starts a load for a key, waits for the data to
 * be ready, and then reads the result from storage. loadData fills that storage from the backend
 * and retries by calling itself. A logged-out account, a JSON decoding error or running out of
 * retries all end the load through loadFailed.
 */
package com.jalromex.sleepstories.networking.restapi

import kn.a
import kn.e
import on.a

import com.jalromex.sleepstories.data.SubscriptionPlanCacheDataSource
import com.jalromex.sleepstories.data.SubscriptionPlanStorageDataSource
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.account
import com.jalromex.sleepstories.data.account.AccountState
import com.jalromex.sleepstories.data.filters.CachingRepositoryException
import com.jalromex.sleepstories.data.filters.SuspendedCachingRepository
import com.jalromex.sleepstories.data.model.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.squareup.moshi.JsonDataException
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class SubscriptionPlanRepository(
    private val billingRemoteDataSource: BillingRemoteDataSource,
    private val accountDataSource: AccountDataSource,
    private val subscriptionPlanStorageDataSource: SubscriptionPlanStorageDataSource,
    cachingCacheDataSource: SubscriptionPlanCacheDataSource
) : SuspendedCachingRepository(cachingCacheDataSource) {

    companion object {
        const val SUBSCRIPTION_OVERRIDE = "SUBSCRIPTION_OVERRIDE_KEY"
    }

    /**
     * Calls resetCache once at construction, before any caller can request a load.
     */
    init {
        resetCache()
    }

    fun cancelBraintreeSubscription(): Single<ui.components.Resource<kotlin.Unit>> {
        return billingRemoteDataSource.cancelBraintreeSubscription()
    }

    /**
     * The call runs on the IO dispatcher. Any exception is turned into a ContentError with a fixed
     * user message, so callers always get a Resource value.
     */
    suspend fun cancelGoogleSubscription(): ui.components.Resource<kotlin.Unit> {
        return withContext(Dispatchers.IO) {
            try {
                billingRemoteDataSource.cancelGoogleSubscription()
            } catch (exception: Exception) {
                ui.components.Resource.ContentError(exception = exception, userMessage = "Failed to cancel subscription")
            }
        }
    }

    fun getCancelSubscriptionInstructions(): Single<ui.components.Resource<com.jalromex.sleepstories.networking.restapi.CancelSubscriptionInstructionsResponse>> {
        return billingRemoteDataSource.getCancelSubscriptionInstructions()
    }

    fun getRefundSubscriptionInstructions(): Single<ui.components.Resource<com.jalromex.sleepstories.networking.restapi.RefundSubscriptionInstructionsResponse>> {
        return billingRemoteDataSource.getRefundSubscriptionInstructions()
    }

    /**
     * screenTypeOverride is used as the key for both the load and the storage lookup. A wait
     * failure with CachingRepositoryException and a ready signal with nothing stored both end up
     * as a ContentError.
     */
    suspend fun getSubscriptionScreenDetails(screenTypeOverride: String?): ui.components.Resource<com.jalromex.sleepstories.networking.restapi.PlanDetailsResponse> {
        Timber.tag(tag)
        Timber.d("calling getSubscriptionScreenDetails()")
        load(dataKey = screenTypeOverride)

        try {
            awaitDataReady()
            Timber.tag(tag)
            Timber.d("DATA READY! subscription plan data")

            // The result comes from storage, not from the network response, because loadData's job
            // is to fill storage for this key.
            val subscriptionPlanResponse =
                subscriptionPlanStorageDataSource.getSubscriptionPlanResponse(screenTypeOverride)

            return if (subscriptionPlanResponse == null) {
                ui.components.Resource.ContentError("Sub plan data not found")
            } else {
                ui.components.Resource.Success(subscriptionPlanResponse)
            }
        } catch (e: CachingRepositoryException) {
            return ui.components.Resource.ContentError("Error getting subscription plan data")
        }
    }

    override val tag = "SubscriptionScreenRepository"

    /**
     * Each retry calls this method again with retryAttempt + 1 and no delay. For example, if
     * maxRetryAttempts is 2, a call with retryAttempt 3 stops at the first check.
     */
    override suspend fun loadData(retryAttempt: Int, success: (() -> Unit)?) {
        if (retryAttempt > maxRetryAttempts) {
            loadFailed()
            return
        }

        if (accountDataSource.account.accountState == AccountState.LOGGED_OUT) {
            loadFailed()
            return
        }

        // This flag decides the outcome at the end: true runs the success callback, false starts
        // another attempt.
        var handleDataLoaded = false
        try {
            Timber.tag(tag)
            Timber.e("Loading Subscription Plan type $dataKey from BE!")
            when (val response = billingRemoteDataSource.getPlanDetails(dataKey)) {
                is ui.components.Resource.Success -> {
                    // A Success with null data leaves the flag false, so the load is retried.
                    response.data?.let {
                        subscriptionPlanStorageDataSource.saveSubscriptionPlanResponse(it, dataKey)
                        handleDataLoaded = true
                    }
                }
                is ui.components.Resource.ContentError -> {
                    // If the network fails but older data is already stored, that data counts as
                    // loaded. Only when nothing is stored does the load fail outright, without a
                    // retry.
                    if (subscriptionPlanStorageDataSource.getSubscriptionPlanResponse(dataKey) == null) {
                        Timber.tag(tag)
                        Timber.e(
                            "Error loading data from network, falling back to local: %s",
                            response.exception.toString()
                        )
                        loadFailed()
                        return
                    } else {
                        Timber.tag(tag)
                        Timber.e("Error loading content: %s", response.exception.toString())
                        handleDataLoaded = true
                    }
                }
                else -> { /* do nothing */
                }
            }
        } catch (throwable: Exception) {
            Timber.tag(tag)
            Timber.e(throwable)

            // Only JsonDataException ends the load here; any other exception falls through to a retry.
            if (throwable is JsonDataException) {
                loadFailed()
                return
            }
        }

        if (handleDataLoaded) {
            success?.invoke()
        } else {
            loadData(retryAttempt + 1, success)
        }
    }

    fun refundBraintreeSubscription(): Single<ui.components.Resource<kotlin.Unit>> {
        return billingRemoteDataSource.refundBraintreeSubscription()
    }

    /**
     * Passes the subscription-plan update time from the app config to the base reload.
     */
    override suspend fun reload(appConfig: AppConfig) {
        reload(backendUpdateTimestamp = appConfig.lastUpdatedSubscriptionPlansMillis)
    }

    /**
     * Forces an update whenever nothing is stored for the current dataKey, even if the base class
     * would skip it.
     */
    override fun shouldUpdateContent(): Boolean {
        val subscriptionPlanResponse = subscriptionPlanStorageDataSource.getSubscriptionPlanResponse(dataKey)
        return super.shouldUpdateContent() || (subscriptionPlanResponse == null)
    }
}
