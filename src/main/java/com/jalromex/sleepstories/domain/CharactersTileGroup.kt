/*
 * Tile group of TileData items; type defaults to CHARACTERS, tiles to empty.
 */
package com.jalromex.sleepstories.domain

data class CharactersTileGroup(
    val tiles: List<TileData> = emptyList<TileData>(),
    override val type: TileGroupType = TileGroupType.CHARACTERS
) : TileGroup()
