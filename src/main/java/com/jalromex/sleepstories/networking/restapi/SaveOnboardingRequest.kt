/*
 * Request body for saving onboarding answers; only onboardingId must be given, and it is
 * serialized under the key onBoardingId.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

data class SaveOnboardingRequest(
    @Json(name = "onBoardingId")
    val onboardingId: String,
    val yearOfBirth: Int = 0,
    val monthOfBirth: Int = 0,
    val childName: String? = null,
    val mainInterests: List<String>? = null,
    val subInterests: List<String>? = null,
    val avatarId: String? = null,
    val locationId: String? = null
)
