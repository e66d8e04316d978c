package config

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The app settings the older application reports to analytics, read from the device each time.
 */
class AppConfig(private val context: Context) {

    data class Settings(val notificationsEnabled: Boolean)

    fun getSettings(): Settings =
        Settings(NotificationManagerCompat.from(context).areNotificationsEnabled())
}
