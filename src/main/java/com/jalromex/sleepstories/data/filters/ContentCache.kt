/*
 * Declares the content store that CategoriesRepository maps over. Downloaded lists and optional
 * responses are read-only properties, and loadedStories is the one property callers may replace.
 * Category and filter lookups take a screen type plus an id, and six of the seven lookup methods
 * have nullable results.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.series.Series
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.onboarding.Avatar
import com.jalromex.sleepstories.domain.onboarding.Location
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.domain.playlists.PlaylistRentalData
import com.jalromex.sleepstories.domain.tracks.TrackRentalPromoScreen
import com.jalromex.sleepstories.networking.restapi.content.ClientHomeDataV2Response
import com.jalromex.sleepstories.networking.restapi.content.CollectionsDataResponse
import com.jalromex.sleepstories.networking.restapi.content.CrossAppsPromotionContent
import com.jalromex.sleepstories.networking.restapi.content.DemoBannerResponse
import com.jalromex.sleepstories.networking.restapi.content.FilterData
import com.jalromex.sleepstories.networking.restapi.content.FilteredScreen
import com.jalromex.sleepstories.networking.restapi.content.QuickAccessFilter

interface ContentCache {
    val filtersResponse: List<FilterData>
    val allSeries: List<Series>
    val collections: List<CollectionsDataResponse>
    /**
     * The two promotional responses may be null, while trackRentalPromoScreen below is declared
     * non-null.
     */
    val demoBannerResponse: DemoBannerResponse?
    val crossAppsPromotionContent: CrossAppsPromotionContent?
    val trackRentalPromoScreen: TrackRentalPromoScreen
    val locations: List<Location>
    val avatars: List<Avatar>
    val playlistRentalData: List<PlaylistRentalData>
    val playlists: List<Playlist>

    /**
     * This is the only var here, so implementations must accept a replacement story list.
     */
    var loadedStories: List<Story>
    /**
     * A missing category gives null, as getSeries and getAllStoriesByCategory do for their
     * lookups.
     */
    fun getCategoryById(storyScreenType: StoryScreenType, categoryId: String): FilteredScreen?
    fun getCategoryTiles(storyScreenType: StoryScreenType, categoryId: String): List<LegacyTileGroup>
    fun getSeries(seriesId: String): Series?
    fun getHomeDataResponse(allowPlay: Boolean): ClientHomeDataV2Response?
    fun getFilter(storyScreenType: StoryScreenType, filterId: String): FilteredScreen?
    fun getQuickAccessFilter(
        storyScreenType: StoryScreenType,
        filterId: String,
        loadedPlaylists: List<Playlist>
    ): QuickAccessFilter?

    fun getAllStoriesByCategory(storyScreenType: StoryScreenType, categoryId: String): List<Story>?
}
