/*
 * Holds stories and assets matched to a time of day by a tag string.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.data.model.story.Story

data class DisabledLandingPage(
    val stories: List<Story> = listOf(),
    val assets: List<DisabledLandingPageAsset> = listOf(),
) {
    fun getAssetForTime(timeOfDayTag: TimeOfDay): DisabledLandingPageAsset? {
        // The first match wins, so later assets with the same tag are ignored; returns null when
        // no tag equals the value.
        return assets.firstOrNull {
            it.timeOfDayTag == timeOfDayTag.value
        }
    }
}
