/*
 * Holds an optionally labelled list of tiles, typed TRENDING unless overridden.
 */
package com.jalromex.sleepstories.domain

data class TrendingTileGroup(
    val label: String? = null,
    val tiles: List<TileData> = emptyList(),
    override val type: TileGroupType = TileGroupType.TRENDING
) : TileGroup()
