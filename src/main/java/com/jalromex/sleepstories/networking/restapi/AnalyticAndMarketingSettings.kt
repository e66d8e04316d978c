/*
 * Moshi-generated model of four privacy flags, with a secondary constructor that builds it from
 * PrivacyInfo.
 */
package com.jalromex.sleepstories.networking.restapi

import accountsettings.PrivacyInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticAndMarketingSettings(
    var analyticsOptIn: Boolean = false,
    var twilightUpdateOptIn: Boolean = false,
    var partnerUpdateOptIn: Boolean = false,
    var optOutOfSale: Boolean = false
) {
    /**
     * Each nullable PrivacyInfo flag becomes false when it is null, so every field sent is a
     * definite boolean.
     */
    constructor(updatedPrivacyInfo: PrivacyInfo) : this(
        analyticsOptIn = updatedPrivacyInfo.analyticsOptIn ?: false,
        twilightUpdateOptIn = updatedPrivacyInfo.twilightUpdateOptIn ?: false,
        partnerUpdateOptIn = updatedPrivacyInfo.partnerUpdateOptIn ?: false,
        optOutOfSale = updatedPrivacyInfo.optOutOfSale ?: false
    )
}
