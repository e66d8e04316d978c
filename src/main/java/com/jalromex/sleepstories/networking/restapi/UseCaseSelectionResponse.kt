/*
 * Holds a required title, nullable avatar speech text, and use-case screens that Moshi maps from
 * the key "usecaseScreens".
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

data class UseCaseSelectionResponse(
    val title: String,
    val avatarSpeechTextBeforeSelection: String?,
    @Json(name = "usecaseScreens")
    val useCaseScreens: List<UseCaseScreenResponse> = emptyList()
)
