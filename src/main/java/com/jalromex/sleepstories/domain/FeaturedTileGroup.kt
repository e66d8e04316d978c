/*
 * A tile group with an optional label and tiles, typed FEATURED by default.
 */
package com.jalromex.sleepstories.domain

data class FeaturedTileGroup(
    val label: String? = null,
    val tiles: List<TileData> = listOf(),
    override val type: TileGroupType = TileGroupType.FEATURED
) : TileGroup()
