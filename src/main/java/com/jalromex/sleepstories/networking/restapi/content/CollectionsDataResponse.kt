/*
 * Carries one story collection: an id plus optional display fields.
 */
package com.jalromex.sleepstories.networking.restapi.content

class CollectionsDataResponse(
    val id: String,
    val isNew: Boolean?,
    val name: String?,
    val themeImageUrl: String?,
    val primaryColour: String?,
    val storyIds: List<String> = emptyList(),
    val moshlingImgUrl: String?
)
