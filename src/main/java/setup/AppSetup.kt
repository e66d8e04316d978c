package setup

import android.app.Application
import app.logging.AppLog

/**
 * First step of the older application's start: logging, before anything else logs.
 */
object AppSetup {
    @JvmStatic
    fun init(application: Application) {
        AppLog.plant(AppLog.AppLogTree())
    }
}
