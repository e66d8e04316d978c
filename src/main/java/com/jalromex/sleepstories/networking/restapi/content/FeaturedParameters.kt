/*
 * Holds the label and buttonText JSON strings, and each defaults to an empty string in the
 * constructor.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class FeaturedParameters(
    @Json(name = "label")
    var label: String = "",
    @Json(name = "buttonText")
    var buttonText: String = ""
)
