/*
 * Wraps an InteractiveBundle as tile data; type defaults to 12 and the bundle can be replaced
 * later.
 */
package com.jalromex.sleepstories.domain

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
data class InteractiveBundleTileData(
    override val type: Int = 12,
    var interactiveBundle: InteractiveBundle
) : TileData()
