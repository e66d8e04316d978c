/*
 * Acts as the process-wide Application: it resolves shared managers and repositories on demand,
 * wires them together once in onCreate, and starts or stops per-session work as the whole app
 * moves between foreground and background. Each dependency sits behind a synchronized lazy
 * property, and onCreate reads none of them before AppSetup.init and AppBootstrap.init have run.
 * The lifecycle observer starts the billing and background music services and attaches this object
 * as the account listener in the foreground, then reverses those steps in the background. While
 * attached, the listener keeps accountSubscriptionValid current, and hasActiveSubscription and the
 * onboarding check read that flag.
 */
package com.jalromex.sleepstories

import android.app.Application
import android.content.Intent
import android.preference.PreferenceManager

import androidx.lifecycle.d_2
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.x_2

import analytics.AnalyticsActivityCallbacks
import analytics.AnalyticsHelper

import bootstrap.AppBootstrap

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalromex.sleepstories.analytics.AnalyticsManager
import com.jalromex.sleepstories.analytics.SessionDurationManager
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.IterableUriManager
import com.jalromex.sleepstories.data.RemoteConfigRepository
import com.jalromex.sleepstories.data.account.AccountListener
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.devtools.DevToolsRepository
import com.jalromex.sleepstories.data.filters.CustomPlaylistsSuggestionsCacheRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.general.AppInfoDataSource
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.BackgroundMediaMessage
import com.jalromex.sleepstories.data.model.PlatformConfigInterface
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import com.jalromex.sleepstories.media.service.BackgroundMusicPlaybackService
import com.jalromex.sleepstories.networking.remoteconfig.RemoteConfigDataSourceFactory
import com.jalromex.sleepstories.networking.restapi.billing.BillingService as BillingServiceKotlin
import com.jalromex.sleepstories.ui.parentalgate.ParentalGateActivity

import config.AppConfig

import d4.f_2

import flavor.Constants

import java.io.IOException

import setup.AppSetup
import timber.log.Timber
import io.reactivex.exceptions.UndeliverableException

open class BaseApplication : Application(), LifecycleObserver, AccountListener, f_2 {

    /**
     * Every property in this block uses the same pattern: the first read calls jm.a_2.a(this).g
     * with the class and two nulls, and SYNCHRONIZED makes concurrent first reads share one
     * resolution and one returned instance.
     */
    val policyRegulationManager: PolicyRegulationManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(PolicyRegulationManager::class, null, null)
    }
    val platformConfig: PlatformConfigInterface by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(PlatformConfigInterface::class, null, null)
    }
    private val dataCacheManager: DataCacheManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(DataCacheManager::class, null, null)
    }
    private val devToolsRepository: DevToolsRepository by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(DevToolsRepository::class, null, null)
    }
    val accountManager: AccountManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(AccountManager::class, null, null)
    }
    val appInfoDataSource: AppInfoDataSource by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(AppInfoDataSource::class, null, null)
    }
    private val accountRepository: AccountRepository by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(AccountRepository::class, null, null)
    }
    val appInfoRepository: AppInfoRepository by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(AppInfoRepository::class, null, null)
    }
    private val analyticsHelper: AnalyticsHelper by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(AnalyticsHelper::class, null, null)
    }
    private val contentRepository: ContentRepository by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(ContentRepository::class, null, null)
    }
    private val contentDynamicRepository: ContentDynamicRepository by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(ContentDynamicRepository::class, null, null)
    }
    private val subscriptionServiceManager: SubscriptionServiceManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(SubscriptionServiceManager::class, null, null)
    }
    private val suggestionsCacheRepository: CustomPlaylistsSuggestionsCacheRepository by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(CustomPlaylistsSuggestionsCacheRepository::class, null, null)
    }
    private val sessionDurationManager: SessionDurationManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(SessionDurationManager::class, null, null)
    }
    private val favoritesRepository: FavoritesRepository by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(FavoritesRepository::class, null, null)
    }
    private val iterableUriManager: IterableUriManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(IterableUriManager::class, null, null)
    }
    private val appConfig: AppConfig by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(AppConfig::class, null, null)
    }

    /**
     * Starts false, so isOnboardingRequired returns true until the first foreground copies the
     * account's state in. Between a background and the next foreground it is not updated, because
     * the listener is detached then.
     */
    private var accountSubscriptionValid = false

    fun hasActiveSubscription(): Boolean {
        // Example: in a QA build, logged in with accountSubscriptionValid false, shouldOnboard is
        // true, yet the result is true if devToolsRepository reports a valid QA subscription;
        // outside QA builds that repository is never read.
        val shouldOnboard = isOnboardingRequired()
        return if (Constants.QA_MOBILE_VERSION) {
            !shouldOnboard || devToolsRepository.isQASubscriptionValid()
        } else {
            !shouldOnboard
        }
    }

    /** Whether an account is signed in (OnboardingActivityProfiles reads it). */
    fun isLoggedIn(): Boolean = accountManager.isLoggedIn
    fun broadcastBackgroundMusicEvent(type: BackgroundMediaMessage.MessageType) {
        val payloadMessage = BackgroundMediaMessage.createSceneMusicEventMessage(type)
        Timber.tag("BaseApplication").d("Broadcasting bckground music playback message with payload %s", payloadMessage.toString())
        // A receiver must match both this action string and the payload_message extra key to read
        // the message.
        val intent = Intent("twilight-background-scene-service-events").apply {
            putExtra("payload_message", payloadMessage)
        }
        m3.a_2.b(this).d(intent)
    }

    // Image loader with a disk cache in the app cache directory
    override fun a(): d4.e_2 {
        // The cache location is derived from cacheDir and the name coil_images; the system may
        // delete files under cacheDir when storage runs low.
        return d4.e_2.a_2(this).b(true)
            .d {
                h4.a_2.a_3()
                    .c(ui.j_2.p(cacheDir, "coil_images"))
                    .a()
            }
            .c()
    }


    /**
     * Kept in a field so the same instance is registered once. Its background callback undoes the
     * services, account listener and suggestions listener that the foreground callback sets up.
     */
    private val lifecycleObserver = object : d_2 {
        // App moved to the foreground
        override fun y(owner: LifecycleOwner) {
            // startService can throw IllegalStateException when the system refuses to start a
            // service. The catch then skips every step after the one that threw for this
            // foreground, while the background callback still runs its detach and stop calls.
            try {
                appInfoRepository.setAppInForeground(true)

                dataCacheManager.load()
                Timber.tag("BaseApplication").d("onAppInForeground in application, starting service")
                startService(Intent(applicationContext, BillingServiceKotlin::class.java))
                startService(Intent(applicationContext, BackgroundMusicPlaybackService::class.java))

                // This snapshot is taken before the listener is attached; later changes arrive
                // only through onAccountSubscriptionExpirationChanged.
                accountSubscriptionValid = accountManager.isAccountSubscriptionValid
                attachAccountListener()
                subscriptionServiceManager.triggerFullSubscription()
                if (accountManager.isLoggedIn) {
                    accountManager.fetchProfileSettings(policyRegulationManager, accountRepository, null)
                }
                // Recomputed on every foreground, so eligibility can change during one process
                // lifetime.
                appInfoDataSource.setIsEligibleForOnboarding(isNewInstall())
                // Added here and removed on background, so suggestionsCacheRepository hears
                // favorites updates only while the app is in the foreground, unlike the two
                // repositories registered once in onCreate.
                favoritesRepository.addOnFavoritesUpdatedListener(suggestionsCacheRepository)
            } catch (e: IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // App moved to the background
        override fun s(owner: LifecycleOwner) {
            // Unlike the foreground callback, nothing here is wrapped in a try, so an exception
            // from any step propagates.
            appInfoRepository.setAppInForeground(false)

            Timber.tag("BaseApplication").d("onAppInBackground in application, killing service")
            detachAccountListener()
            stopService(Intent(applicationContext, BillingServiceKotlin::class.java))
            stopService(Intent(applicationContext, BackgroundMusicPlaybackService::class.java))
            favoritesRepository.removeOnFavoritesUpdateListener(suggestionsCacheRepository)
        }
    }

    private fun isNewInstall() : Boolean {
        // The result is A called on the value from hn.f_2.i0().f0(6L), with the stored first
        // launch date as its argument.
        val sixDaysAgo = hn.f_2.i0().f0(6L)
        return sixDaysAgo.A(appInfoRepository.getFirstLaunchDate())
    }

    private fun detachAccountListener() {
        accountManager.removeAccountListener(this)
    }

    private fun attachAccountListener() {
        // Attaching uses set while detaching uses remove, and the pair runs once per foreground
        // and background.
        accountManager.setAccountListener(this)
    }

    private fun initIntegrations() {

        // External URIs are not opened directly: each time iterableUriManager invokes this
        // callback, the uri is handed to ParentalGateActivity.
        iterableUriManager.tryingToOpenExternalUri = { uri ->
            val sendIntent = ParentalGateActivity.createIntent(this, uri)
            startActivity(sendIntent)
        }
        // The policy manager receives the same instance whose callback was just set.
        policyRegulationManager.iterableUriManager = iterableUriManager
        analyticsHelper.getTracker().setPlatform(platformConfig.getType().toString())

        // Register LifecycleCallbacks
        registerActivityLifecycleCallbacks(AnalyticsActivityCallbacks())

        // The policy manager is handed to analyticsHelper before its analytics configuration
        // loads.
        analyticsHelper.setPolicyRegulationManager(policyRegulationManager)
        policyRegulationManager.loadAnalyticsConfiguration()
        analyticsHelper.getTracker().setAppSettings(appConfig.getSettings())
    }

    private fun registerFavoritesListeners() {
        // Registered once for the app's lifetime and never removed.
        favoritesRepository.addOnFavoritesUpdatedListener(contentRepository)
        favoritesRepository.addOnFavoritesUpdatedListener(contentDynamicRepository)
    }

    private fun registerLifecycleObservers() {
        // sessionDurationManager is registered before lifecycleObserver on the same lifecycle.
        x_2.h().lifecycle.a(sessionDurationManager)
        x_2.h().lifecycle.a(lifecycleObserver)
    }

    private fun subscribeUndeliverableErrors() {
        // Every error is logged and recorded to Crashlytics before it is classified. Example: an
        // UndeliverableException wrapping a NullPointerException unwraps to the NPE, fails the I/O
        // check, matches none of the throwable checks, and reaches the else branch.
        bi.a_2.w { throwable ->
            val error = when(throwable) {
                is UndeliverableException -> throwable.cause ?: Throwable() // Get the wrapped exception
                else -> throwable
            }

            val messageHeader = "Undeliverable exception reached the global RXHandler!"
            FirebaseCrashlytics.getInstance().log(messageHeader)
            FirebaseCrashlytics.getInstance().recordException(error)
            // Only the I/O check looks at the unwrapped error; the rest check the received throwable
            when {
                error is IOException -> return@w
                throwable is InterruptedException -> return@w
                // A direct NullPointerException, IllegalArgumentException or IllegalStateException
                // goes to the current thread's uncaught exception handler if one is returned.
                throwable is NullPointerException || throwable is IllegalArgumentException -> {
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, throwable)
                    return@w
                }
                throwable is IllegalStateException -> {
                    // Promote this as a fatal error
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, throwable)
                    return@w
                }
                else -> {
                    // Just log the exception.
                    Timber.e("Undeliverable exception received, not sure what to do", throwable)
                    return@w
                }
            }
        }
    }

    /**
     * Logged in, only the subscription counts. Logged out, mandatory registration forces
     * onboarding even with a valid subscription. Example: logged out, registration optional and
     * subscription valid returns false.
     */
    private fun isOnboardingRequired(): Boolean {
        return if (accountManager.isLoggedIn) {
            !accountSubscriptionValid
        } else {
            accountManager.isRegistrationMandatory() || !accountSubscriptionValid
        }
    }

    private fun resetOnFirstRunOrUpdate() {
        // Runs only when the repository reports a first run or an update: it clears cached data,
        // forces the next analytics upload and stores the current build number.
        if (appInfoRepository.wasAppOpenAfterUpdateOrFirstRun()) {
            dataCacheManager.reset()
            appInfoRepository.setForceAnalyticsUpload(true)
            appInfoRepository.saveCurrentBuildNumber()
        }
    }

    override fun onAccountSubscriptionExpirationChanged(active: Boolean) {
        // Only reached while the listener is attached, which is between a foreground callback and
        // the next background callback.
        accountSubscriptionValid = active
    }

    override fun onCreate() {
        super.onCreate()
        // These two run before anything below reads a lazy property.
        AppSetup.init(this)
        AppBootstrap.init(this)
        registerFavoritesListeners()
        resetOnFirstRunOrUpdate()
        initIntegrations()
        registerLifecycleObservers()

        // Installed last, after all other setup in onCreate.
        subscribeUndeliverableErrors()
    }

    // What the older Java screens, services and analytics loggers reach through the application (with
    // the public properties above).
    val analyticsManager: AnalyticsManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(AnalyticsManager::class, null, null)
    }
    val mixpanel: com.mixpanel.android.mpmetrics.p by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(com.mixpanel.android.mpmetrics.p::class, null, null)
    }
    val remoteConfigRepository: RemoteConfigRepository by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built here rather than resolved. The first read also resolves platformConfig and reads
        // the default shared preferences.
        RemoteConfigRepository(RemoteConfigDataSourceFactory.getDataSource(platformConfig,
            PreferenceManager.getDefaultSharedPreferences(this), this))
    }

    val retrofit: retrofit2.Retrofit by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(retrofit2.Retrofit::class, null, null)
    }
    val cognitoClient: com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool::class, null, null)
    }

    /**
     * Returns the same lazily resolved instance as mixpanel, as getPlatform does for
     * platformConfig.
     */
    fun H(): com.mixpanel.android.mpmetrics.p = mixpanel
    fun getPlatform(): PlatformConfigInterface = platformConfig

    /** Premium is what the app unlocks for: an active subscription, as hasActiveSubscription decides. */
    fun isPremium(): Boolean = hasActiveSubscription()
    /**
     * Reads accountManager on every call, while isPremium also applies the onboarding rules.
     * Example: logged out with mandatory registration and a valid subscription gives isSubscribed
     * true but isPremium false outside QA builds.
     */
    fun isSubscribed(): Boolean = accountManager.isAccountSubscriptionValid
    fun isUnsubscribed(): Boolean = !isSubscribed()

    /** Asks the subscription service for the account's subscription again, as each foreground does. */
    fun refreshBilling() {
        // Unlike the foreground path, this does not refresh accountSubscriptionValid; a change
        // reaches it only through the account listener while attached.
        subscriptionServiceManager.triggerFullSubscription()
    }

    /**
     * Same broadcast as broadcastBackgroundMusicEvent, under another name.
     */
    fun sendBackgroundMediaMessage(type: BackgroundMediaMessage.MessageType) = broadcastBackgroundMusicEvent(type)

    /** The remote config fetch has ended, fetched or not: the analytics loggers read it from now on. */
    fun onRemoteConfigLoadFinished() {
        Timber.tag("BaseApplication").d("Remote config load finished")
    }

    /**
     * Every analytics SDK has loaded: the user properties set at the start are sent again, so the
     * SDKs that loaded late have them too.
     */
    fun resyncAnalytics() {
        // Same two calls as initIntegrations, but platformConfig and appConfig are read again, so
        // whatever they return now is what the tracker receives.
        analyticsHelper.getTracker().setPlatform(platformConfig.getType().toString())
        analyticsHelper.getTracker().setAppSettings(appConfig.getSettings())
    }

    companion object
}
