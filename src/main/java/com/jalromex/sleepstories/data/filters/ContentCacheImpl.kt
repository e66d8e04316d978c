/*
 * Serves read-only views of the content response held by contentStorageDataSource and joins its
 * filter groups, categories, collections and series with the stories in loadedStories. Most
 * lookups pick a filter group for a screen type, then a screen or filter by id. They then turn
 * story ids or story group data into Story lists or TileGroups through the mappers. Each call
 * reads contentResponse again and caches nothing, so results follow whatever response and
 * loadedStories are current at that moment. With no response, methods return null or an empty
 * list.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.LastPlayedRepository
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import com.jalromex.sleepstories.data.model.series.Series
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.data.story.SeenStoriesDataSource
import com.jalromex.sleepstories.domain.HomeTileData
import com.jalromex.sleepstories.domain.HomeTileDataMapper
import com.jalromex.sleepstories.domain.TileGroup
import com.jalromex.sleepstories.domain.TileGroupMapper
import com.jalromex.sleepstories.domain.TileGroupType
import com.jalromex.sleepstories.networking.restapi.SubscriptionScreenRepository
import com.jalromex.sleepstories.networking.restapi.content.CollectionsDataResponse
import com.jalromex.sleepstories.networking.restapi.content.FilterData
import com.jalromex.sleepstories.networking.restapi.content.FilteredScreen
import com.jalromex.sleepstories.networking.restapi.content.ReferralScreenData

import java.util.Locale

class ContentCacheImpl(
    val contentStorageDataSource: ContentStorageDataSource,
    var seenStoriesDataSource: SeenStoriesDataSource,
    var subscriptionScreenRepository: SubscriptionScreenRepository,
    var lastPlayedRepository: LastPlayedRepository,
    val subscriptionRepository: SubscriptionRepository,
    val favoritesStorageDataSource: FavoritesStorageDataSource
) : ContentCache {

    val TAG = "Content"

    /**
     * Must be filled before story, series or tile lookups are useful. While it is empty, no id
     * matches a story, so category story lists come back empty and the mappers get no stories.
     */
    override var loadedStories: List<Story> = ArrayList()

    /**
     * Matches a group with its own isDay/isNight check. getCategoryById and getFilter instead
     * compare the group id with the lowercased enum name, for example NIGHT becomes "night".
     */
    private fun getFilterDataByScreenType(storyScreenType: StoryScreenType): FilterData? {
        return contentStorageDataSource.contentResponse?.filterGroups?.firstOrNull {
            when (storyScreenType) {
                StoryScreenType.DAY -> it.isDay()
                StoryScreenType.NIGHT -> it.isNight()
            }
        }
    }

    override fun getAllSeriesData(): List<Series>? {
        return contentStorageDataSource.contentResponse?.getSeriesList(loadedStories)
    }

    override fun getAllStoriesByCategory(
        storyScreenType: StoryScreenType,
        categoryId: String
    ): List<Story> {
        // Reloads seen state first so that the seen flags set on the result below come from the
        // latest stored data.
        seenStoriesDataSource.reloadCachedSeenStories()
        return mutableListOf<Story>().apply {
            // Keeps the order of uniqueStoryIds and drops ids with no loaded story. For example,
            // ids [a, b, c] with only a and c loaded give [a, c].
            getCategoryById(
                storyScreenType = storyScreenType,
                categoryId = categoryId
            )?.uniqueStoryIds?.forEach { storyId ->
                loadedStories.firstOrNull {
                    it.id == storyId
                }?.let {
                    this.add(it)
                }
            }
        }.also {
            seenStoriesDataSource.loadAndSetStorySeenParameter(it)
        }
    }

    override fun getCategoryById(
        storyScreenType: StoryScreenType,
        categoryId: String
    ): FilteredScreen? {
        return contentStorageDataSource.contentResponse?.filterGroups?.firstOrNull {
            // Locale.ENGLISH keeps the lowercase id the same whatever the device locale is.
            it.id == storyScreenType.name.lowercase(Locale.ENGLISH)
        }?.filteredScreens?.firstOrNull {
            it.id == categoryId
        }
    }

    override fun getCategoryTileGroups(
        storyScreenType: StoryScreenType,
        categoryId: String,
        tileGroupType: TileGroupType
    ): List<TileGroup> {
        return mutableListOf<TileGroup>().apply {
            val filterData = getFilterDataByScreenType(storyScreenType)
            filterData?.filteredScreens?.firstOrNull {
                it.id == categoryId
            }?.screenViews?.firstOrNull {
                // Only the first screen view with this layout is used, and views with other
                // layouts are ignored.
                it.layout == "horizontal_view"
            }?.storyGroups?.forEach { storyGroupData ->
                TileGroupMapper.getTileGroupFromFilters(
                    storyGroupData,
                    loadedStories,
                    tileGroupType
                )?.let {
                    // Groups the mapper returns null for are skipped, so the result can be shorter
                    // than storyGroups.
                    this.add(it)
                }
            }
        }
    }

    override fun getCollections(): List<CollectionsDataResponse>? {
        return contentStorageDataSource.contentResponse?.collectionsData
    }

    override fun getFilter(
        storyScreenType: StoryScreenType,
        filterId: String
    ): FilteredScreen? {
        return contentStorageDataSource.contentResponse?.filterGroups?.firstOrNull {
            it.id == storyScreenType.name.lowercase(Locale.ENGLISH)
        }?.nonEmptyFilters()?.firstOrNull {
            // Searches only the groups returned by nonEmptyFilters(), not every filtered screen of
            // the group.
            it.id == filterId
        }
    }

    override fun getFilterTileGroups(
        storyScreenType: StoryScreenType,
        filterId: String
    ): List<TileGroup> {
        // Returns at most one tile group, built with the mapper's default tile group type. It is
        // empty when the screen type, the filter id or the mapping yields nothing.
        return getFilterDataByScreenType(storyScreenType)?.let { filterData ->
            filterData.quickAccessFilters?.firstOrNull {
                it.id == filterId
            }
        }?.let { storyGroupData ->
            TileGroupMapper.getTileGroupFromFilters(
                storyGroupData,
                loadedStories
            )?.let {
                listOf(it)
            }
        } ?: emptyList()
    }

    override fun getFiltersResponse(): List<FilterData> {
        return contentStorageDataSource.contentResponse?.filterGroups
            ?: emptyList()
    }

    override fun getHomeTileData(): HomeTileData {
        // The series list is rebuilt from loadedStories on every call, and each response field is
        // passed as it stands, null included.
        return HomeTileDataMapper.getHomeTileData(
            homeTileDataResponse = contentStorageDataSource.contentResponse?.homeTileData,
            loadedStories = loadedStories,
            lastPlayedRepository = lastPlayedRepository,
            programData = contentStorageDataSource.contentResponse?.programData,
            subscriptionButtonText = subscriptionScreenRepository.subscribeButtonText,
            loadedSeries = contentStorageDataSource.contentResponse?.getSeriesList(loadedStories),
            favoritesRepository = favoritesStorageDataSource
        )
    }

    override fun getReferralScreenData(): ReferralScreenData? {
        return contentStorageDataSource.contentResponse?.referralScreenData
    }

    override fun getSeriesData(seriesId: String): Series? {
        // Builds the whole series list on each call before matching the id. Returns null when
        // there is no content response or no series matches.
        return getAllSeriesData()?.firstOrNull { series ->
            series.id == seriesId
        }
    }
}
