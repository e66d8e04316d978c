/*
 * Runs billing as a bound service that reacts to store purchase updates and broadcasts when each
 * sync finishes. onCreate registers the service as the listener of the billing manager and of the
 * subscription validation, and subscribes to a refresh signal that re-queries purchases. A
 * purchase update goes to validation, which calls back onValidationComplete or onValidationFailed.
 * The success path updates the account, sets prompt and dialog state, may record a one-time
 * subscribe event, broadcasts a sync-complete message and then acknowledges the purchase token.
 */
package com.jalromex.sleepstories.networking.restapi.billing

import android.content.Intent
import android.os.Binder
import android.os.IBinder

import androidx.lifecycle.LifecycleService

import analytics.AnalyticsLoadStatus
import analytics.AnalyticsManager

import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.DialogStateDataSource
import com.jalromex.sleepstories.data.account.DialogType
import com.jalromex.sleepstories.data.billing.BillingClientListener
import com.jalromex.sleepstories.data.billing.BillingManager
import com.jalromex.sleepstories.data.billing.PurchaseBillingStorage
import com.jalromex.sleepstories.data.billing.PurchaseHistoryData
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.BillingMessage
import com.jalromex.sleepstories.data.model.SubscriptionPurchase
import com.jalromex.sleepstories.data.model.TwilightProduct
import com.jalromex.sleepstories.data.model.network.Subscription
import com.jalromex.sleepstories.data.model.network.SubscriptionType
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import com.jalromex.sleepstories.networking.restapi.SubscriptionScreenRepository

import fn.b_2

import hn.f_2

import rm.a_2
import timber.log.Timber

class BillingServiceKotlin : LifecycleService(), BillingClientListener,
    SubscriptionCheckListener,
    a_2 {
    /**
     * The hex identity hash in the tag tells apart log lines from different service instances.
     */
    private val tag = "BillingSKotlin-" + Integer.toHexString(System.identityHashCode(this))
    private val binder = BillingBinder()
    /**
     * Each lazily held dependency is resolved through getKoin() on first access, not at
     * construction.
     */
    private val accountManager: AccountManager by lazy(b_2.a.b()) {
        getKoin().f().d().g(AccountManager::class, null, null)
    }
    private val billingManager: BillingManager by lazy(b_2.a.b()) {
        getKoin().f().d().g(BillingManager::class, null, null)
    }
    private val subscriptionRepository: SubscriptionRepository by lazy(b_2.a.b()) {
        getKoin().f().d().g(SubscriptionRepository::class, null, null)
    }
    private val appInfoRepository: AppInfoRepository by lazy(b_2.a.b()) {
        getKoin().f().d().g(AppInfoRepository::class, null, null)
    }
    private val analyticsManager: AnalyticsManager by lazy(b_2.a.b()) {
        getKoin().f().d().g(AnalyticsManager::class, null, null)
    }
    private val analyticsLoadStatus: AnalyticsLoadStatus by lazy(b_2.a.b()) {
        getKoin().f().d().g(AnalyticsLoadStatus::class, null, null)
    }
    private val dialogStateDataSource: DialogStateDataSource by lazy(b_2.a.b()) {
        getKoin().f().d().g(DialogStateDataSource::class, null, null)
    }
    private val billingStorage: PurchaseBillingStorage by lazy(b_2.a.b()) {
        getKoin().f().d().g(PurchaseBillingStorage::class, null, null)
    }
    private val subscriptionScreenRepository: SubscriptionScreenRepository by lazy(b_2.a.b()) {
        getKoin().f().d().g(SubscriptionScreenRepository::class, null, null)
    }
    private val subscriptionServiceManager: SubscriptionServiceManager by lazy(b_2.a.b()) {
        getKoin().f().d().g(SubscriptionServiceManager::class, null, null)
    }
    /**
     * Unlike the lazy fields, this one is resolved while the object is built, so it already exists
     * when onCreate sets its listener.
     */
    private var subscriptionValidation: SubscriptionValidation =
        getKoin().f().d().g(SubscriptionValidation::class, null, null)

    override fun onBind(intent: Intent): IBinder? {
        // LifecycleService needs its super.onBind to advance its lifecycle, which is the owner
        // passed with the refresh callback in onCreate. Every client gets the same binder.
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // Both listeners are set before any query runs, so no billing or validation callback can
        // arrive unheard.
        billingManager.setClientListener(this)
        subscriptionValidation.setCompleteListener(this)
        Timber.tag(tag).d("onCreate called in BillingServiceKotlin")
        // The event content is ignored; every refresh signal simply re-queries purchases.
        subscriptionServiceManager.getRefreshSubscriptionLiveData().g(this, { event ->
            Timber.tag("SubscriptionManager").d("Received Refresh Subscription")
            refreshBillingStatus()
        })
    }

    override fun onDestroy() {
        Timber.tag(tag).e("Service being destroyed, cancelling all tasks")
        // Billing and validation are torn down before super.onDestroy ends the lifecycle.
        billingManager.destroy()
        subscriptionValidation.clear()
        super.onDestroy()
    }

    override fun onPurchasesUpdated(purchases: MutableList<SubscriptionPurchase>) {
        Timber.tag(tag).d("onPurchasesUpdated called %s", purchases)

        // An update that arrives while analytics loads is dropped, not queued; only a later update
        // or refresh brings it back.
        if (!analyticsLoadStatus.isLoaded()) {
            Timber.tag(tag).e("Analytics still loading - Billing Checks skipped!")
            return
        }

        // Only the first purchase is validated, and an empty list makes first() throw.
        val purchase = purchases.first()
        subscriptionValidation.processPurchase(purchase)
    }

    override fun onBillingInitialised() {
        super.onBillingInitialised()
    }

    /**
     * Both queries deliver results through the listener callbacks on this service, not through
     * return values.
     */
    private fun refreshBillingStatus() {
        // Grab stored purchases
        billingManager.queryPurchases()

        // Query Async / Fetch Changes
        billingManager.queryPurchasesAsync()
    }

    /**
     * Marks the Google trial as used once any purchase history is known.
     */
    override fun onAsyncPurchaseHistoryUpdated(purchaseHistory: MutableList<PurchaseHistoryData>) {
        // Only the first non-empty history has an effect: with the flag false it is set and the
        // screen cache reloaded once, and later calls return at this check.
        if (purchaseHistory.isEmpty() || subscriptionRepository.googleTrialUsed()) {
            return
        }

        subscriptionRepository.setGoogleTrialUsed(true)
        subscriptionScreenRepository.markCacheStaleAndReload()
    }

    override fun onValidationFailed(error: Throwable) {
        Timber.tag(tag).e("Error while uploading/refreshing remote Sub.")
        Timber.tag(tag).e(error)

        // Send Bare-Sync Message Back
        val message = BillingMessage.createSyncCompleteMessage()
        sendMessage(message)
    }

    override fun onValidationComplete(
        subscription: Subscription?,
        purchaseToken: String?
    ) {
        // A null subscription skips the account update and prompt triggers, yet the message is
        // still broadcast and a non-null token still acknowledged.
        subscription?.let {
            accountManager.updateSubscription(it)
        }

        subscription?.let {
            processSubscriptionPromptTriggers(it)
        }

        sendSubscribeEventIfConverted(subscription)

        // Send Bare-Sync Message Back
        val message = BillingMessage.createSyncCompleteMessage()
        sendMessage(message)

        // Acknowledging comes last, after state is stored and listeners are told.
        purchaseToken?.let { token ->
            billingManager.acknowledgePurchase(token)
        }
    }

    private fun enoughDaysPassedSinceFirstAppLaunch(): Boolean {
        // Seven days after the first launch
        val daysAfterFirstLaunchUtc: f_2? = appInfoRepository.getFirstLaunchDate()?.r0(7)
        return f_2.i0().C(daysAfterFirstLaunchUtc) || f_2.i0().z(daysAfterFirstLaunchUtc)
    }

    /**
     * Prompt state is settled before the subscription is marked as checked.
     */
    private fun processSubscriptionPromptTriggers(subscription: Subscription) {
        processChurningTrigger(subscription)
        processGraceAndSoftDeclinedDialogState(subscription)
        appInfoRepository.setSubscriptionChecked(true)
    }

    private fun processChurningTrigger(subscription: Subscription) {
        val purchases = billingStorage.getPurchaseHistory().purchases
        val notHasPreviousInAppPurchasesHistory: Boolean = purchases.count() == 0
        // All three must hold: the day check, an empty stored purchase history and a type of
        // INVALID or NEVER_SUBSCRIBED. For example, a NEVER_SUBSCRIBED user with one stored
        // purchase gets no trigger. The flag is only set here, never cleared.
        if (enoughDaysPassedSinceFirstAppLaunch() && notHasPreviousInAppPurchasesHistory && (subscription.type in listOf<Any>(
                SubscriptionType.INVALID, SubscriptionType.NEVER_SUBSCRIBED
            ))
        ) {
            appInfoRepository.setChurningTrigger(true)
        }
    }

    private fun processGraceAndSoftDeclinedDialogState(subscription: Subscription) {
        // A subscription that is not soft-declined clears both dialogs. A soft-declined one
        // outside grace shows SOFT_DECLINE once, and one in grace shows GRACE_PERIOD once. When
        // the matching dialog was already shown, neither state changes.
        if (!subscription.isSoftDeclined()) {
            dialogStateDataSource.resetDialogState(DialogType.GRACE_PERIOD)
            dialogStateDataSource.resetDialogState(DialogType.SOFT_DECLINE)
        } else if ((!subscription.isGrace()) && !dialogStateDataSource.wasDialogAlreadyShown(
                DialogType.SOFT_DECLINE
            )
        ) {
            dialogStateDataSource.setShouldShowDialog(DialogType.SOFT_DECLINE)
            dialogStateDataSource.resetDialogState(DialogType.GRACE_PERIOD)
        } else if (subscription.isGrace() && !dialogStateDataSource.wasDialogAlreadyShown(
                DialogType.GRACE_PERIOD
            )
        ) {
            dialogStateDataSource.setShouldShowDialog(DialogType.GRACE_PERIOD)
            dialogStateDataSource.resetDialogState(DialogType.SOFT_DECLINE)
        }
    }

    override fun onSubscriptionDialogCancelled() {
        super.onSubscriptionDialogCancelled()
    }

    override fun onDuplicateSubscription() {
        subscriptionServiceManager.triggerDuplicatedSubscription()
    }

    override fun onAlreadyPurchased() {
        super.onAlreadyPurchased()
    }

    override fun onAvailableSubscriptionsUpdated(productList: List<TwilightProduct>) {
        super.onAvailableSubscriptionsUpdated(productList)
    }

    override fun onError(e: Throwable?) {
        // A null error returns before logging, so no sync-complete message goes out for it.
        if (e == null) return
        Timber.tag(tag).e(e)
        Timber.tag(tag).d("Error while uploading/refreshing remote Sub.")

        // Sync is complete even on error, so notify listeners anyway
        val message = BillingMessage.createSyncCompleteMessage()
        sendMessage(message)
    }

    private fun sendMessage(message: BillingMessage) {
        Timber.tag(tag).d(
            "Broadcasting message with payload %s",
            message.toString()
        )
        // Receivers must match this action string and the payload_message extra key to read the
        // message.
        val intent = Intent("twilight-billing-service-events")
        intent.putExtra("payload_message", message)
        m3.a_2
            .b(this)
            .d(intent)
    }

    private fun sendSubscribeEventIfConverted(subscription: Subscription?) {
        // The event is sent at most once: it needs a stored current subscription and an unset sent
        // flag.
        if (subscriptionRepository.getCurrentSubscription() == null || appInfoRepository.wasSubscribeEventSent()) {
            return
        }
        val isAndroidPaidRecurringSubscription: Boolean =
            subscription != null && subscription.isMobileAndroidPaidRecurringSubscription()
        if (isAndroidPaidRecurringSubscription) {
            // The flag is set before tracking, and the tracker gets the stored current
            // subscription, not the parameter.
            appInfoRepository.setSubscribeEventAsSent()
            val currentSubscription = subscriptionRepository.getCurrentSubscription()
            analyticsManager.getTracker().trackSubscribe(currentSubscription)
        }
    }

    /**
     * The binder hands back the service itself, so a bound client in the same process calls its
     * methods directly.
     */
    inner class BillingBinder : Binder() {
        fun getService(): BillingServiceKotlin {
            return this@BillingServiceKotlin
        }
    }
}
