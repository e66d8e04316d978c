/*
 * Holds the nullable fields of one series entry from the content JSON, which getSeries reads into
 * a Series.
 */
package com.jalromex.sleepstories.networking.restapi.content

class ClientSeriesEpisodeData(
    val id: String?,
    val isNew: Boolean?,
    val name: String?,
    val description: String?,
    val landingImageUrl: String?,
    val storyIds: List<String>?,
)
