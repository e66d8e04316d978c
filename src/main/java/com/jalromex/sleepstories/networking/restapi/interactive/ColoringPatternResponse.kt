/*
 * Holds a coloring pattern's image and audio references; isFree defaults to false when omitted.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

data class ColoringPatternResponse (
    val isFree: Boolean = false,
    val patternImage: String?,
    val audioFile: String?
)
