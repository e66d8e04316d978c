/*
 * Converts a story's static and dynamic API responses into a Story model. fromStoryResponse takes
 * descriptive fields and asset paths from the static response, and user-specific state such as
 * favourites, lock and rental from the dynamic response. Each asset path is joined to the base URL
 * and story id through buildUrlFromStory. The episode number comes from getSeriesEpisode, which
 * looks the story up in the series episode lists. Missing optional dynamic values fall back to
 * false or zero.
 */
package com.jalromex.sleepstories.data.model.story

import app.util3.TimeFormatter
import com.jalromex.sleepstories.networking.restapi.content.ClientSeriesEpisodeDataResponse
import com.jalromex.sleepstories.networking.restapi.content.StoryDynamicResponse
import com.jalromex.sleepstories.networking.restapi.content.StoryStaticResponse

class StoryDataMapper {

    companion object {

        /**
         * Gives a URL only when both the base and the asset part are present; for example, base
         * "B", id "s1" and part "audio.mp3" give "B/s1/audio.mp3". Otherwise it gives null, so a
         * missing base URL leaves every asset URL of the story null.
         */
        private fun buildUrlFromStory(baseUrl: String?, storyId: String, assetPart: String?): String? {
            return if (baseUrl != null && assetPart != null) {
                "$baseUrl/$storyId/$assetPart"
            } else {
                null
            }
        }

        /**
         * Uses the first episode list that contains the id and gives that id's position counted
         * from 1; for example, storyIds ["a","b","c"] and id "b" give index 1 plus 1, which is 2.
         * It gives 0 when the data is null or no list holds the id.
         */
        private fun getSeriesEpisode(id: String?, seriesEpisodeData: List<ClientSeriesEpisodeDataResponse>?): Int {
            return seriesEpisodeData?.firstOrNull { episodes ->
                episodes.storyIds?.any { storyId ->
                    storyId == id
                } == true
            }?.let { response ->
                response.storyIds.orEmpty().indexOfFirst { storyId ->
                    storyId == id
                } + 1 // episodes are numbered from 1
            } ?: 0
        }

        fun fromStoryResponse(staticResponse: StoryStaticResponse, dynamicResponse: StoryDynamicResponse, baseUrl: String?, seriesEpisodeData: List<ClientSeriesEpisodeDataResponse>?): Story? {
            val id = staticResponse.id
            val name = staticResponse.name
            // A Story cannot be built without both values, so the whole mapping yields null
            // instead of a partial object.
            if (id == null || name == null) return null
            return Story(id = id, name = name).apply {
                description = staticResponse.description
                artist = staticResponse.artist
                narrator = staticResponse.narrator
                length = staticResponse.duration
                lengthText = TimeFormatter.formatDuration(staticResponse.duration)
                contentType = staticResponse.contentType
                contentTypeName = staticResponse.contentTypeName
                backgroundColour = staticResponse.backgroundColour

                audioUrl = buildUrlFromStory(baseUrl, id, staticResponse.audioPartUrl)
                characterUrl = buildUrlFromStory(baseUrl, id, staticResponse.characterPartUrl)
                tileUrl = buildUrlFromStory(baseUrl, id, staticResponse.tilePartUrl)
                backgroundUrl = buildUrlFromStory(baseUrl, id, staticResponse.backgroundPartUrl)
                featuredHomeTileUrl = buildUrlFromStory(baseUrl, id, staticResponse.featuredHomeTilePartUrl)
                loopVideoUrl = buildUrlFromStory(baseUrl, id, staticResponse.loopVideoPartUrl)
                introVideoUrl = buildUrlFromStory(baseUrl, id, staticResponse.introVideoPartUrl)
                introVideoWideUrl = buildUrlFromStory(baseUrl, id, staticResponse.introVideoWidePartUrl)
                isFree = staticResponse.isFree
                isNew = staticResponse.isNew
                isIntro = staticResponse.isIntro
                releaseDateMillis = staticResponse.releaseDateMillis

                seriesHomeTileUrl = buildUrlFromStory(baseUrl, id, staticResponse.seriesHomeTilePartUrl)
                seriesEpisode = getSeriesEpisode(staticResponse.id, seriesEpisodeData)
                timeOfDayMoment = staticResponse.timeOfDayMoment
                introAudioUrl = buildUrlFromStory(baseUrl, id, staticResponse.introAudioUrl)

                animationUrl = buildUrlFromStory(baseUrl, id, staticResponse.animationUrl)
                introAnimationUrl = buildUrlFromStory(baseUrl, id, staticResponse.introAnimationUrl)

                characterName = staticResponse.characterName
                topGoal = staticResponse.topGoal

                isFavorited = dynamicResponse.isInFavorites
                isLocked = dynamicResponse.isLocked
                // Null rental fields become false or zero, so callers never handle null for them;
                // a zero end time or duration means no value was sent.
                isRented = dynamicResponse.isRented ?: false
                isRentable = dynamicResponse.isRentable ?: false
                rentalEndTimeMillis = dynamicResponse.rentalEndTimeMillis ?: 0L
                linkedRentalPlaylistId = dynamicResponse.linkedRentablePlaylistId
                rentalDurationInDays = dynamicResponse.rentalDurationInDays ?: 0
                productId = dynamicResponse.productId

                // The API gives the offset in seconds; for example, 30 becomes 30000 milliseconds,
                // and a missing value gives 0.
                previewStartOffsetMillis = (staticResponse.previewStartOffsetSec ?: 0L) * 1000
            }
        }
    }
}
