/*
 * Builds a FeaturedHomeTile by first resolving the tile data through HomeTileMapper and then
 * adding the label and button text from the response's featuredParameters, along with the caller's
 * upsell text.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.networking.restapi.content.HomeTileResponse
import com.jalromex.sleepstories.networking.restapi.content.ProgramDataResponse

class FeaturedHomeTileMapper {
    companion object {
        fun getFeaturedHomeTile(
            homeTileResponse: HomeTileResponse?,
            allStories: List<Story>,
            programDataResponseList: List<ProgramDataResponse>?,
            upsellButtonText: String
        ): FeaturedHomeTile {
            // Either miss falls back to the default tile: a null from HomeTileMapper, or a
            // response without featuredParameters. The result is therefore never null, but the
            // caller's upsellButtonText is then replaced by the default text.
            return HomeTileMapper.getHomeTile(homeTileResponse, allStories, programDataResponseList)?.let { homeTile ->
                homeTileResponse?.featuredParameters?.let { featuredParameters ->
                    FeaturedHomeTile(homeTile, featuredParameters.label, featuredParameters.buttonText, upsellButtonText)
                } ?: FeaturedHomeTile.getDefaultFeaturedHomeTile()
            } ?: FeaturedHomeTile.getDefaultFeaturedHomeTile()
        }
    }
}
