/*
 * Holds an ordered list of tile groups, empty by default.
 */
package com.jalromex.sleepstories.domain

data class HomeTileData(var tileGroups: List<TileGroup> = emptyList())
