/*
 * Moshi fills groupId from the JSON key onBoardingId.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

data class OnboardingABGroupResponse(
    @param:Json(name = "onBoardingId")
    val groupId: String
)
