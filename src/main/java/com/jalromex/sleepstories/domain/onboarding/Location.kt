/*
 * Holds a location's id, name and background, pedestal and icon URLs, taken from LocationResponse.
 * A null response id becomes an empty string, so id is never null.
 */
package com.jalromex.sleepstories.domain.onboarding

import com.jalromex.sleepstories.networking.restapi.content.LocationResponse

data class Location(
    val id: String,
    val name: String?,
    val backgroundUrl: String?,
    val pedestalUrl: String?,
    val iconUrl: String?,
)

//Mappings

fun LocationResponse.toLocation() = Location(
    id = id ?: "",
    name = name,
    backgroundUrl = backgroundUrl,
    pedestalUrl = pedestalUrl,
    iconUrl = iconUrl
)
