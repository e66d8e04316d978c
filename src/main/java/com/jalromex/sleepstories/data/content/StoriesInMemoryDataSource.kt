/*
 * Builds and keeps an in-memory list of Story objects. It joins the stored static and dynamic
 * content responses by id, then marks each story with its favorite state, series membership and
 * label. getInMemoryStories builds the list lazily on first read. reloadCachedLoadedStories
 * replaces the list, but only when both stored responses exist. The decoration steps mutate the
 * Story objects in place, and each rebuild hands the new list to LottieDataSource for breathing
 * animations.
 */
package com.jalromex.sleepstories.data.content

import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.download.DownloadStorageDataSource
import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryDataMapper
import com.jalromex.sleepstories.networking.LottieDataSource
import com.jalromex.sleepstories.networking.restapi.content.ClientSeriesEpisodeDataResponse
import com.jalromex.sleepstories.networking.restapi.content.ContentStaticResponse
import com.jalromex.sleepstories.networking.restapi.content.StoryDynamicResponse
import com.jalromex.sleepstories.networking.restapi.content.StoryStaticResponse

import labels.resolveStoryLabel

import app.collections.readonly.u_2

import java.util.ArrayList

class StoriesInMemoryDataSource(
    private val lottieDataSource: LottieDataSource,
    private val favoritesStorageDataSource: FavoritesStorageDataSource,
    private val downloadStorageDataSource: DownloadStorageDataSource,
    private val dynamicStorageDataSource: ContentDynamicStorageDataSource,
    private val staticStorageDataSource: ContentStaticStorageDataSource,
    private val accountDataSource: AccountDataSource
) {
    /**
     * Stays null until a reload succeeds, so while either stored response is missing, every read
     * retries the load.
     */
    private var cachedLoadedStories: List<Story>? = null

    private fun convertToStoryList(
        staticStoryResponses: List<StoryStaticResponse>?,
        dynamicStoryResponses: List<StoryDynamicResponse>?,
        storyAssetBaseUrl: String?,
        seriesEpisodeDataResponse: List<ClientSeriesEpisodeDataResponse>?
    ): List<Story> {
        // If either response list is null, the result is empty. Each static story uses the first
        // dynamic entry with the same id, and static stories without a match are dropped. The
        // output follows static order. Example: static ids [a,b,c] and dynamic ids [c,a] yield
        // stories a, then c.
        return if (staticStoryResponses != null && dynamicStoryResponses != null) {
            val stories = ArrayList<Story>()
            staticStoryResponses.forEach { staticStoryResponse ->
                val story: Story? =
                    dynamicStoryResponses.firstOrNull { it.id == staticStoryResponse.id }
                        ?.let { dynamicStoryResponse ->
                            StoryDataMapper.fromStoryResponse(
                                staticStoryResponse,
                                dynamicStoryResponse,
                                storyAssetBaseUrl,
                                seriesEpisodeDataResponse
                            )
                        }
                if (story != null) {
                    stories.add(story)
                }
            }
            u_2.w0(stories)
        } else {
            ArrayList()
        }
    }

    fun reloadCachedLoadedStories() {
        // Returns early, leaving any previously cached list untouched, when either stored response
        // is absent.
        val contentDynamicResponse = dynamicStorageDataSource.getContentResponse() ?: return
        val contentStaticResponse = staticStorageDataSource.getContentResponse() ?: return

        val fullList = convertToStoryList(
            contentStaticResponse.storyResponseData,
            contentDynamicResponse.storyResponseData,
            contentStaticResponse.storyAssetBaseUrl,
            contentStaticResponse.seriesData
        )
        lottieDataSource.cacheLottieBreathingAnimations(fullList)
        // The order matters: favorite flags are reset before stored favorites are applied, so a
        // story removed from favorites does not stay marked.
        clearFavoriteData(fullList)
        parseFavoritesData(fullList)
        parseSeriesData(fullList, contentStaticResponse)
        updateSeenStories(fullList, contentStaticResponse)
        updateLabels(fullList)
        cachedLoadedStories = fullList
    }

    private fun clearFavoriteData(stories: List<Story>) {
        stories.onEach { story -> story.isFavorited = false }
    }

    private fun parseFavoritesData(stories: List<Story>) {
        // With no favorites response or no storyIds, nothing is applied, and every story stays
        // unfavorited.
        favoritesStorageDataSource.getFavoritesResponse()?.storyIds?.let { favorites ->
            addFavoritesData(favorites, stories)
        }
    }

    private fun parseSeriesData(
        newLoadedStories: List<Story>,
        contentStaticResponse: ContentStaticResponse?
    ) {
        // A null response leaves isInSeries unchanged. Otherwise, a story is in a series when any
        // series lists its id; a null seriesData or null storyIds counts as false.
        contentStaticResponse?.apply {
            newLoadedStories.forEach { story ->
                story.isInSeries = seriesData?.any { it.storyIds?.contains(story.id) == true }
                    ?: false
            }
        }
    }

    private fun updateSeenStories(
        stories: List<Story>,
        contentStaticResponse: ContentStaticResponse
    ) {
        val allUniqueStoryIds = contentStaticResponse.getAllUniqueStoryIds()
        // The matching stories are collected but the result is not used
        stories.filter { story ->
            allUniqueStoryIds.find { it == story.id }?.let { story.id == it } ?: false
        }
    }

    private fun addFavoritesData(
        favoriteStoryIds: List<String>,
        stories: List<Story>
    ) {
        // Each favorite id marks only the first story with that id; ids with no matching story are
        // skipped.
        favoriteStoryIds.forEach { favoriteStoryId ->
            stories.find { it.id == favoriteStoryId }?.apply { isFavorited = true }
        }
    }

    private fun updateLabels(
        newLoadedStories: List<Story>
    ) {
        // demoActive sets the enterprise flag, which is false when there is no profile.
        // Subscription validity sets showRentUi.
        val isEnterpriseAccount = accountDataSource.getAccount().profile?.demoActive ?: false
        val showRentUi = accountDataSource.getAccount().isAccountSubscriptionValid()
        newLoadedStories.forEach { story ->
            story.label = resolveStoryLabel(
                isEnterpriseAccount, showRentUi, story.isFree, story.isNew, story.isRentable,
                story.isRented
            )
        }
    }

    private fun getCachedLoadedStories(): List<Story> {
        // The first read triggers a reload. If that reload returns early, an empty list is
        // returned and the next read tries again.
        if (cachedLoadedStories == null) {
            reloadCachedLoadedStories()
        }
        return cachedLoadedStories ?: emptyList()
    }

    fun getInMemoryStories(): List<Story> {
        return getCachedLoadedStories()
    }
}
