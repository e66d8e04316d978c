/*
 * Turns a network layer response into a ColoringLayer by resolving the image against the archive
 * and scaling its position. It returns null when the image or either coordinate is missing.
 */
package com.jalromex.sleepstories.domain

import app.assets.ContentStore
import app.image.BitmapSizes
import com.jalromex.sleepstories.networking.restapi.interactive.ColoringLayerResponse

class ColoringLayerMapper {
    companion object {
        fun getColoringLayer(
            assets: ContentStore,
            archiveId: String,
            response: ColoringLayerResponse,
        ): ColoringLayer? {
            if (response.layerImage == null || response.xCoord == null || response.yCoord == null) {
                return null
            }
            // Coordinates are divided by the scale factor and truncated to whole pixels
            val scale = BitmapSizes.sampleSize
            // For example, an xCoord of 301 with a sampleSize of 2 gives 150.
            return ColoringLayer(
                layerImage = assets.resolveUrl(archiveId, response.layerImage),
                xCoord = (response.xCoord / scale).toInt(),
                yCoord = (response.yCoord / scale).toInt(),
            )
        }
    }
}
