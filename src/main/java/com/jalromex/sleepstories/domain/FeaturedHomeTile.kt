/*
 * Holds a resolved home tile with its optional label and button texts, plus a fixed fallback tile
 * whose buttons read Open and Subscribe.
 */
package com.jalromex.sleepstories.domain

data class FeaturedHomeTile(
    var tileData: TileData,
    var label: String?,
    var buttonText: String,
    var upsellButtonText: String
) {
    companion object {
        fun getDefaultFeaturedHomeTile() = FeaturedHomeTile(StoryTileData.getFallbackSleepyPawsStoryTile(), null, "Open", "Subscribe")
    }
}
