/*
 * A color value, which may be null, and whether it is free, defaulting to false.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

data class ColoringColorResponse(
    val isFree: Boolean = false,
    val color: String?
)
