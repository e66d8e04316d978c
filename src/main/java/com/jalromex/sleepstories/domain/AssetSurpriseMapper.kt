/*
 * Builds an AssetSurprise from a network response, turning the image name into a URL through the
 * content store for one archive.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.networking.restapi.interactive.AssetSurpriseResponse

import app.assets.ContentStore

class AssetSurpriseMapper {
    companion object {
        fun getAssetSurprise(
            assets: ContentStore,
            archiveId: String,
            response: AssetSurpriseResponse
        ): AssetSurprise? {
            // All three fields must be present; if any is null the whole surprise becomes null
            // rather than being partly built.
            return if (response.surpriseImage == null || response.xCoord == null || response.yCoord == null) {
                null
            } else {
                AssetSurprise(
                    assets.resolveUrl(archiveId, response.surpriseImage),
                    response.xCoord,
                    response.yCoord
                )
            }
        }
    }
}
