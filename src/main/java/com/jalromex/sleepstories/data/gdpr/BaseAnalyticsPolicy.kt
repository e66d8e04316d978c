/*
 * Switches analytics on. It enables Firebase collection, starts Adjust with a production config
 * and third-party sharing, and then sets up the Iterable singleton by assigning its fields
 * directly. Last, it marks the load status LOADING and polls Adjust for an adid in a retry loop,
 * recording FINISHED_SUCCESS once one is present. The polling subscription lives in a
 * CompositeDisposable that is cleared at the start of every applyPolicy call, so re-applying the
 * policy stops an earlier poll that is still running.
 */
package com.jalromex.sleepstories.data.gdpr

import on.a
import on.b
import on.e

import app.analytics.AnalyticsLoadStatus
import android.app.Application
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import com.google.firebase.analytics.FirebaseAnalytics
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.e_2
import com.iterable.iterableapi.IterableInAppManager
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.IterableUriManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import logging.LoggingTree
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Objects
import timber.log.Timber

class BaseAnalyticsPolicy(
    context: Context,
    analyticsLoadStatus: AnalyticsLoadStatus,
    appInfoRepository: AppInfoRepository,
    val platformConfig: PlatformConfigDataSource,
    private val iterableUriManager: IterableUriManager?
) : AnalyticsPolicy(context, analyticsLoadStatus, appInfoRepository) {
    /**
     * Holds only the adid polling subscription from the most recent applyPolicy call.
     */
    private val disposables = CompositeDisposable()
    override fun applyPolicy() {
        disposables.clear()
        Timber.tag(tag)
        Timber.d("Applying Base Analytics Policy")

        Timber.plant(LoggingTree())

        //Enabling analytics
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        // Initialize Adjust
        val adjustSdkToken = context.getString(R.string.adjust_sdk_token)
        val adjustConfig = AdjustConfig(context, adjustSdkToken, AdjustConfig.ENVIRONMENT_PRODUCTION)
        // Send-in-background lets Adjust keep sending tracked data while the app is not in the
        // foreground.
        adjustConfig.setSendInBackground(true)
        adjustConfig.setCoppaCompliantEnabled(false)
        adjustConfig.setPlayStoreKidsAppEnabled(true)
        adjustConfig.setFbAppId(context.getString(R.string.facebook_app_id))
        Adjust.onCreate(adjustConfig)
        Adjust.trackThirdPartySharing(AdjustThirdPartySharing(true))

        // True only for the GOOGLE platform type; this value is then passed to the Iterable config
        // builder.
        val androidOnly = platformConfig.type == PlatformTypeEnum.GOOGLE

        // Initialize Iterable
        val configBuilder = e_2.a_2()
        configBuilder.d = arrayOf("moshitwilightapp")
        configBuilder.b = androidOnly
        // When no uri manager is supplied, the builder's a is left as it was.
        if (iterableUriManager != null) {
            configBuilder.a = iterableUriManager.iterableUrlHandler
        }
        val iterableContext = context
        val iterablePushIntegrationName = context.getString(R.string.iterable_api)
        val iterableConfig = e_2(configBuilder)
        // The application context is stored instead of the given context, so the long-lived
        // singleton does not hold on to an Activity.
        IterableApi.p.a = iterableContext.applicationContext
        IterableApi.p.c = iterablePushIntegrationName
        IterableApi.p.b = iterableConfig
        if (IterableApi.p.b == null) {
            IterableApi.p.b = e_2(e_2.a_2())
        }

        // Restore the saved email, user id and auth token
        val iterableApi = IterableApi.p
        if (iterableApi.a != null) {
            val savedData = iterableApi.f()
            // If f() returns null, the failure is only logged, and d, e and f keep whatever values
            // they had before.
            if (savedData != null) {
                iterableApi.d = savedData.a.getString("iterable-email", null)
                iterableApi.e = savedData.a.getString("iterable-user-id", null)
                iterableApi.f = savedData.a.getString("iterable-auth-token", null)
            } else {
                td.o1_2.b(
                    "IterableApi",
                    "retrieveEmailAndUserId: Shared preference creation failed. Could not retrieve email/userId"
                )
            }
        }

        val activityMonitor = com.iterable.iterableapi.b_2.i
        // The static flag ensures lifecycle callbacks are registered once per process, even if
        // applyPolicy runs several times.
        if (!com.iterable.iterableapi.b_2.h) {
            com.iterable.iterableapi.b_2.h = true
            (iterableContext.applicationContext as Application).registerActivityLifecycleCallbacks(activityMonitor.g)
        }
        activityMonitor.a(IterableApi.p.o)
        // j and k are created only when they are null, so repeated calls reuse the existing
        // managers.
        if (IterableApi.p.j == null) {
            IterableApi.p.j = IterableInAppManager(IterableApi.p, IterableApi.p.b.c)
        }
        if (IterableApi.p.k == null) {
            val embeddedApi = IterableApi.p
            val embeddedManager = ti.n_2()
            val embeddedState = ti.b_2()
            embeddedState.a = LinkedHashMap()
            embeddedState.b = ti.o_2(null)
            embeddedManager.b = embeddedState
            embeddedManager.a = embeddedApi
            // The new manager is registered with the activity monitor before it is stored in k.
            activityMonitor.a(embeddedManager)
            IterableApi.p.k = embeddedManager
        }
        // Mode 0 is MODE_PRIVATE; a missing key reads as false, i.e. not offline.
        val offlineMode = iterableContext.getSharedPreferences("itbl_saved_configuration", 0)
            .getBoolean("itbl_offline_mode", false)
        IterableApi.p.i.g(offlineMode)
        ti.i0_2.b(iterableContext)
        if (ui.a_2.a(iterableContext.packageManager)) {
            // A JSONException is logged and swallowed, so the rest of the initialisation still
            // runs.
            try {
                val deviceDetails = JSONObject()
                val fireTvDetails = JSONObject()
                ui.a_2.b(fireTvDetails, iterableContext, IterableApi.p.d())
                deviceDetails.put("FireTV", fireTvDetails)
                IterableApi.p.i.h(deviceDetails)
            } catch (e: JSONException) {
                td.o1_2.c("IterableApi", "initialize: exception", e)
            }
        }

        // Check that Adjust has an adid, retrying after a delay, then record the load status
        analyticsLoadStatus.setState(AnalyticsLoadStatus.LoadState.LOADING)
        val loaded = analyticsLoadStatus.isReady()
        val subscribedOn = Single.just(loaded).subscribeOn(Schedulers.io())
        val observedOn = SingleObserveOn(subscribedOn, AndroidSchedulers.mainThread())
        // The Boolean from isReady() is ignored; this step only turns a null adid into an error
        // that the retry below catches.
        val adjustReady = SingleMap(observedOn) { _: Boolean ->
            if (Adjust.getAdid() == null) {
                Timber.tag(tag)
                Timber.d("Adjust not yet initialised!!")
                throw Exception("Adjust not yet initialised!!")
            }
        }
        val adjustReadyFlowable: Flowable<Unit> = adjustReady.toFlowable()
        // Each error is delayed by 1000 ms (Math.max(0, 1000)) and then the chain is resubscribed.
        // No retry limit is set, so polling goes on until an adid appears or the subscription is
        // disposed. Example: if the adid appears after 2.5 s, attempts run at about 0, 1, 2 and 3
        // s, and the fourth succeeds.
        val retried = adjustReadyFlowable.retryWhen { throwableFlowable ->
            val errors = throwableFlowable
            val unit = TimeUnit.MILLISECONDS
            val scheduler = Schedulers.computation()
            Objects.requireNonNull(unit, "unit is null")
            Objects.requireNonNull(scheduler, "scheduler is null")
            errors.delay(Math.max(0L, 1000L), unit, scheduler)
        }
        // The flowable comes from a Single, so it emits at most one item and singleOrError passes
        // that item on.
        val retriedSingle = retried.singleOrError()
        val withSuccessStatus = retriedSingle.doOnSuccess { _: Unit ->
            Timber.tag(tag)
            Timber.d("Adjust initialised!")
            analyticsLoadStatus.setState(AnalyticsLoadStatus.LoadState.FINISHED_SUCCESS)
        }
        val withErrorStatus = withSuccessStatus.doOnError { _: Throwable ->
            Timber.tag(tag)
            Timber.d("Adjust NOT initialised!!")
            analyticsLoadStatus.setState(AnalyticsLoadStatus.LoadState.FINISHED_TIMEOUT)
        }
        // The success consumer is empty and the error consumer only logs; load states are set by
        // the doOnSuccess and doOnError steps above.
        val observer = ConsumerSingleObserver<Unit>({ }, { _: Throwable ->
            Timber.tag(tag)
            Timber.d("Unable to init Adjust, NOT INITIALISED!!")
        })
        withErrorStatus.b(observer)

        // Keep the subscription, or dispose it straight away if the container is already disposed
        val disposables = this.disposables
        val toAdd = arrayOf<Disposable>(observer)
        // Adding the observer here lets the next applyPolicy call's clear() dispose a poll that is
        // still retrying.
        disposables.add(toAdd[0])

        Timber.tag(tag)
        Timber.d("Base Analytics Policy Applied!")
    }
}
