/*
 * Maps a coloring color response to ColoringColor, returning null when the color is missing and
 * copying isFree unchanged.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.networking.restapi.interactive.ColoringColorResponse

class ColorMapper {
    companion object {
        fun getColor(response: ColoringColorResponse): ColoringColor? = response.color?.let {
            ColoringColor(
                response.isFree,
                it
            )
        }
    }
}
