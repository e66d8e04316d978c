/*
 * Holds one snapshot of device, locale, app and consent values for front-end analytics, with most
 * fields filled from platform defaults.
 */
package com.jalromex.sleepstories.analytics.loggers.kinesis

import F7.d_2
import android.os.Build
import androidx.annotation.Keep
import java.util.Locale
import java.util.TimeZone

@Keep
data class FrontEndGlobalAnalyticsData(
    val first_name: String? = null,
    val last_name: String? = null,
    val os: String = "android",
    val os_version: String = Build.VERSION.RELEASE,
    val device_manufacturer: String = Build.MANUFACTURER,
    val device_model: String = Build.MODEL,
    val client_platform: String = d_2.a.a("google"),
    val app_version: String = "10.4.0",
    val country: String = Locale.getDefault().country,
    val timezone: String = TimeZone.getDefault().id,
    val screen_dpi: Int = 0,
    val screen_width: Int = 0,
    val screen_height: Int = 0,
    val device_type: String? = null,
    val analytics_opt_in: Boolean = true,
    val ccpa_opt_out: Boolean = false,
    val account_id: String? = null,
    val device_id: String? = null,
    val wifiActive: Boolean? = null,
    val adjust_id: String? = null
)
