/*
 * Describes a recursive filter tree read by Moshi. Each filter names story ids and may nest child
 * filters under the subFilters key.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

class Filter {
    @Json(name = "id")
    var id: String = ""

    @Json(name = "name")
    var name: String = ""

    @Json(name = "presentation")
    var presentation: String = ""

    @Json(name = "featured")
    var featured: String = ""

    @Json(name = "storyIds")
    var storyIds: List<String> = ArrayList()

    @Json(name = "subFilters")
    var filters: List<Filter> = ArrayList()

    companion object
}
