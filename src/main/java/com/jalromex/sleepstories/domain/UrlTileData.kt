/*
 * Describes a titled tile with an optional deeplink and two optional image URLs; its TileData type
 * defaults to 3.
 */
package com.jalromex.sleepstories.domain

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
data class UrlTileData (
    var title: String,
    var deeplinkUrl: String?,
    var miniHomeTileUrl: String?,
    var featuredHomeTileUrl: String?,
    override val type: Int = 3
) : TileData()
