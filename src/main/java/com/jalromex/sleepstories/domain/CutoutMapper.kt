package com.jalromex.sleepstories.domain

import app.assets.ContentStore
import app.image.BitmapSizes
import com.jalromex.sleepstories.networking.restapi.interactive.CutoutResponse

class CutoutMapper {

    companion object {

        fun getCutout(
            assets: ContentStore,
            archiveId: String,
            response: CutoutResponse,
            index: Int
        ): Cutout? {

            val cutoutImage = response.cutoutImage
            val iconImage = response.iconImage
            val xCoord = response.xCoord
            val yCoord = response.yCoord

            // If any field is missing, the whole cutout is dropped rather than half-built.
            return if (cutoutImage == null || iconImage == null || xCoord == null || yCoord == null) {
                null
            } else {
                // Coordinates are divided by BitmapSizes.sampleSize and then converted to Int. With a
                // scale of 2, 150 becomes 75. The id is the caller's index, not a server value.
                Cutout(
                    cutoutImage = assets.resolveUrl(archiveId, cutoutImage),
                    iconImage = assets.resolveUrl(archiveId, iconImage),
                    xCoord = (xCoord / BitmapSizes.sampleSize).toInt(),
                    yCoord = (yCoord / BitmapSizes.sampleSize).toInt(),
                    id = index
                )
            }
        }
    }

}
