package app.managesubscription

import android.net.ConnectivityManager
import app.config.ConfigStore
import app.content.ContentStore
import app.core.CoreService
import app.core.CoreStore
import app.playback.PlaybackStore
import app.state.SavedStateHolder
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
import org.koin.dsl.module

/**
 * No-op consumer for a Boolean callback.
 */
val ignoreFlag: (Boolean) -> Unit = { }

val restoreSavedState: (Map<Any, Any?>) -> SavedStateHolder = { map -> SavedStateHolder(map) }

/**
 * Koin module: single keeps one shared instance, factory builds a new one per request, and each
 * get() resolves a constructor argument by type.
 */
val serviceModule = module {
    // Looked up from the Android context when first requested.
    single<ConnectivityManager> { androidContext().getSystemService(ConnectivityManager::class.java) }
    single { DataCacheManager(get(), get(), get()) }
    single { CoreStore(get()) }
    single { AccountManager(get(), get()) }
    single { AnalyticIdUploadManager(get(), get(), get(), get(), get(), get()) }
    single {
        PolicyRegulationManager(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single { BedtimeRemindersManager(get()) }
    single {
        AppSessionEventsManager(
            get()
        )
    }
    single {
        SubscriptionServiceManager(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single {
        DialogFlowManager(
            get()
        )
    }
    single { CoreService(get()) }
    // A factory, so every injection gets its own IterableUriManager.
    factory { IterableUriManager() }
    single { ContentStore(get()) }
    single { PlaybackStore(get()) }
    single { ConfigStore(get()) }
    single { BillingManager(get(), get(), get(), get()) }
    factory { IterableUriManager() }
    single { PlaybackStore(get()) }
    // Receives the Android context directly; the other argument is resolved by type.
    single { PlayScheduleManager(androidContext(), get()) }
    single {
        TemporaryUserManager(get(), get(), get(), get(), get())
    }
}
