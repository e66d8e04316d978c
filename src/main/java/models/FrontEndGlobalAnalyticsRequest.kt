/*
 * Holds the app, user, device, screen and privacy fields sent as one JSON-serializable request,
 * with each property mapped to a snake_case key. Callers can pass every field to the primary
 * constructor, or use the secondary constructor, which sets os to "android" and reads the OS
 * version, manufacturer and model from android.os.Build when the object is created. That
 * constructor has no defaults, so each optional value must be passed, even as null.
 */
package models

import android.os.Build
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the type name kotlinx.serialization uses for this class, for
 * example as the discriminator value in polymorphic JSON. Under default Json settings, properties
 * left at their default values are not written out. So analyticsOptIn stays true and ccpaOptOut
 * stays false unless encodeDefaults is enabled.
 */
@Serializable
@SerialName("com.jalromex.kit.networking.rest.models.FrontEndGlobalAnalyticsRequest")
data class FrontEndGlobalAnalyticsRequest(
    @SerialName("app_name") val appName: String,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val os: String,
    @SerialName("os_version") val osVersion: String,
    @SerialName("device_manufacturer") val deviceManufacturer: String,
    @SerialName("device_model") val deviceModel: String,
    @SerialName("client_platform") val clientPlatform: String,

    @SerialName("app_version") val appVersion: String,

    val country: String,

    val timezone: String,

    @SerialName("screen_dpi") val screenDpi: Int = 0,

    @SerialName("screen_width") val screenWidth: Int = 0,

    @SerialName("screen_height") val screenHeight: Int = 0,

    @SerialName("device_type") val deviceType: String? = null,

    @SerialName("analytics_opt_in") val analyticsOptIn: Boolean = true,

    @SerialName("ccpa_opt_out") val ccpaOptOut: Boolean = false,

    @SerialName("account_id") val accountId: String? = null,

    @SerialName("device_id") val deviceId: String? = null,

    @SerialName("wifi_active") val wifiActive: Boolean? = null,

    @SerialName("adjust_id") val adjustId: String? = null,
) {
    // Fills the OS and device fields from the running Android device
    constructor(
        appName: String,
        firstName: String?,
        lastName: String?,
        clientPlatform: String,
        appVersion: String,
        country: String,
        timezone: String,
        screenDpi: Int,
        screenWidth: Int,
        screenHeight: Int,
        deviceType: String?,
        analyticsOptIn: Boolean,
        ccpaOptOut: Boolean,
        accountId: String?,
        deviceId: String?,
        wifiActive: Boolean?,
        adjustId: String?
    ) : this(
        appName = appName,
        firstName = firstName,
        lastName = lastName,

        os = "android",
        osVersion = Build.VERSION.RELEASE,
        deviceManufacturer = Build.MANUFACTURER,
        deviceModel = Build.MODEL,

        clientPlatform = clientPlatform,
        appVersion = appVersion,
        country = country,
        timezone = timezone,
        screenDpi = screenDpi,
        screenWidth = screenWidth,
        screenHeight = screenHeight,
        deviceType = deviceType,
        analyticsOptIn = analyticsOptIn,
        ccpaOptOut = ccpaOptOut,
        accountId = accountId,
        deviceId = deviceId,
        wifiActive = wifiActive,
        adjustId = adjustId,
    )
}
