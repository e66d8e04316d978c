/*
 * A tile group with an optional label, artwork URLs and tiles, typed DEFAULT by default.
 */
package com.jalromex.sleepstories.domain

data class DefaultTileGroup(
    val label: String? = null,
    val backgroundUrl: String? = null,
    val characterUrl: String? = null,
    val tiles: List<TileData> = listOf(),
    override val type: TileGroupType = TileGroupType.DEFAULT
) : TileGroup()
