/*
 * Holds suggested story ids read from the JSON key "storyIds".
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

data class CustomPlaylistsSuggestionsResponse(@Json(name = "storyIds") var storyIds: List<String>)
