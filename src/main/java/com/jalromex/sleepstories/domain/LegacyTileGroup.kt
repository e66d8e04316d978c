/*
 * A tile group with an optional label and tiles, typed LEGACY by default.
 */
package com.jalromex.sleepstories.domain

data class LegacyTileGroup(
    val label: String? = null,
    val tiles: List<TileData> = emptyList(),
    override val type: TileGroupType = TileGroupType.LEGACY
): TileGroup()
