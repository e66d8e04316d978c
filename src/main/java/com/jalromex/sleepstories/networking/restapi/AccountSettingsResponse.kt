/*
 * Moshi model for account settings, where the JSON key interests is read into interestIds.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

data class AccountSettingsResponse(
    @Json(name = "interests")
    val interestIds: List<String> = emptyList(),
    @Json(name = "isAdult")
    val isAdult: Boolean = false,
    @Json(name = "children")
    val children: List<ChildInfo> = emptyList()
)
