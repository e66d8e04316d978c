/*
 * Raw filter link data; its timeOfDay text is mapped to a main tab.
 */
package com.jalromex.sleepstories.domain.search

data class ViewFilterLinkResponse(
    val buttonLabel: String?,
    val filterId: String?,
    val timeOfDay: String?,
)
