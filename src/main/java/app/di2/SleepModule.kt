package app.di2

import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import app.analytics.ElapsedTimer
import app.holder.ValueHolder
import com.jalromex.sleepstories.networking.NetworkStateManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * The app-wide definitions (DefaultRegistryHolder): main-thread handler, notification settings,
 * network state are shared; each ElapsedTimer
 * request gets its own timer.
 */
class SleepModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { Handler(Looper.getMainLooper()) }
        module.single { ValueHolder(NotificationManagerCompat.from(androidContext())) }
        module.single { NetworkStateManager(get()) }
        module.factory { ElapsedTimer() }
    }
}
