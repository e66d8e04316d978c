/*
 * Wraps an Interactive as tile data keyed by id, with tile type 11 unless another is given.
 */
package com.jalromex.sleepstories.domain

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
data class InteractiveTileData(
    override val id: String,
    override val type: Int = 11,
    var interactive: Interactive
) : TileData()
