/*
 * Koin is started from init, which must run once per process: a second startKoin while the first
 * container is running fails. Every module in the list feeds one container, so a get() in any
 * definition can resolve types defined in any other listed module.
 */
package bootstrap

import analytics.AnalyticsHelper
import android.app.Application
import app.di2.AppModule2
import app.di2.AppModules
import app.di2.CheckoutRequestFactory
import app.di2.DataModuleHolder
import app.di2.DataModules
import app.di2.DefaultRegistryHolder
import app.di2.LazyDependencyHolder
import app.di2.NetworkClientHolder
import app.di2.PrimaryDispatcherHolder
import app.di2.ReleaseSettings
import app.di2.SecureStorageHolder
import app.di2.ViewModelFactories
import com.jalromex.sleepstories.analytics.AnalyticsManager
import com.jalromex.sleepstories.analytics.SessionDurationManager
import config.AppConfig
import com.jalromex.sleepstories.R
import com.mixpanel.android.mpmetrics.p
import qd.e_2
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module

/**
 * Starts Koin for the older application: the app's modules, as the current application loads
 * them, and the classes only the older application resolves.
 */
object AppBootstrap {

    /**
     * Each single is built on its first request and then reused for the life of the container.
     */
    private val olderModule = module {
        single { AnalyticsHelper(get()) }
        single { AppConfig(get<Application>()) }
        single { AnalyticsManager(get<Application>()) }
        // The instance is built from the application and its mixpanel_token string resource.
        single { p.getInstance(get<Application>(), get<Application>().getString(R.string.mixpanel_token)) }
        single { SessionDurationManager(e_2(get()), get()) }
    }

    @JvmStatic
    fun init(application: Application) {
        startKoin {
            modules(listOf(ReleaseSettings.instance, AppModules.appModule, ViewModelFactories.viewModelModule, DataModules.dataModule, DataModuleHolder.appModule, PrimaryDispatcherHolder.instance, LazyDependencyHolder.instance, CheckoutRequestFactory.instance, DefaultRegistryHolder.instance, AppModule2.modules, NetworkClientHolder.instance, SecureStorageHolder.instance, olderModule))
            // This registers the application for the get<Application>() calls above; singles are
            // lazy, so its coming after modules() is fine while nothing is resolved inside this
            // block.
            androidContext(application)
            // Only Koin's error-level messages reach the log.
            androidLogger(Level.ERROR)
        }
    }
}
