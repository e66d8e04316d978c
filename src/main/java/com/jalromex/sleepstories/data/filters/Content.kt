/*
 * Answers filter, story-grid, category and playlist queries by joining the cached content response
 * and the premade playlist response with `loadedStories`. A filter group is found by matching its
 * id to the lower-cased screen type name, and a filter within it by id. Missing data at any level
 * gives null, an empty group or an empty list rather than an error. Seen-story and viewed-playlist
 * state is read and written through the injected data sources. Stories are resolved only against
 * `loadedStories`, so it must be assigned before grids, categories or playlists can contain
 * anything.
 */
package com.jalromex.sleepstories.data.filters

import android.os.Parcel
import com.jalromex.sleepstories.data.HomeTileResponse
import com.jalromex.sleepstories.data.RemoteConfigRepository
import com.jalromex.sleepstories.data.model.RemoteConfigMapping
import com.jalromex.sleepstories.data.model.playlist.Playlist
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.data.playlist.ViewedPlaylistDataSource
import com.jalromex.sleepstories.data.story.SeenStoriesDataSource
import com.jalromex.sleepstories.data.story.StoriesUtils
import com.jalromex.sleepstories.networking.restapi.PlaylistResponse
import com.jalromex.sleepstories.networking.restapi.filters.Filter
import com.jalromex.sleepstories.networking.restapi.filters.FilterGroup
import com.jalromex.sleepstories.ui.storygrid.categories.CategoryItem
import java.util.Locale
import timber.log.Timber

class Content(
    val contentStorageDataSource: ContentStorageDataSource,
    var seenStoriesDataSource: SeenStoriesDataSource,
    var premadePlaylistsDataSource: PremadePlaylistsStorageDataSource,
    var viewedPlaylistDataSource: ViewedPlaylistDataSource,
    var remoteConfigRepository: RemoteConfigRepository
) {
    val TAG = "Content"
    /**
     * Each id lookup resolves only against this list, and ids absent from it are dropped without
     * notice.
     */
    var loadedStories: List<Story> = ArrayList()

    private fun getGridStories(): List<Story> {
        return loadedStories
    }

    /**
     * Tries the first non-"all" filter with a new story, then the group's `defaultFilterId`, then
     * a blank `Filter()`. A null default id is looked up as an empty id rather than skipped.
     */
    fun getDefaultFilter(storyScreenType: StoryScreenType): Filter {
        var response = getFiltersResponse(storyScreenType)
        // This searches the group's raw `filters`, whereas `getFilter` searches only
        // `nonEmptyFilters()`, so the two steps may look in different lists.
        var filter = getFilterWithUnseenStories(response)
        if (filter == null) {
            filter = getFilter(storyScreenType, response.defaultFilterId ?: "")
        }
        return filter ?: Filter()
    }

    /**
     * Returns an empty list when the group is missing or `nonEmptyFilters()` gives null.
     */
    fun getFilters(storyScreenType: StoryScreenType): List<Filter> =
        getFiltersResponse(storyScreenType).nonEmptyFilters() ?: ArrayList<Filter>()

    fun getFilterOrDefault(storyScreenType: StoryScreenType, filterId: String): Filter {
        val filter = getFilter(storyScreenType, filterId)
        if (filter == null) {
            return getDefaultFilter(storyScreenType)
        }
        return filter
    }

    fun containsFilterById(storyScreenType: StoryScreenType, filterId: String): Boolean {
        val filter = getFilter(storyScreenType, filterId)
        return filter != null
    }

    /**
     * Each `?: return null` stops at the first missing level. The group id is compared to the enum
     * name lower-cased with the default locale, so SLEEP matches "sleep".
     */
    private fun getFilter(storyScreenType: StoryScreenType, filterId: String): Filter? {
        val contentResponse = contentStorageDataSource.contentResponse ?: return null
        val filterGroups = contentResponse.filterGroups ?: return null
        val filterGroup = filterGroups.firstOrNull { filterGroup ->
            filterGroup.id == storyScreenType.name.lowercase(Locale.getDefault())
        } ?: return null
        val filters = filterGroup.nonEmptyFilters() ?: return null
        return filters.firstOrNull { filter ->
            filter.id == filterId
        }
    }

    /**
     * Filters flagged `isAll` are skipped. `markOldStoriesAsOld` runs only when a matching filter
     * is found, so `getDefaultFilter` can change seen-story state as a side effect.
     */
    private fun getFilterWithUnseenStories(filterGroup: FilterGroup): Filter? {
        return filterGroup.filters?.firstOrNull { filter ->
            !filter.isAll && seenStoriesDataSource.isAnyStoryNew(
                filter.uniqueStoryIds.toList()
            )
        }?.let {
            seenStoriesDataSource.markOldStoriesAsOld()
            it
        }
    }

    /**
     * The first group that contains the story and is flagged relax or sleep decides the result.
     * Groups with neither flag are passed over, so null means no such group lists the story.
     */
    fun getStoryCategory(story: Story): StoryScreenType? {
        val filterGroups = contentStorageDataSource.contentResponse?.filterGroups
        if (filterGroups != null) {
            filterGroups.forEach { filterGroup ->
                if (filterGroup.uniqueStoryIds.contains(story.id)) {
                    if (filterGroup.isRelax) {
                        return StoryScreenType.RELAX
                    } else if (filterGroup.isSleep) {
                        return StoryScreenType.SLEEP
                    }
                }
            }
        }
        return null
    }

    /**
     * Keeps the order of `storyIds`, not of `loadedStories`. For ids ["b","x","a"] where "x" is
     * not loaded, the result is [b, a]. A duplicate id yields the same story twice.
     */
    private fun getStories(storyIds: List<String>?): List<Story> {
        val storyList = mutableListOf<Story>()
        if (storyIds == null) return storyList
        for (storyId in storyIds) {
            getGridStories().firstOrNull { it.id == storyId }
                ?.let { storyList.add(it) }
        }

        return storyList
    }

    /**
     * Intro stories are reordered first, and the visited attribute is then processed on that
     * order.
     */
    private fun applyFiltersAndSorting(stories: List<Story>) =
        StoriesUtils.processVisitedAttribute(StoriesUtils.reorderIntroStories(stories))

    /**
     * The flags are set on the same `Story` objects held in `loadedStories`, because `getStories`
     * adds the found instances themselves. Seen flags are applied before the featured story moves
     * to the top and before the intro reorder.
     */
    fun getGridStories(storyScreenType: StoryScreenType, filterId: String): List<GridStory> {
        var stories: List<Story> = ArrayList()
        val filter = getFilter(storyScreenType, filterId)
        // This runs even when no filter matches.
        seenStoriesDataSource.preloadSeenStories()
        if (filter != null) {
            stories = getStories(filter.storyIds)
            for (story in stories) {
                story.isFeatured = story.id == filter.featured
            }
            seenStoriesDataSource.loadAndSetStorySeenParameter(stories)
            stories = StoriesUtils.moveFeaturedToTop(stories)
        }
        // A null result from the sorting helpers becomes an empty list.
        return applyFiltersAndSorting(stories) ?: ArrayList()
    }

    /**
     * Returns one `CategoryItem` per sub-filter, in sub-filter order, even when a sub-filter
     * resolves to no loaded stories. Unlike the grid, this sets no featured flag and does no
     * featured-first move.
     */
    fun getCategoryItems(storyScreenType: StoryScreenType, filterId: String): List<CategoryItem> {
        val filter = getFilter(storyScreenType, filterId)
        seenStoriesDataSource.preloadSeenStories()
        if (filter?.filters == null) return ArrayList()
        val categories: MutableList<CategoryItem> = ArrayList()
        for (subFilter in filter.filters) {
            val stories = getStories(subFilter.storyIds)
            seenStoriesDataSource.loadAndSetStorySeenParameter(stories)
            val updatedStories = applyFiltersAndSorting(stories)
            categories.add(CategoryItem(subFilter.name, updatedStories))
        }
        return categories as List<CategoryItem>
    }

    fun getHomeTile(): HomeTileResponse? {
        return contentStorageDataSource.contentResponse?.getHomeTileData()
    }

    /**
     * Each call builds new `Playlist` objects from the response. Each one gets its stories from
     * `loadedStories`, a viewed flag, a free-track limit from remote config and, when sequential,
     * the stored progress index.
     */
    fun getPremadePlaylistsFull(): List<Playlist> {
        val playlists = getPremadePaylists()

        val premadePlaylistsFull: MutableList<Playlist> = mutableListOf()

        playlists.forEach { playlist ->
            playlist.setStoriesByMatchingIds(loadedStories)

            updateViewedAttribute(playlist)
            Timber.tag(TAG).d("populating playlist %s is seq: %b", playlist.id, playlist.isSequential)

            updateFreeSequentialTracks(
                playlist,
                remoteConfigRepository.getLong(RemoteConfigMapping.SEQUENTIAL_FREE_STORIES_COUNT).toInt()
            )

            if (playlist.isSequential) {
                playlist.lastStoryCompletedIndex = sequentialPlaylistProgress
            }

            premadePlaylistsFull.add(playlist)
        }
        return premadePlaylistsFull
    }

    /**
     * A missing sleep group gives an empty `FilterGroup`, so the check runs on an empty id list.
     */
    fun sleepHasUnseenStories(): Boolean {
        val sleepTabStories = getFiltersResponse(StoryScreenType.SLEEP)
        return seenStoriesDataSource.isAnyStoryUnseen(sleepTabStories.uniqueStoryIds.toList(), true)
    }

    fun relaxHasUnseenStories(): Boolean {
        val relaxTabStories = getFiltersResponse(StoryScreenType.RELAX)
        return seenStoriesDataSource.isAnyStoryUnseen(relaxTabStories.uniqueStoryIds.toList(), true)
    }

    /**
     * When nothing has been viewed yet, every current playlist is recorded as viewed and false is
     * returned. So the first call never reports unseen playlists.
     */
    fun hasUnseenPlaylists(): Boolean {
        val playlists = getPremadePaylists()

        if (isViewedPlaylistsListEmpty()) {
            markPlaylistsAsViewed(playlists)
            return false
        }

        return !areAllPlaylistsViewed(playlists)
    }

    fun isStoryInPremadePlaylist(story: Story?): Boolean {
        story?.let {
            val playlist = getPlaylist(it)

            if (playlist != null) return true
        }
        return false
    }

    /**
     * Only the first playlist containing the story is checked. A story also listed in a later
     * sequential playlist gets false if an earlier non-sequential one contains it.
     */
    fun isStoryInSequentialPlaylist(story: Story?): Boolean {
        story?.let {
            val playlist = getPlaylist(it)

            if (playlist != null) return playlist.isSequential
        }
        return false
    }

    private fun updateViewedAttribute(playlist: Playlist) {
        playlist.isViewed = isPlaylistViewed(playlist.id)
    }

    private fun isViewedPlaylistsListEmpty(): Boolean {
        return viewedPlaylistDataSource.isEmpty
    }

    private fun isPlaylistViewed(playlistId: String): Boolean {
        return viewedPlaylistDataSource.isPlaylistViewed(playlistId)
    }

    private fun markPlaylistsAsViewed(playlists: List<Playlist>) {
        val playlistIds = convertToListOfIds(playlists)
        viewedPlaylistDataSource.markPlaylistsAsViewed(playlistIds)
    }

    private fun areAllPlaylistsViewed(playlists: List<Playlist>): Boolean {
        val playlistIds = convertToListOfIds(playlists)
        return viewedPlaylistDataSource.areAllPlaylistsViewed(playlistIds)
    }

    private fun convertToListOfIds(playlists: List<Playlist>): List<String> {
        val listOfIds: MutableList<String> = ArrayList()

        for (playlist in playlists) {
            listOfIds.add(playlist.id)
        }

        return listOfIds
    }

    private fun getPlaylist(story: Story): Playlist? {
        val playlists = getPremadePaylists()
        return playlists.firstOrNull {
            it.containsStory(story)
        }
    }

    /**
     * Rebuilt from the stored response on every call. Returns empty when the response or its
     * playlists are null.
     */
    private fun getPremadePaylists(): List<Playlist> {
        return premadePlaylistsDataSource.preMadePlaylistsResponse
            ?.playlists?.map {
                convertFromPlaylistResponseToPlaylist(it)
            } ?: emptyList()
    }

    private val sequentialPlaylistProgress: Int
        get() = viewedPlaylistDataSource.sequentialPlaylistProgress

    /**
     * Only sequential playlists change. Their stories are copied through a `Parcel`, so the
     * `setFree` calls land on the copies and not on the objects shared with `loadedStories`. The
     * first `numberOfFreeTracks` stories become free: with 5 stories and 2 free, indices 0 and 1
     * are free and 2–4 are not. A count of zero or less makes none free.
     */
    private fun updateFreeSequentialTracks(
        playlist: Playlist,
        numberOfFreeTracks: Int
    ) {
        if (playlist.isSequential) {
            // Clone the Parcelable Stories to make sure we don't modify the originals
            val parcel = Parcel.obtain()
            val copyStories = mutableListOf<Story>()

            parcel.writeList(playlist.stories)
            parcel.setDataPosition(0)
            // The `Story` class loader is passed so `readList` can recreate `Story` instances.
            parcel.readList(copyStories, Story::class.java.classLoader)
            parcel.recycle()

            playlist.stories = copyStories

            val storiesCount = copyStories.size

            for (index in 0 until storiesCount) {
                if (index < numberOfFreeTracks) {
                    playlist.stories[index].setFree(true)
                } else {
                    playlist.stories[index].setFree(false)
                }
            }
        }
    }

    /**
     * Returns an empty `FilterGroup` rather than null, so callers can read `uniqueStoryIds` and
     * `filters` directly.
     */
    private fun getFiltersResponse(screenType: StoryScreenType): FilterGroup {
        return contentStorageDataSource.contentResponse
            ?.filterGroups
            ?.firstOrNull { it.id == screenType.name.lowercase(Locale.getDefault()) }
            ?: FilterGroup()
    }

    private fun convertFromPlaylistResponseToPlaylist(playlistResponse: PlaylistResponse): Playlist {
        return Playlist().apply {
            id = playlistResponse.id
            description = playlistResponse.description
            featuredImageUrl = playlistResponse.featuredImageUrl
            name = playlistResponse.name
            storyIds = playlistResponse.storyIds
            // A null `isSequential` in the response counts as false.
            isSequential = playlistResponse.isSequential == true
            tileUrl = playlistResponse.tileUrl
        }
    }
}
