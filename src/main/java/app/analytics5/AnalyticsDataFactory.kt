/*
 * Maps front-end analytics data into a request object by copying its fields one to one. The app
 * name is reduced to its value and the client platform to its name. Country and time zone are not
 * taken from the input but filled from the device defaults.
 */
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
    // Country and time zone are read on each call, so a change to the device defaults shows up in
    // the next request.
    return FrontEndGlobalAnalyticsRequest(
        appName = data.appName.value,
        firstName = data.firstName,
        lastName = data.lastName,
        clientPlatform = data.clientPlatform.name,
        appVersion = data.appVersion,
        country = Locale.getDefault().country,
        timezone = TimeZone.getDefault().id,
        screenDpi = data.screenDpi,
        screenWidth = data.screenWidth,
        screenHeight = data.screenHeight,
        deviceType = data.deviceType,
        analyticsOptIn = data.analyticsOptIn,
        ccpaOptOut = data.ccpaOptOut,
        accountId = data.accountId,
        deviceId = data.deviceId,
        wifiActive = data.wifiActive,
        adjustId = data.adjustId,
    )
}
