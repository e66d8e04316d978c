package setup

import android.app.Application
import timber.log.Timber

/**
 * First step of the older application's start: logging, before anything else logs.
 */
object AppSetup {
    @JvmStatic
    fun init(application: Application) {
        Timber.plant(Timber.DebugTree())
    }
}
