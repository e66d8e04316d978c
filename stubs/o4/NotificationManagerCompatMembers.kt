// Renamed member of androidx.core.app.NotificationManagerCompat (o4.u_2): notificationManager is its
// platform NotificationManager (the private field mNotificationManager, read by reflection).
package o4

import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat

val NotificationManagerCompat.notificationManager: NotificationManager
    get() = NotificationManagerCompat::class.java.getDeclaredField("mNotificationManager")
        .apply { isAccessible = true }.get(this) as NotificationManager
