// Stands for com.google.android.gms.common.GoogleApiAvailability (play-services-base) under its
// obfuscated names: d_2.e is GoogleApiAvailability.getInstance(); on the instance,
// b = isGooglePlayServicesAvailable(context, minApkVersion), c = makeGooglePlayServicesAvailable(activity).
package uc

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

object d_2 {
    @JvmStatic
    val e: GoogleApiAvailability
        get() = GoogleApiAvailability.getInstance()
}

fun GoogleApiAvailability.b(context: Context, minApkVersion: Int): Int =
    isGooglePlayServicesAvailable(context, minApkVersion)

fun GoogleApiAvailability.c(activity: Activity) {
    makeGooglePlayServicesAvailable(activity)
}
