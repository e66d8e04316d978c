/*
 * Assembles the home screen's data by pulling the content cache, interactives, collections, header
 * data, downloads and app config, then handing them to the toHomeData mapper. The play-schedule
 * check on the current time picks which home response the cache returns. Every failure, whether a
 * getOrThrow on a failed Result, a thrown call or a missing home response, is caught and returned
 * as Result.failure, so callers never see an exception.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.LastPlayedRepository
import com.jalromex.sleepstories.data.account.DemoBannerRepository
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.download.StoryDownloadRepository
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.version.AppConfigRepository
import com.jalromex.sleepstories.domain.home.HomeData
import com.jalromex.sleepstories.domain.home.toHomeData
import com.jalromex.sleepstories.domain.playtimer.PlayScheduleManager
import kotlinx.coroutines.flow.first
import java.time.LocalTime

class HomeTileDataRepository(
    private val favoritesStorageDataSource: FavoritesStorageDataSource,
    private val interactivesRepository: InteractivesRepository,
    private val contentRepository: ContentRepository,
    private val playScheduleManager: PlayScheduleManager,
    private val headerDataRepository: HeaderDataRepository,
    private val demoBannerRepository: DemoBannerRepository,
    private val recentlyPlayedRepository: LastPlayedRepository,
    private val storyDownloadRepository: StoryDownloadRepository,
    private val appConfigRepository: AppConfigRepository
) {

    /**
     * networkAvailable defaults to false, so a caller that omits it gets reorderDownloads = true.
     */
    suspend fun getHomeData(networkAvailable: Boolean = false) = try {
        // getOrThrow rethrows a failed Result, which the catch below turns into a failure result.
        val contentCache = contentRepository.getContentCacheSuspended().getOrThrow()
        val interactives = interactivesRepository.getInteractivesSuspended().getOrThrow()

        val collections = contentRepository.getCollectionsSuspended().getOrThrow()
        val avatars = contentCache.avatars
        val locations = contentCache.locations
        // LocalTime.now() uses the device clock, so the same cache can give a different home
        // response at a different hour.
        val isPlayAllowed = playScheduleManager.isPlayAllowedForGivenTime(LocalTime.now())
        val stories = contentCache.loadedStories
        // A null here is not fatal yet; it becomes the "HomeDataResponse is null" failure further
        // down.
        val homeDataResponse = contentCache.getHomeDataResponse(isPlayAllowed)
        val playlists = contentCache.playlists
        val headerData = headerDataRepository.getHeaderData(
            homeTileData = homeDataResponse,
            allStories = stories,
            avatars = avatars,
            locations = locations,
            interactives = interactives,
            playlists
        )
        val downloadedStoriesMedia = storyDownloadRepository.getDownloads()
        // Downloads are matched to loaded stories by id and kept in download order; a download
        // with no matching story is dropped, so three downloads with one unknown id give two
        // stories.
        val downloadedStories = mutableListOf<Story>()
        downloadedStoriesMedia.forEach { m ->
            stories.find { m.id == it.id }?.apply {
                downloadedStories.add(this)
            }
        }
        val appConfig = appConfigRepository.getAppConfigSuspend()
        val toHomeData: HomeData? = homeDataResponse?.let {
            // The cache's playlists are passed on as the playlists argument.
            val favorites = contentCache.playlists
            val recentlyPlayed = recentlyPlayedRepository.getLastPlayedStoryIds()
            homeDataResponse.toHomeData(
                allStories = stories,
                favoritesStorageDataSource = favoritesStorageDataSource,
                interactives = interactives,
                playlists = favorites,
                demoBannerRepository = demoBannerRepository,
                collections = collections,
                recentlyPlayedStoryIds = recentlyPlayed,
                downloadedStories = downloadedStories,
                header = headerData,
                reorderDownloads = !networkAvailable,
                showCrossPromo = appConfig.showCrossAppsPromotion,
                crossAppsPromotionContent = contentCache.crossAppsPromotionContent
            )
        }
        // This throw is caught by this method's own catch and reported as a failure.
        if (toHomeData == null) {
            throw IllegalStateException("HomeDataResponse is null")
        }
        Result.success(toHomeData)
    } catch (t: Throwable) {
        Result.failure(t)
    }
}
