/*
 * Turns one recommendation time-slot response into a Recommendation. It matches the response's
 * type string against three tile types and then looks up the referenced playlist, story or
 * interactive in the lists it is given. The item it finds is wrapped together with the slot's
 * startHour, endHour and type. An unknown type, or an id with no match, gives null.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.ActivityRecommendation
import com.jalromex.sleepstories.domain.Interactive
import com.jalromex.sleepstories.domain.Interactives
import com.jalromex.sleepstories.domain.PlaylistRecommendation
import com.jalromex.sleepstories.domain.Recommendation
import com.jalromex.sleepstories.domain.StoryRecommendation
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.networking.restapi.content.ClientAvatarRecommendationTimeSlotResponse

class RecommendationMapper {
    companion object {
        private const val PLAYLIST_HOME_TILE_TYPE = "playlistHomeTile"
        private const val STORY_HOME_TILE_TYPE = "storyHomeTile"
        private const val INTERACTIVE_HOME_TILE_TYPE = "activityHomeTile"

        /**
         * Playlists and interactives default to null, so a caller that omits them always gets null
         * for those tile types.
         */
        fun getRecommendation(
	        recommendationResponse: ClientAvatarRecommendationTimeSlotResponse,
            allStories: List<Story>,
            interactives: Interactives? = null,
            playlists: List<Playlist>? = null
        ): Recommendation? {

            // Each failed lookup returns null from the whole function, so the let block below only
            // ever receives an item that was found.
            return when (recommendationResponse.type) {
                PLAYLIST_HOME_TILE_TYPE -> playlists?.find { it.id == recommendationResponse.playlistId }
                    ?: return null
                STORY_HOME_TILE_TYPE -> allStories.find { it.id == recommendationResponse.storyId }
                    ?: return null
                // Interactives match on activityId rather than id, and a null interactives or
                // interactiveActivities gives null.
                INTERACTIVE_HOME_TILE_TYPE -> interactives?.interactiveActivities?.find { it.activityId == recommendationResponse.activityId }
                    ?: return null
                else -> return null
            }.let {
                // The wrapper is chosen by the found item's runtime class, not by the type string,
                // and any other class gives null.
                when (it) {
                    is Playlist -> PlaylistRecommendation(
                        it,
                        recommendationResponse.startHour,
                        recommendationResponse.endHour,
                        recommendationResponse.type
                    )
                    is Story -> StoryRecommendation(
                        it,
                        recommendationResponse.startHour,
                        recommendationResponse.endHour,
                        recommendationResponse.type
                    )

                    is Interactive -> ActivityRecommendation(
                        it,
                        recommendationResponse.startHour,
                        recommendationResponse.endHour,
                        recommendationResponse.type
                    )

                    else -> null
                }
            }
        }
    }
}
