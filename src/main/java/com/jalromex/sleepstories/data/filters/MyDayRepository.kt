/*
 * Builds the My Day content and the My Day background, each picked by the current local time.
 * getMyDay waits for stories, playlists and interactives, then maps them with the static and
 * dynamic content responses into time-bound entries. It returns a disabled result when the dynamic
 * response turns My Day off, and a fallback when no usable entry exists. getMyDayBackground
 * applies the same latest-started-entry rule to the backgrounds from the static response.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.content.ContentDynamicStorageDataSource
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.content.ContentStaticStorageDataSource
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.domain.playtimer.PlayScheduleManager
import io.reactivex.Single
import java.time.LocalTime
import kotlinx.coroutines.runBlocking

/**
 * MyDayRepository returns the My Day data and Background data
 * required for the different Views of My Day Screen.
 */
class MyDayRepository(
    private val contentDynamicStorageDataSource: ContentDynamicStorageDataSource,
    private val contentStaticStorageDataSource: ContentStaticStorageDataSource,
    private val favoritesStorageDataSource: FavoritesStorageDataSource,
    private val interactivesRepository: InteractivesRepository,
    private val contentRepositoryProfiles: ContentRepository,
    private val recommendedPlaylistRepository: RecommendedPlaylistRepository,
    private val featureFlagRepository: FeatureFlagRepository,
    private val playScheduleManager: PlayScheduleManager
) {

    fun getMyDay(): Single<MyDay> {
        // zipWith emits only after all three sources succeed, so an error from any one of them
        // fails the whole Single.
        return contentRepositoryProfiles.getAllStories()
            .zipWith(
                recommendedPlaylistRepository.getAllPlaylists(),
                { allStories, allPlaylists ->
                    Pair(allStories, allPlaylists)
                }
            )
            .zipWith(
                interactivesRepository.getInteractives(),
                { pair, interactives ->
                    Triple(pair.first, pair.second, interactives)
                }
            )
            .map { (allStories, allPlaylists, activeInteractives) ->
                runBlocking {
                    // Only an explicit false disables My Day; a null response or a null flag goes
                    // on to the normal path.
                    if (contentDynamicStorageDataSource.getContentResponse()?.homeTileData?.showMyDay == false) MyDayMapper.getDisabledMyDay()
                    else {

                        // True when play is not allowed at the current time, and it is passed on
                        // as filterActivities.
                        val isOutSideDND =  !playScheduleManager.isPlayAllowedForGivenTime(LocalTime.now())

                        val allMyDays = MyDayMapper.getMyDayData(
                            contentStaticStorageDataSource.getContentResponse(),
                            contentDynamicStorageDataSource.getContentResponse(),
                            allPlaylists,
                            allStories,
                            activeInteractives,
                            filterActivities = isOutSideDND)
                        val now = LocalTime.now()
                        // Latest entry that has already started, otherwise the earliest one
                        val sortedMyDays = allMyDays.sortedByDescending { it.startTime }
                        // isAfter is strict. With entries at 06:00, 12:00 and 18:00, the
                        // descending order is 18, 12, 06, so 13:00 selects 12:00. Exactly 12:00
                        // selects 06:00, and 05:00 finds no match, so it falls back to the last
                        // item, 06:00.
                        val myDay = sortedMyDays.firstOrNull { now.isAfter(it.startTime) }
                            ?: sortedMyDays.lastOrNull()
                        // The fallback also covers an entry that was selected but has null or
                        // empty tiles.
                        if (myDay == null || myDay.tiles.isNullOrEmpty()) MyDayMapper.getFallback() else myDay

                    }

                }

            }
    }
    fun getMyDayBackground(): Single<MyDayBackgrounds> {
        // Single.create defers the reading and selection until subscription, so "now" is the time
        // of subscription.
        val response: Single<MyDayBackgrounds> = Single.create { emitter ->
            val backgrounds = MyDayMapper.getMyDayBackgrounds(contentStaticStorageDataSource.getContentResponse())
            val now = LocalTime.now()
            val sortedBackgrounds = backgrounds.sortedByDescending { it.startTime }
            val backgroundForTime = sortedBackgrounds
                .firstOrNull { now.isAfter(it.startTime) }
                ?: sortedBackgrounds.lastOrNull()
            // A chosen background with a null or empty URL, or no background at all, leads to the
            // fallback.
            if(backgroundForTime?.timeOfDayBackgroundUrl.isNullOrEmpty() )
                emitter.onSuccess(MyDayMapper.getBackGroundsFallback())
            emitter.onSuccess(backgroundForTime ?: MyDayMapper.getBackGroundsFallback())
        }
        return response
    }

}
