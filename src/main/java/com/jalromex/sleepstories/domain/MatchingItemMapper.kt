/*
 * Turns a network MatchingItemResponse into a domain MatchingItem by resolving both image
 * references through ContentStore.
 */
package com.jalromex.sleepstories.domain

import app.assets.ContentStore
import com.jalromex.sleepstories.networking.restapi.interactive.MatchingItemResponse

class MatchingItemMapper {
    companion object {
        /**
         * Both images resolve against the same archiveId, so the top and bottom images always come
         * from one archive.
         */
        fun getMatchingItem(assets: ContentStore, archiveId: String, matchingItemResponse: MatchingItemResponse): MatchingItem {
            return MatchingItem(
                topImage = assets.resolveUrl(archiveId, matchingItemResponse.topImage),
                bottomImage = assets.resolveUrl(archiveId, matchingItemResponse.bottomImage),
            )
        }
    }
}
