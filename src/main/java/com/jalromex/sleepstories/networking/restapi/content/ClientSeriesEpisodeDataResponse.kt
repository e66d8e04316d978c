/*
 * Carries one series episode: a required id plus optional flags, text, image and story ids.
 */
package com.jalromex.sleepstories.networking.restapi.content

class ClientSeriesEpisodeDataResponse(
    val id: String,
    val isNew: Boolean?,
    val name: String?,
    val description: String?,
    val landingImageUrl: String?,
    val storyIds: List<String>?
)
