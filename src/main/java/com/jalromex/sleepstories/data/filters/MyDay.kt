/*
 * Holds one time-of-day configuration: start time, tiles, styling and image URLs, and a greeting
 * template.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.domain.TileData
import java.time.LocalTime

class MyDay(
    val isEnabled: Boolean = false,
    val startTime: LocalTime?,
    val tiles: List<TileData>,
    val timeOfDayTag: String?,
    val outlineColor: String?,
    val greetingLabel: String?,
    val characterUrl: String?,
    val title: String?,
    val timeOfDayBackgroundUrl: String?,
    val timeOfDayBackgroundLandscapeUrl: String?
) {
    /**
     * Replaces every <name/> with a line break plus the name, e.g. "Hi <name/>" with "Kid" gives
     * "Hi \nKid"; a null label yields an empty string.
     */
    fun getGreetings(name: String): String = greetingLabel
        ?.replace("<name/>", "\n$name")
        .orEmpty()
}
