/*
 * Sets up the app process: it starts Koin dependency injection, wires repositories to one another
 * once at launch, and reacts when the whole app enters or leaves the foreground. Dependencies are
 * held as Koin Lazy values, so each one is looked up on its first .value, and every such access
 * must follow startKoin in onCreate. The process-lifecycle observer starts the billing service,
 * the player, the subscription refresh and the profile fetch on foreground entry, and undoes most
 * of this on background entry. The favorites listener for the suggestions cache is added in
 * onStart and removed in onStop, so the two calls must stay paired. The class also gives Coil its
 * image loader.
 */
package app

import analytics.LogSink
import android.app.Application
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.window.layout.m_2
import app.analytics.ServiceLocator
import app.analytics.SessionDurationManager
import app.analytics3.AdjustLifecycleCallbacks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.holder.ValueHolder
import o4.notificationManager
import app.home.StartupActionHandler
import timber.log.Timber
import app.logsink.LogSinkHolder
import app.playback.MediaControllerAdapter
import app.player.AppLogger
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.IterableUriManager
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.devtools.DevToolsRepository
import com.jalromex.sleepstories.data.filters.CustomPlaylistsSuggestionsCacheRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.ActionDispatchFunction
import com.jalromex.sleepstories.data.filters.WindowLayoutProvider
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.general.AppInfoDataSource
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import com.jalromex.sleepstories.networking.restapi.billing.BillingService
import kotlin.Lazy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin

open class BaseApplication : Application(), LifecycleObserver, ImageLoaderFactory {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * inject only builds a Lazy and looks nothing up yet, which is why these fields can be created
     * with the object, before startKoin has run.
     */
    private val policyRegulationManager: Lazy<PolicyRegulationManager> = inject<PolicyRegulationManager>()
    private val platformConfigSource: Lazy<PlatformConfigDataSource> = inject<PlatformConfigDataSource>()
    private val dataCacheManager: Lazy<DataCacheManager> = inject<DataCacheManager>()
    private val devToolsRepository: Lazy<DevToolsRepository> = inject<DevToolsRepository>()
    private val accountManager: Lazy<AccountManager> = inject<AccountManager>()
    private val appInfoDataSource: Lazy<AppInfoDataSource> = inject<AppInfoDataSource>()
    private val accountRepository: Lazy<AccountRepository> = inject<AccountRepository>()
    private val appInfoRepository: Lazy<AppInfoRepository> = inject<AppInfoRepository>()
    private val analytics: Lazy<ServiceLocator> = inject<ServiceLocator>()
    private val contentRepository: Lazy<ContentRepository> = inject<ContentRepository>()
    private val contentDynamicRepository: Lazy<ContentDynamicRepository> = inject<ContentDynamicRepository>()
    private val subscriptionServiceManager: Lazy<SubscriptionServiceManager> = inject<SubscriptionServiceManager>()
    private val playlistsSuggestionsCacheRepository: Lazy<CustomPlaylistsSuggestionsCacheRepository> = inject<CustomPlaylistsSuggestionsCacheRepository>()
    private val foregroundObserver: Lazy<SessionDurationManager> = inject<SessionDurationManager>()
    private val favoritesRepository: Lazy<FavoritesRepository> = inject<FavoritesRepository>()
    private val iterableUriManager: Lazy<IterableUriManager> = inject<IterableUriManager>()
    private val notificationSettings: Lazy<ValueHolder> = inject<ValueHolder>()
    private val onboardingUserInfoRepository: Lazy<OnboardingUserInfoRepository> = inject<OnboardingUserInfoRepository>()
    private val playbackManager: Lazy<AppLogger> = inject<AppLogger>()
    private val startupTaskRunner: Lazy<MediaControllerAdapter> = inject<MediaControllerAdapter>()
    private val eventTracker: Lazy<LogSink> = inject<LogSink>()

    /**
     * Registered on ProcessLifecycleOwner, so onStart and onStop fire when the app as a whole
     * gains or loses the foreground, not once per activity.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // Only IllegalStateException is caught and sent to Crashlytics; the steps after the
            // failing one are skipped for this foreground entry, and other exception types still
            // propagate.
            try {
                appInfoRepository.value.setAppInForeground(true)
                dataCacheManager.value.load()
                Timber.tag("BaseApplication")
                Timber.d("onAppInForeground in application, starting service")

                // BillingService runs only while the app is in the foreground, because onStop
                // stops the same service class.
                startService(Intent(applicationContext, BillingService::class.java))

                playbackManager.value.initializePlayer()
                subscriptionServiceManager.value.triggerFullSubscription()

                // The profile settings are fetched only when a user is logged in; otherwise this
                // step does nothing.
                if (accountManager.value.isLoggedIn) {
                    accountManager.value.fetchProfileSettings(policyRegulationManager.value, accountRepository.value, null)
                }

                // The suggestions cache gets favorites updates only while the app is in the
                // foreground; onStop removes this same listener instance.
                favoritesRepository.value.addOnFavoritesUpdatedListener(playlistsSuggestionsCacheRepository.value)
            } catch (e: IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // This step is not wrapped in a try, so an exception here reaches the lifecycle
        // dispatcher.
        override fun onStop(owner: LifecycleOwner) {
            appInfoRepository.value.setAppInForeground(false)
            Timber.tag("BaseApplication")
            Timber.d("onAppInBackground in application, killing service")

            stopService(Intent(applicationContext, BillingService::class.java))
            // The player is stopped, released, and then its reference is set to null, so the
            // released instance is not reached again through this holder.
            val playerManager = playbackManager.value
            playerManager.stopPlayback()
            playerManager.player?.release()
            playerManager.player = null

            favoritesRepository.value.removeOnFavoritesUpdateListener(playlistsSuggestionsCacheRepository.value)
            // Buffered events are flushed on every move to the background.
            eventTracker.value.flush()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            eventTracker.value.flush()
        }
    }

    /**
     * Coil calls this when its image loader is first needed. allowRgb565 lets images with no alpha
     * decode at 2 bytes per pixel instead of 4, which halves their bitmap memory.
     */
    final override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
                .allowRgb565(true)
                .memoryCache(ImageMemoryCacheInitializer(this))
                .build()
    }

    /**
     * The order matters here: Timber is planted first so that startup logs appear, and Koin starts
     * before any injected value is read.
     */
    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // Wall-clock start of the startup work; for example, a start of 1000 and an end of 1250
        // logs "250ms".
        val timeStart = System.currentTimeMillis()

        // Every injected Lazy above resolves through Koin on its first .value. Each such access
        // must come after startKoin, or resolution fails.
        // The start handler registers the logger, the context and the modules.
        startKoin {
            StartupActionHandler(2, this@BaseApplication)(this)
        }

        // These two repositories listen to favorites for the whole life of the process, unlike the
        // suggestions cache, which is attached only in the foreground.
        favoritesRepository.value.addOnFavoritesUpdatedListener(contentRepository.value)
        favoritesRepository.value.addOnFavoritesUpdatedListener(contentDynamicRepository.value)

        // On a first run or after an update, cached data and onboarding info are cleared before
        // anything below can read them, and then the build number is saved.
        if (appInfoRepository.value.wasAppOpenAfterUpdateOrFirstRun()) {
            dataCacheManager.value.reset()
            onboardingUserInfoRepository.value.clear()
            appInfoRepository.value.saveCurrentBuildNumber()
        }
        // A bound method reference to invoke on a new dispatch object becomes the callback; the
        // same manager instance is then shared with the policy manager.
        iterableUriManager.value.tryingToOpenExternalUri = ActionDispatchFunction(4, this)::invoke
        policyRegulationManager.value.iterableUriManager = iterableUriManager.value

        analytics.value.userProperties().setPlatform(platformConfigSource.value.type.toString())

        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        analytics.value.setDataFilter(policyRegulationManager.value)
        policyRegulationManager.value.loadAnalyticsConfiguration()
        // The notification setting is read once at launch; a later change in system settings is
        // not seen here.
        analytics.value.userProperties().setNotificationsEnabled(
                notificationSettings.value.value.notificationManager.areNotificationsEnabled())

        // Adding an observer while the process lifecycle is already CREATED replays onCreate to it
        // at once; onStart arrives later, when the first activity starts.
        ProcessLifecycleOwner.get().lifecycle.addObserver(foregroundObserver.value)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        LogSinkHolder.provider = WindowLayoutProvider(m_2(1))

        // MainScope dispatches on Dispatchers.Main, so connect starts only after onCreate returns,
        // and its time is not counted in the log below.
        MainScope().launch {
            startupTaskRunner.value.connect()
        }

        // This measures only the synchronous startup work done above.
        Timber.d("Trace - Finish all ${System.currentTimeMillis() - timeStart}ms")
    }
}
