package com.jalromex.sleepstories.networking.restapi.content

import bh.e_2

/**
 * Only title is non-null; each of the three URLs may be absent.
 */
data class UrlParameters(
    @e_2(name = "title") var title: String,
    @e_2(name = "deeplinkUrl") var deeplinkUrl: String?,
    @e_2(name = "miniHomeTileUrl") var miniHomeTileUrl: String?,
    @e_2(name = "featuredHomeTileUrl") var featuredHomeTileUrl: String?
)
