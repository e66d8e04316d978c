/*
 * Carries a list of interest IDs, which Moshi writes under the key "interests".
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

data class UpdateInterestsRequest(
    @Json(name = "interests")
    val interestIds: List<String>
)
