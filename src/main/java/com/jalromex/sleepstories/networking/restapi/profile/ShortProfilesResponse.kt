/*
 * Server response holding short profiles plus a userProfilesAmountLeft count.
 */
package com.jalromex.sleepstories.networking.restapi.profile

data class ShortProfilesResponse(
    val userProfilesAmountLeft: Int,
    val userProfiles: List<ShortProfileResponse>
)
