/*
 * Records a palette entry by id together with the integer amount used.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteSelection(
    val id: String,
    val amountUsed: Int
)
