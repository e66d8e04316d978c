/*
 * Short profile entry from the server; Moshi reads id from the userProfileId key.
 */
package com.jalromex.sleepstories.networking.restapi.profile

import com.squareup.moshi.Json

data class ShortProfileResponse(
    @Json(name = "userProfileId")
    val id: String,
    val firstName: String,
    val profileIconUrl: String,
    val avatarId: String,
)
