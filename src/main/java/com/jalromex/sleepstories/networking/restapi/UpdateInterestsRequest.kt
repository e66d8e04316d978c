package com.jalromex.sleepstories.networking.restapi

import kn.JsonNameAnnotation

/**
 * The property is named interestIds, but the JSON key is "interests".
 */
data class UpdateInterestsRequest(
    @JsonNameAnnotation(name = "interests")
    val interestIds: List<String>
)
