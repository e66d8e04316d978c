/*
 * Groups three screen sections for editing settings, each of which may be null; the JSON key
 * "usecaseSelectionScreen" fills useCaseSelectionScreen despite the different casing.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

data class EditSettingsResponse(
    val avatarAndAgeSelectionScreen: AvatarAndAgeSelectionScreenResponse?,
    @Json(name = "usecaseSelectionScreen") val useCaseSelectionScreen: UseCaseSelectionResponse?,
    val locationSelectionScreen: LocationSelectionScreenResponse?
)
