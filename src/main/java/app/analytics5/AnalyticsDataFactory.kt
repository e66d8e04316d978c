package app.analytics5

import com.jalromex.kit.data.analytics.FrontEndGlobalAnalyticsData
import java.util.Locale
import java.util.TimeZone
import models.FrontEndGlobalAnalyticsRequest

/**
 * Creates an instance of FrontEndGlobalAnalyticsRequest from the given analytics data,
 * adding the device's country and time zone.
 */
fun toAnalyticsData(data: FrontEndGlobalAnalyticsData): FrontEndGlobalAnalyticsRequest {
    // Country and time zone come from the JVM defaults at call time, not from data, so two calls
    // can return different values if the device locale or zone changes between them.
    return FrontEndGlobalAnalyticsRequest(
        client = data.appName.value,
        clientDeviceId = data.firstName,
        clientUserId = data.lastName,
        frontEnd = data.clientPlatform.name,
        frontendVersion = data.appVersion,
        country = Locale.getDefault().country,
        clientTimezone = TimeZone.getDefault().id,
        frontendScreenDpi = data.screenDpi,
        frontendScreenWidth = data.screenWidth,
        frontendScreenHeight = data.screenHeight,
        frontendDevice = data.deviceType,
        frontendOptedIn = data.analyticsOptIn,
        frontendCcpaOptout = data.ccpaOptOut,
        accountId = data.accountId,
        deviceId = data.deviceId,
        wifiActive = data.wifiActive,
        adjustId = data.adjustId,
    )
}
