/*
 * Turns a disabled-landing-page assets response into a domain DisabledLandingPageAsset.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.networking.restapi.interactive.DisabledLandingPageAssetsResponse

class AssetMapper {
    companion object {
        /**
         * Returns null when backgroundImageUrl is null; the tag and both animation URLs are copied
         * without checks.
         */
        fun getAsset(response: DisabledLandingPageAssetsResponse): DisabledLandingPageAsset? = response.backgroundImageUrl?.let {
            DisabledLandingPageAsset(
                response.timeOfDayTag,
                response.characterAnimationUrl,
                response.backgroundAnimationUrl,
                it
            )
        }
    }
}
