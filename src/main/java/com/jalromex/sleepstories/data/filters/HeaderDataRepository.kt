/*
 * Builds the home screen header from the current profile's avatar and location plus an optional
 * recommendation picked by the device's current hour. getHeaderData loads the profile through the
 * caching repository and asks getRecommendation for the first time slot covering the hour.
 * RecommendationMapper then maps that slot. inRange decides slot membership, including slots that
 * cross midnight. A header is returned only when both the avatar and the location match the
 * profile's ids.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.domain.Interactives
import com.jalromex.sleepstories.domain.Recommendation
import com.jalromex.sleepstories.domain.home.HomeHeader
import com.jalromex.sleepstories.domain.onboarding.Avatar
import com.jalromex.sleepstories.domain.onboarding.Location
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.networking.restapi.content.ClientHomeDataV2Response
import java.time.LocalTime

/**
 * Repository to check for a recommendation and compile header data
 */
class HeaderDataRepository(private val profilesCachingRepository: ProfilesCachingRepository) {

    suspend fun getHeaderData(
        homeTileData: ClientHomeDataV2Response?,
        allStories: List<Story>,
        avatars: List<Avatar>,
        locations: List<Location>,
        interactives: Interactives? = null,
        playlists: List<Playlist>? = null
    ): HomeHeader? {
        /*
        Finds the profile and compiles HomeHeader
         */
        val profile: Profile? = profilesCachingRepository.getProfileSuspend().getOrNull()
        // The recommendation is computed before the avatar and location lookups, even when a
        // failed lookup then returns null. A null recommendation still allows a header.
        val recommendation =
            getRecommendation(
                homeTileData = homeTileData,
                allStories = allStories,
                interactives = interactives,
                playlists = playlists
            )
        // An avatar or location with no matching id ends the call with null, so a header is never
        // built with only one of them. A profile that failed to load leaves the lookups comparing
        // against null.
        val avatar = avatars.find { it.id == profile?.avatarId } ?: return null
        val location = locations.find { it.id == profile?.locationId } ?: return null
        val header = HomeHeader(
            avatar = avatar,
            location = location,
            recommendation = recommendation
        )
        return header
    }

    private fun getRecommendation(
        homeTileData: ClientHomeDataV2Response?,
        allStories: List<Story>,
        interactives: Interactives? = null,
        playlists: List<Playlist>? = null
    ): Recommendation? {
        /*
        Finds a recommendation from homeTileData recommendations by current time
         */
        homeTileData ?: return null
        // The hour is 0 to 23 in the system default time zone. When slots overlap, the first
        // matching slot in list order wins.
        val currentHour = LocalTime.now().hour
        return homeTileData.avatarRecommendationData?.find { recommendationItem ->
            val startTime = recommendationItem.startHour
            val endTime = recommendationItem.endHour
            inRange(startTime, endTime, currentHour)
        }?.let { response ->
            RecommendationMapper.getRecommendation(
                response,
                allStories = allStories,
                interactives = interactives,
                playlists = playlists
            )
        }
    }

    private fun inRange(startTime: Int, endTime: Int, currentHour: Int): Boolean {
        /*
        End hour is exclusive; a slot whose start hour is after its end hour wraps past midnight
         */
        return if (startTime <= endTime) {
            // For example, start 8 and end 12 match hours 8 to 11. Equal start and end give an
            // empty range, so such a slot never matches.
            currentHour in startTime until endTime
        } else {
            // Example: start 22, end 6 matches hours 22, 23 and 0 to 5.
            currentHour >= startTime || currentHour < endTime
        }
    }
}
