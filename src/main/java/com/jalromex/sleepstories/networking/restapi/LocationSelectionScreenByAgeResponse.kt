/*
 * Pairs a location selection screen with an age range from ageMin to ageMax, where either bound
 * may be null.
 */
package com.jalromex.sleepstories.networking.restapi

data class LocationSelectionScreenByAgeResponse(
    val ageMax: Int?,
    val ageMin: Int?,
    val locationSelectionScreen: LocationSelectionScreenResponse
)
