/*
 * Describes a personal tile group. Every field has a default, and type defaults to PERSONAL.
 */
package com.jalromex.sleepstories.domain

data class PersonalTileGroup(
    val label: String? = null,
    val characterLottieUrl: String? = null,
    val tiles: List<TileData> = emptyList(),
    val isDownloaded: Boolean = false,
    override val type: TileGroupType = TileGroupType.PERSONAL,
) : TileGroup()
