/*
 * Runs as a bound lifecycle service that links billing events to remote subscription validation,
 * then applies the result to the account, subscription dialogs, analytics and sync notifications.
 * In onCreate it registers as a billing client listener and as the completion listener of
 * subscriptionValidation. It also observes refresh requests and collects the purchase flow for as
 * long as its lifecycle lasts. Refresh requests re-query purchases through billingManager, while
 * purchase updates wait for analytics to be ready and are then passed to subscriptionValidation,
 * which reports back through onValidationComplete or onValidationFailed. onDestroy removes the
 * listener and clears the validation.
 */
package com.jalromex.sleepstories.networking.restapi.billing

import app.analytics.AnalyticsLoadStatus
import app.analytics.ServiceLocator
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.DialogStateDataSource
import com.jalromex.sleepstories.data.account.DialogType
import com.jalromex.sleepstories.data.billing.BillingClientListener
import com.jalromex.sleepstories.data.billing.BillingManager
import com.jalromex.sleepstories.data.billing.PurchaseHistoryData
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice
import com.jalromex.sleepstories.data.model.SubscriptionPurchase
import com.jalromex.sleepstories.data.model.network.Subscription
import com.jalromex.sleepstories.data.subscription.SubscriptionCheckState
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanRepository
import timber.log.Timber
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class BillingService :
    LifecycleService(),
    BillingClientListener,
    SubscriptionCheckListener,
    KoinComponent {

    /**
     * The identity hash makes the tag unique per instance, so log lines from different service
     * instances can be told apart.
     */
    private val tag = "BillingService-" + Integer.toHexString(System.identityHashCode(this))
    private val binder = BillingBinder()
    private val accountManager: AccountManager by inject()
    private val billingManager: BillingManager by inject()
    private val subscriptionRepository: SubscriptionRepository by inject()
    private val appInfoRepository: AppInfoRepository by inject()
    private val analyticsManager: ServiceLocator by inject()
    private val analyticsLoadStatus: AnalyticsLoadStatus by inject()
    private val dialogStateDataSource: DialogStateDataSource by inject()
    private val subscriptionPlanRepository: SubscriptionPlanRepository by inject()
    private val subscriptionServiceManager: SubscriptionServiceManager by inject()

    /**
     * Unlike the lazy inject delegates, this is resolved at construction time through getKoin, so
     * the global Koin context must already be started when the service is created.
     */
    private var subscriptionValidation: SubscriptionValidation = get()

    // region life cycle
    override fun onBind(intent: Intent): IBinder {
        // The super call keeps the LifecycleService lifecycle events in step with binding before
        // the binder is handed out.
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        billingManager.addClientListener(this)
        // This assignment is what routes onValidationComplete and onValidationFailed back to this
        // service.
        subscriptionValidation.completeListener = this
        Timber.tag(tag)
        Timber.i("onCreate called in BillingService")
        // Because the service itself is the LifecycleOwner, refresh events are delivered only
        // while it is started, and the observer is removed on destroy.
        subscriptionServiceManager
            .refreshSubscriptionLiveData
            .observe(this, this::onRefreshSubscriptionEvent)

        // The collection runs in lifecycleScope, so it is cancelled when the service is destroyed,
        // and each emission runs onPurchasesUpdated in order.
        lifecycleScope.launch {
            subscriptionServiceManager
                .subscriptionPurchaseFlow
                .collect {
                    Timber.tag("SubscriptionManager")
                    Timber.i("Received New Purchases via FLOW!")
                    onPurchasesUpdated(it)
                }
        }
    }

    override fun onDestroy() {
        Timber.tag(tag)
        Timber.d("Service being destroyed, cancelling all tasks")
        // Unregistering before super.onDestroy stops billing callbacks from reaching a service
        // that is being torn down.
        billingManager.removeClientListener(this)
        subscriptionValidation.clear()
        super.onDestroy()
    }

    inner class BillingBinder : Binder() {
        fun getService(): BillingService {
            // The binder returns the service object itself, so only clients in the same process
            // can call its methods.
            return this@BillingService
        }
    }

    /**
     * Koin lookups for both the inject delegates and the eager get use the global context.
     */
    override fun getKoin(): Koin = GlobalContext.get()
    // endregion

    // region subscription check implementation
    override fun onAsyncPurchaseHistoryUpdated(purchaseHistory: List<PurchaseHistoryData>) {
        // The flag check makes the reset happen only once. For example, a second non-empty history
        // with the flag already true changes nothing, and an empty history never sets the flag.
        if (purchaseHistory.isNotEmpty() && !subscriptionRepository.googleTrialUsed()) {
            subscriptionRepository.setGoogleTrialUsed(true)
            subscriptionPlanRepository.reset()
        }
    }

    override fun onDuplicateSubscription() {
        Timber.tag(tag)
        Timber.i("Duplicate Subscription Detected")
        subscriptionServiceManager.triggerDuplicatedSubscription()
    }

//endregion

    // region Logic and Actions
    // **************************
    // SERVICE LOGIC
    // **************************
    // Logic for subscribing and receiving purchases

    private fun onRefreshSubscriptionEvent(triggerRefresh: Unit) {
        // The Unit payload carries no data; each emitted event just starts refreshBillingStatus.
        Timber.tag("SubscriptionManager")
        Timber.i("Received Refresh Subscription")
        refreshBillingStatus()
    }

    private fun onPurchasesUpdated(purchasesList: List<SubscriptionPurchase>) {
        Timber.tag(tag)
        Timber.i("onPurchasesUpdated called in BillingService, count: %s, data: %s", purchasesList.size, purchasesList)
        // If analytics have not loaded yet, the billing checks are skipped
        if (!analyticsLoadStatus.isReady()) {
            Timber.tag(tag)
            Timber.d("Analytics still loading - Billing Checks skipped!")
            // The purchase is dropped, not queued; it is validated only if a later update arrives
            // after analytics are ready.
            return
        }

        // Only the first purchased item is processed; with none, the remote state is still fetched
        val subPurchase = purchasesList.firstOrNull()
        subscriptionValidation.processPurchase(subPurchase)
    }

    override fun onError(error: Throwable?) {
        // A null error is ignored completely: nothing is logged, no sync error is broadcast, and,
        // unlike onValidationFailed, the connection state is not updated.
        if (error == null) {
            return
        }
        Timber.tag(tag)
        Timber.e(error)
        Timber.tag(tag)
        Timber.i("Error while uploading/refreshing remote Sub.")
        sendSubSyncCompleteErrorEvent(error)
    }


    /**
     * Refreshes the local billing status in the purchases
     */
    private fun refreshBillingStatus() {
        // Grab all the purchases
        billingManager.queryPurchases()
        // Lastly, grab the latest purchases asynchronously
        billingManager.queryPurchasesAsync()
    }

    /**
     * Helper function for sub sync complete events
     */
    private fun sendSubSyncCompleteErrorEvent(error: Throwable) {
        Timber.tag(tag)
        Timber.i("Broadcasting sub sync complete with error")
        // onError and onValidationFailed both report errors through this single path.
        subscriptionServiceManager.sendSubSyncError(error)
    }

    private fun sendSubSyncCompleteSuccessEvent() {
        Timber.tag(tag)
        Timber.i("Broadcasting sub sync complete with success")
        subscriptionServiceManager.sendSubSyncSuccess()
    }

    //region subscription dialogs setup
    private fun processGraceAndSoftDeclinedDialogState(subscription: Subscription) {
        // When the subscription is not soft-declined, both dialog states are reset, so either
        // dialog can be flagged again on a later decline.
        if (!subscription.isSoftDeclined) {
            dialogStateDataSource.resetDialogState(DialogType.GRACE_PERIOD)
            dialogStateDataSource.resetDialogState(DialogType.SOFT_DECLINE)
            return
        }
        // Soft-declined without grace flags SOFT_DECLINE and resets GRACE_PERIOD. Soft-declined
        // with grace flags GRACE_PERIOD and resets SOFT_DECLINE. If the matching dialog was
        // already shown, neither state changes.
        if (!subscription.isGrace &&
            !dialogStateDataSource.wasDialogAlreadyShown(DialogType.SOFT_DECLINE)
        ) {
            dialogStateDataSource.setShouldShowDialog(DialogType.SOFT_DECLINE)
            dialogStateDataSource.resetDialogState(DialogType.GRACE_PERIOD)
        }
        if (subscription.isGrace &&
            !dialogStateDataSource.wasDialogAlreadyShown(DialogType.GRACE_PERIOD)
        ) {
            dialogStateDataSource.setShouldShowDialog(DialogType.GRACE_PERIOD)
            dialogStateDataSource.resetDialogState(DialogType.SOFT_DECLINE)
        }
    }

    private fun processSubscriptionPromptTriggers(subscription: Subscription) {
        processGraceAndSoftDeclinedDialogState(subscription)
        // The subscription is marked as checked only after the dialog states have been set for it.
        appInfoRepository.setSubscriptionChecked(true)
    }


    /**
     * If user has bought in from Google Play, note this event in analytics
     */
    private fun sendSubscribeEventIfConverted(subscription: Subscription?) {
        // The analytics event is built from the repository's currentSubscription, while the
        // validated subscription only decides whether the user qualifies. The sent flag is set
        // before sending, so the event goes out at most once.
        if (subscriptionRepository.currentSubscription != null &&
            !appInfoRepository.wasSubscribeEventSent()
        ) {
            if (subscription != null && subscription.isMobileAndroidPaidRecurringSubscription()) {
                appInfoRepository.setSubscribeEventAsSent()
                subscriptionRepository.currentSubscription?.let {
                    analyticsManager.platformRepository.onSubscribe(it)
                }
            }
        }
    }

    override fun onValidationFailed(error: Throwable) {
        // The connection state is set to the error result before the error is logged and
        // broadcast.
        subscriptionServiceManager.updateConnectionState(SubscriptionCheckState.FINISHED_WITH_ERROR)
        Timber.tag(tag)
        Timber.d("Error while uploading/refreshing remote Sub.")
        Timber.tag(tag)
        Timber.e(error)
        sendSubSyncCompleteErrorEvent(error)
    }

    override fun onValidationComplete(subscription: Subscription, purchaseToken: String?) {
        subscriptionServiceManager.updateConnectionState(SubscriptionCheckState.FINISHED_VALIDATING)
        // A purchase is acknowledged only when validation supplied a token; a null token skips
        // this step.
        purchaseToken?.let {
            billingManager.acknowledgePurchase(it)
        }
        // The parameter has a non-null type, so this block and the next one always run.
        subscription?.let {
            accountManager.updateSubscription(it)
        }
        subscription?.let { processSubscriptionPromptTriggers(it) }
        sendSubscribeEventIfConverted(subscription)
        // The success broadcast comes last, after the account, dialog and analytics updates.
        sendSubSyncCompleteSuccessEvent()
    }
}
