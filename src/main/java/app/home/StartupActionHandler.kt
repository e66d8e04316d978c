/*
 * Runs one of four callbacks chosen by kind. Kind 0 tells the hosting MainActivity that the
 * current story changed. Kind 1 handles a failed refund: it clears the in-progress flag and
 * publishes the throwable's message as an error, empty when the message is null. Kind 2 configures
 * a KoinApplication for BaseApplication: it registers twelve module sources, binds the application
 * as the Android context and logs at ERROR level. Any other kind returns T0 applied to the
 * captured l1_2's a() with k1_2.a.
 */
package app.home

import z0.T0
import z0.a

import app.BaseApplication
import app.managesubscription.ManageSubscriptionViewModel
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.home.HomeFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import app.di2.AppModules
import app.di2.AppModule2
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
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import z0.k1_2
import z0.l1_2

class StartupActionHandler(val kind: Int, val captured: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val target = captured
        when (kind) {
            0 -> {
                target as HomeFragment
                (p1 as Story)
                (target.requireActivity() as MainActivity).onStoryChanged(p1)
                return kotlin.Unit
            }
            1 -> {
                target as ManageSubscriptionViewModel
                p1 as Throwable
                target.refundInProgress.value = false
                target.errorMessage.value = p1.message ?: ""
                return kotlin.Unit
            }
            2 -> {
                target as BaseApplication
                (p1 as KoinApplication)
                val listOf = listOf(ReleaseSettings.instance, AppModules.appModule, ViewModelFactories.viewModelModule, DataModules.dataModule, DataModuleHolder.appModule, PrimaryDispatcherHolder.instance, LazyDependencyHolder.instance, CheckoutRequestFactory.instance, DefaultRegistryHolder.instance, AppModule2.modules, NetworkClientHolder.instance, SecureStorageHolder.instance)
                p1.modules(listOf)
                // Binding the application here lets module definitions obtain the Android Context.
                p1.androidContext(target)
                p1.androidLogger(Level.ERROR)
                return kotlin.Unit
            }
            else -> {
                target as l1_2
                p1 as Float
                return target.a().T0(k1_2.a)
            }
        }
    }
}
