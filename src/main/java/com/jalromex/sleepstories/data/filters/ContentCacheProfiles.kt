/*
 * Answers content queries for categories, filters, home tiles, playlists, series, avatars,
 * locations and rentals by reading two cached content responses, one static and one dynamic. Every
 * getter re-reads its data source and rebuilds domain objects on each access, so results reflect
 * whatever the sources hold at call time. Story lookups resolve IDs against loadedStories, so
 * until a caller assigns that list, category stories, tiles, playlists and series find no stories.
 * A missing response yields an empty list, null, or the disabled promo screen rather than an
 * error.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.LastPlayedRepository
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import com.jalromex.sleepstories.data.content.ContentDynamicStorageDataSource
import com.jalromex.sleepstories.data.content.ContentStaticStorageDataSource
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import com.jalromex.sleepstories.data.model.series.Series
import com.jalromex.sleepstories.data.model.series.getSeries
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.data.model.story.toFilterId
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.toTileGroup
import com.jalromex.sleepstories.domain.onboarding.Avatar
import com.jalromex.sleepstories.domain.onboarding.Location
import com.jalromex.sleepstories.domain.onboarding.toAvatar
import com.jalromex.sleepstories.domain.onboarding.toLocation
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.domain.playlists.PlaylistRentalData
import com.jalromex.sleepstories.domain.tracks.TrackRentalPromoScreen
import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanRepository
import com.jalromex.sleepstories.networking.restapi.content.ClientHomeDataV2Response
import com.jalromex.sleepstories.networking.restapi.content.CollectionsDataResponse
import com.jalromex.sleepstories.networking.restapi.content.CrossAppsPromotionContent
import com.jalromex.sleepstories.networking.restapi.content.DemoBannerResponse
import com.jalromex.sleepstories.networking.restapi.content.FilterData
import com.jalromex.sleepstories.networking.restapi.content.FilteredScreen
import com.jalromex.sleepstories.networking.restapi.content.QuickAccessFilter
import com.jalromex.sleepstories.networking.restapi.content.toPlaylistRentalData
import com.jalromex.sleepstories.networking.restapi.content.toTrackRentalPromoScreen

import java.util.Locale

class ContentCacheProfiles(
    val contentStaticStorageDataSource: ContentStaticStorageDataSource,
    val contentDynamicStorageDataSource: ContentDynamicStorageDataSource,
    var subscriptionPlanRepository: SubscriptionPlanRepository,
    var lastPlayedRepository: LastPlayedRepository,
    val subscriptionRepository: SubscriptionRepository,
    val favoritesStorageDataSource: FavoritesStorageDataSource,
    val featureFlagRepository: FeatureFlagRepository,
    val platformConfigDataSource: PlatformConfigDataSource
) : ContentCache {

    val TAG = "ContentProfiles"

    /**
     * Starts as an empty list and is replaced from outside. Every story lookup below searches it
     * linearly by id, and an id with no matching story is silently dropped.
     */
    override var loadedStories: List<Story> = ArrayList()

    private fun getFilterDataByScreenType(
        storyScreenType: StoryScreenType
    ): FilterData? = contentDynamicStorageDataSource.getContentResponse()?.filterGroups?.find {
        // Groups are matched through toFilterId(), whereas getFilter matches on the lowercased
        // enum name. When several groups share an id, the first one wins.
        it.id == storyScreenType.toFilterId()
    }

    override fun getCategoryById(
        storyScreenType: StoryScreenType,
        categoryId: String
    ): FilteredScreen? =
        getFilterDataByScreenType(storyScreenType = storyScreenType)
            ?.filteredScreens?.find {
            it.id == categoryId
        }

    override fun getAllStoriesByCategory(
        storyScreenType: StoryScreenType,
        categoryId: String
    ): List<Story> {
        val stories: MutableList<Story> = mutableListOf()
        val category = getCategoryById(storyScreenType, categoryId = categoryId)
        // Output order follows the category's uniqueStoryIds, not loadedStories. For example, ids
        // [a, b, c] with only a and c loaded yield [a, c]. An unknown category gives an empty
        // list.
        category?.uniqueStoryIds?.forEach { storyId ->
            loadedStories.find { it.id == storyId }?.let {
                stories.add(it)
            }
        }
        return stories
    }

    override val avatars: List<Avatar>
        get() = contentStaticStorageDataSource.getContentResponse()?.avatars?.map { it.toAvatar() }
            ?: listOf()

    override fun getCategoryTiles(
        storyScreenType: StoryScreenType,
        categoryId: String
    ): List<LegacyTileGroup> {
        val filterData = getFilterDataByScreenType(storyScreenType = storyScreenType)
        val category: FilteredScreen? = filterData?.filteredScreens?.find { it.id == categoryId }
        // Only the first screen view whose layout is "horizontal_view" supplies tile groups. Views
        // with other layouts are ignored, and if none matches the result is an empty list.
        val filters =
            category?.screenViews?.find { screenView -> screenView.layout == "horizontal_view" }?.storyGroups

        return filters?.map { filter ->
            filter.toTileGroup(loadedStories, listOf())
        } ?: listOf()
    }

    override val collections: List<CollectionsDataResponse>
        get() = contentStaticStorageDataSource.getContentResponse()?.collectionsData ?: listOf()
    override val crossAppsPromotionContent: CrossAppsPromotionContent?
        get() = contentDynamicStorageDataSource.getContentResponse()?.crossAppsPromotionContent

    override val demoBannerResponse: DemoBannerResponse?
        get() = contentStaticStorageDataSource.getContentResponse()?.demoBannerResponse

    override fun getFilter(storyScreenType: StoryScreenType, filterId: String): FilteredScreen? =
        contentDynamicStorageDataSource.getContentResponse()?.filterGroups?.find {
            // Locale.ENGLISH keeps the lowercasing independent of the device locale, so a Turkish
            // locale cannot turn "I" into a dotless i. The id is then searched only among the
            // screens returned by nonEmptyFilters().
            it.id == storyScreenType.name.lowercase(Locale.ENGLISH)
        }
            ?.nonEmptyFilters()?.find { it.id == filterId }

    override val filtersResponse: List<FilterData>
        get() = contentDynamicStorageDataSource.getContentResponse()?.filterGroups ?: listOf()

    override fun getHomeDataResponse(allowPlay: Boolean): ClientHomeDataV2Response? =
        if (allowPlay) contentDynamicStorageDataSource.getContentResponse()?.homeTileData
        else contentDynamicStorageDataSource.getContentResponse()?.homeTileDataWithoutActivities

    override val locations: List<Location>
        get() = contentStaticStorageDataSource.getContentResponse()?.locations?.map {
            it.toLocation()
        } ?: listOf()
    override val playlistRentalData: List<PlaylistRentalData>
        get() {
            val data = contentDynamicStorageDataSource.getContentResponse()?.playlistRentalData ?: listOf()
            // The platform type is read once per access, before the entries are mapped.
            val type = platformConfigDataSource.type
            return data.map {
                val playlistRentalData = it.toPlaylistRentalData()
                // Rentals are not offered on Amazon devices
                if (type == PlatformTypeEnum.AMAZON) {
                    // This overwrites whatever the converted response held, so on Amazon the
                    // returned entries never report isRentable as true.
                    playlistRentalData.isRentable = false
                }
                playlistRentalData
            }
        }

    override val playlists: List<Playlist>
        get() {
            val playlists =
                contentStaticStorageDataSource.getContentResponse()?.playlists ?: listOf()
            // The rental list and the stories are each captured once per call. Reading
            // playlistRentalData inside the loop would rebuild the whole list for every playlist,
            // and capturing the stories keeps every playlist built against the same list.
            val rentalDataList = playlistRentalData
            val stories = loadedStories
            return playlists.map {
                // A playlist with no matching rental entry receives null rental data. If rental
                // ids repeat, the first entry is used.
                val rentalData = rentalDataList.find { rentalData ->
                    rentalData.playlistId == it.id
                }
                Playlist.from(it, rentalData, stories)
            }
        }

    override fun getQuickAccessFilter(
        storyScreenType: StoryScreenType,
        filterId: String,
        loadedPlaylists: List<Playlist>
    ): QuickAccessFilter? {
        val filterData = getFilterDataByScreenType(storyScreenType)
        val quickAccessFilter = filterData?.quickAccessFilters?.find {
            it.id == filterId
        }
        return quickAccessFilter
    }

    override fun getSeries(seriesId: String): Series? {
        // allSeries is rebuilt on every call, so each lookup maps all series against loadedStories
        // before searching. An unknown id returns null.
        val series = allSeries.find { it.id == seriesId }
        return series
    }

    override val allSeries: List<Series>
        get() {
            val seriesData =
                contentStaticStorageDataSource.getContentResponse()?.seriesData ?: listOf()
            // Each series is resolved against the current loadedStories at access time, so
            // reassigning that list changes what later reads return.
            val series = seriesData.map { seriesData ->
                seriesData.getSeries(loadedStories)
            }
            return series
        }

    override val trackRentalPromoScreen: TrackRentalPromoScreen
        get() = contentDynamicStorageDataSource.getContentResponse()?.trackRentalPromoScreen?.toTrackRentalPromoScreen()
            ?: TrackRentalPromoScreen.disabledPromoScreen
}
