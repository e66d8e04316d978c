/*
 * Holds user, app, device, screen and consent fields as one kotlinx.serialization value for
 * analytics.
 */
package com.jalromex.kit.data.analytics

import androidx.annotation.Keep
import app.config.BuildFlavor
import kotlinx.serialization.Serializable
import app.analytics5.DistributionChannel

/**
 * Only appName, clientPlatform and appVersion must be given; screen sizes default to 0, and
 * consent defaults to opted in without a CCPA opt-out.
 */
@Serializable
@Keep
data class FrontEndGlobalAnalyticsData(
    val firstName: String? = null,
    val lastName: String? = null,
    val appName: BuildFlavor,
    val clientPlatform: DistributionChannel,
    val appVersion: String,
    val screenDpi: Int = 0,
    val screenWidth: Int = 0,
    val screenHeight: Int = 0,
    val deviceType: String? = null,
    val analyticsOptIn: Boolean = true,
    val ccpaOptOut: Boolean = false,
    val accountId: String? = null,
    val deviceId: String? = null,
    val wifiActive: Boolean? = null,
    val adjustId: String? = null
)
