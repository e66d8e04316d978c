package app.managesubscription

import android.net.ConnectivityManager
import app.analytics.MediaServiceAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.di2.ReleaseSettings
import kotlinx.coroutines.CoroutineScope
import music.MusicManager
import app.playback.MediaControllerAdapter
import androidx.lifecycle.SavedStateHandle
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.DialogFlowManager
import com.jalromex.sleepstories.data.IterableUriManager
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.TemporaryUserManager
import com.jalromex.sleepstories.data.analytics.AppSessionEventsManager
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeRemindersManager
import com.jalromex.sleepstories.data.billing.BillingManager
import com.jalromex.sleepstories.data.gdpr.AnalyticIdUploadManager
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import com.jalromex.sleepstories.domain.playtimer.PlayScheduleManager
import org.koin.android.ext.koin.androidContext
import app.analytics.ServiceLocator
import com.jalromex.sleepstories.data.billing.GoogleBillingManager
import com.jalromex.sleepstories.data.locale.LocaleRepository
import org.koin.dsl.module
import com.jalromex.sleepstories.networking.restapi.billing.SubscriptionValidation
import com.jalromex.sleepstories.networking.restapi.billing.UserSubscriptionValidation

/**
 * No-op consumer for a Boolean callback.
 */
val ignoreFlag: (Boolean) -> Unit = { }

val restoreSavedState: (Map<String, Any?>) -> SavedStateHandle = { map -> SavedStateHandle(map) }

/**
 * Koin module: single keeps one shared instance, factory builds a new one per request, and each
 * get() resolves a constructor argument by type.
 */
val serviceModule = module {
    // Looked up from the Android context when first requested.
    single<ConnectivityManager> { androidContext().getSystemService(ConnectivityManager::class.java)!! }
    single { DataCacheManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { MusicManager(get()) }
    single { AccountManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { AnalyticIdUploadManager() }
    single {
        PolicyRegulationManager(
            get(),
            get(),
            get<LocaleRepository>().isDataProtectionLocale(),
            get(),
            get(),
            get<ServiceLocator>().profileRepository,
            get(),
            get<ServiceLocator>().storyCompletionRepository,
            get(),
            get()
        )
    }
    single { BedtimeRemindersManager(get(), get(), get(), get()) }
    single {
        AppSessionEventsManager(
            get(), get(), CoroutineScope(SupervisorJob() + ReleaseSettings.applicationScopeExceptionHandler), Dispatchers.Default
        )
    }
    single {
        SubscriptionServiceManager(
            get()
        )
    }
    single {
        DialogFlowManager(
            get(), get(), get(), get(), get(), get()
        )
    }
    single { MediaServiceAnalytics(get(), get(), get(), CoroutineScope(SupervisorJob() + ReleaseSettings.applicationScopeExceptionHandler), Dispatchers.IO) }
    // A factory, so every injection gets its own IterableUriManager.
    factory { IterableUriManager() }
    single { MediaControllerAdapter(get()) }
    single<BillingManager> { GoogleBillingManager(get(), get(), get()) }
    // The billing service's validation of the purchases it finds (a new one for each request).
    factory<SubscriptionValidation> {
        UserSubscriptionValidation(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default))
    }
    factory { IterableUriManager() }
    single { MediaControllerAdapter(get()) }
    // Both arguments are resolved by type.
    single { PlayScheduleManager(get(), get()) }
    single {
        TemporaryUserManager(get(), get(), get(), get())
    }
}
