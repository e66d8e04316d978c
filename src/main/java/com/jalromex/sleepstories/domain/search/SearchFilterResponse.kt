/*
 * One filter response; its name and story ids may be null.
 */
package com.jalromex.sleepstories.domain.search

data class SearchFilterResponse(
    val id: String,
    val name: String?,
    val storyIds: List<String>?,
)
