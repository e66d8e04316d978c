/*
 * Loads subscription plan details for a subscribe screen type from the billing backend, stores
 * them per type, and exposes them as an RxJava Single, alongside pass-through calls for plan,
 * cancel and refund actions. getSubscriptionPlanCache puts the optional screen type in a Bundle
 * and passes it to the inherited load. loadData reads the type back from its Bundle argument,
 * fetches plans on the io scheduler and saves them under that type. A null type resolves to the
 * default type in every method, so lookups and saves use the same key. Missing login or used-up
 * retries end in loadFailed.
 */
package com.jalromex.sleepstories.networking.restapi

import android.os.Bundle
import android.os.Handler
import com.jalromex.sleepstories.data.SubscriptionPlanCache
import com.jalromex.sleepstories.data.SubscriptionPlanCacheDataSource
import com.jalromex.sleepstories.data.SubscriptionPlanStorageDataSource
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.filters.CachingRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.config.AppConfig
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SubscriptionScreenRepository(
        private val billingRemoteDataSource: BillingRemoteDataSource,
        private val accountDataSource: AccountDataSource,
        private val appInfoRepository: AppInfoRepository,
        internal val subscriptionPlanStorageDataSource: SubscriptionPlanStorageDataSource,
        cachingCacheDataSource: SubscriptionPlanCacheDataSource,
        override val handler: Handler,
) : CachingRepository(cachingCacheDataSource, handler) {

    override val tag = "SubscriptionScreenRepository"

    override fun reload(appConfig: AppConfig?) {
        // Passes the config's plan-update timestamp, or null when no config is given, to the
        // inherited reload.
        reload(appConfig?.lastUpdatedSubscriptionPlansMillis)
    }

    fun getSubscribeButtonText() = subscriptionPlanStorageDataSource.getSubscribeButtonText()

    fun getPlanDetailsSubscribed(type: String? = null) = billingRemoteDataSource.getPlanDetailsSubscribed(type)

    fun getCancelSubscriptionInstructions() = billingRemoteDataSource.getCancelSubscriptionInstructions()

    fun getRefundSubscriptionInstructions() = billingRemoteDataSource.getRefundSubscriptionInstructions()

    suspend fun cancelGoogleSubscription() = billingRemoteDataSource.cancelGoogleSubscription()

    fun cancelBraintreeSubscription() = billingRemoteDataSource.cancelBraintreeSubscription()

    fun refundBraintreeSubscription() = billingRemoteDataSource.refundBraintreeSubscription()

    fun getScreenType(screenTypeOverride: String?) = getSubscribeScreenTypeOverride(screenTypeOverride)

    fun getSubscriptionPlanCache(screenTypeOverride: String?) : Single<SubscriptionPlanCache> {
        val subscriptionScreenTypeOverride = getSubscribeScreenTypeOverride(screenTypeOverride)
        // The raw override, possibly null, goes into the Bundle; loadData and shouldUpdateContent
        // resolve null to the default type themselves.
        val loadArgs = Bundle().apply {
            putString(SUBSCRIPTION_OVERRIDE, screenTypeOverride)
        }

        // load runs as soon as this method is called, before anyone subscribes; only the wait on
        // dataReady happens per subscription.
        load(loadArgs)
        return Single.create { emitter ->
            dataReady(
                    onSuccess = {
                        SubscriptionPlanCache(subscriptionPlanStorageDataSource, subscriptionScreenTypeOverride)
                        .let {
                            // The cache wrapper gets the storage and the resolved type, which is
                            // the same key loadData saves under.
                            emitter.onSuccess(it)
                        }
                    },
                    onError = {
                        emitter.onError(it ?: Throwable())
                    }
            )
        }
    }

    override fun loadData(retryAttempt: Int, success: (() -> Unit)?, args: Bundle?) {
        // Each failed fetch with an empty cache calls back here with one more attempt, so starting
        // at 0 the fetch is tried up to maxRetryAttempts + 1 times before loadFailed.
        if (retryAttempt > maxRetryAttempts) {
            loadFailed()
            return
        }

        // Without a logged-in account no fetch is tried and the load fails at once.
        if (!accountDataSource.getAccount().isLoggedIn) {
            loadFailed()
            return
        }

        val subscriptionScreenTypeOverride = getSubscribeScreenTypeOverride(args?.getString(SUBSCRIPTION_OVERRIDE))
        // The default type is sent as no type, while storage still keys on the default value; for
        // example, a null override gives request param null but a save under DEFAULT.value.
        val subscriptionScreenTypeOverrideRequestParam = if (subscriptionScreenTypeOverride != SubscriptionPlanType.DEFAULT.value) {
            subscriptionScreenTypeOverride
        } else {
            null
        }

        billingRemoteDataSource.getPlanDetailsSubscribed(subscriptionScreenTypeOverrideRequestParam)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { response ->
                            if (response != null && !response.typeIs(subscriptionScreenTypeOverride)) {
                                // A type mismatch only logs; the response is still saved under the
                                // requested type.
                                Timber.tag("SubscriptionScreenRepository").w("Backend returned different type than requested! Requested: %s  - Received: %s", subscriptionScreenTypeOverride, response.subscriptionScreenType)
                            }

                            subscriptionPlanStorageDataSource.saveSubscriptionPlanResponse(response = response!!,
                                                                                           type = subscriptionScreenTypeOverride)
                            success?.invoke()
                        },
                        {
                            /* ignore plan details failure as long as our cache is populated
                               and attempt to reload the data if not
                            */
                            if (subscriptionPlanStorageDataSource.getSubscriptionPlanResponse(subscriptionScreenTypeOverride) == null) {
                                // Retry only while nothing is stored for this type; a response
                                // saved earlier lets the load succeed despite the error.
                                loadData(retryAttempt + 1, success, args)
                            } else {
                                success?.invoke()
                            }
                        }
                )
    }

    override fun shouldUpdateContent(args: Bundle?): Boolean {
        val subscriptionScreenTypeOverride = getSubscribeScreenTypeOverride(args?.getString(SUBSCRIPTION_OVERRIDE))
        val plan = subscriptionPlanStorageDataSource.getSubscriptionPlanResponse(subscriptionScreenTypeOverride)

        // Reload when the inherited check says so, which is asked without args, or when no plan is
        // stored for this type yet.
        return super.shouldUpdateContent(null) || plan == null
    }

    /**
     * Null means the default type; any other string is kept as given.
     */
    fun getSubscribeScreenTypeOverride(screenTypeOverride: String?) = screenTypeOverride ?: SubscriptionPlanType.DEFAULT.value

    companion object {
        /**
         * Bundle key under which getSubscriptionPlanCache stores the override and loadData and
         * shouldUpdateContent read it.
         */
        const val SUBSCRIPTION_OVERRIDE = "SUBSCRIPTION_OVERRIDE_KEY"
    }
}
