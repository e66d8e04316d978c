/*
 * Builds a list of recently played stories for one screen type and reports the load as Resource
 * values on tileGroups. It also turns a story tap into a SelectedContentOriginHolder on
 * selectedContentOrigin. loadContent, called directly or through onClick, reads the content cache
 * on the io scheduler, maps it with recentlyPlayedGroup and hands Success or Error back on the
 * main thread. storyScreenType and filterId must be set before either path runs.
 */
package app.content

import on.a
import on.b
import on.i

import androidx.lifecycle.ViewModel
import app.home.HomeActionListener
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.LastPlayedRepository
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.data.model.story.toFilterId
import com.jalromex.sleepstories.data.filters.ContentCache
import com.jalromex.sleepstories.domain.toTileData
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import ui.components.LiveEvent
import ui.components.Resource
import ui.viewmodel.ButtonClickListener
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class HomeViewModel(
    private val lastPlayedRepository: LastPlayedRepository,
    private val contentRepository: ContentRepository,
) : ViewModel(), ButtonClickListener, HomeActionListener {
    val tileGroups = LiveEvent<Resource<LegacyTileGroup>>()
    val selectedContentOrigin = LiveEvent<SelectedContentOriginHolder>()
    /**
     * Holds the observer of the latest load so onCleared can dispose it; it is null until
     * loadContent first runs.
     */
    var contentSubscription: ConsumerSingleObserver<*>? = null

    lateinit var storyScreenType: StoryScreenType
    lateinit var filterId: String

    override fun onCleared() {
        contentSubscription?.dispose()
    }

    fun loadContent() {
        // Loading goes to tileGroups before the work starts, so observers see it ahead of any
        // Success or Error from this load.
        tileGroups.i(Resource.Loading(null, null, null))

        // Load on the io scheduler, deliver on the main thread
        val single = SingleObserveOn(
            contentRepository
                .getContentCache()
                .map { cache -> recentlyPlayedGroup(cache) }
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread(),
        )
        // Success carries the built tile group. An exception from the cache or from
        // recentlyPlayedGroup, such as an unset storyScreenType, arrives as Error instead.
        val observer = ConsumerSingleObserver<LegacyTileGroup>(
            { tileGroups.i(Resource.Success(it)) },
            { tileGroups.i(Resource.Error(it)) },
        )
        single.b(observer)
        contentSubscription = observer
    }

    /**
     * The stories of this screen type's filter (its own stories and those of its series) that were
     * played, in LastPlayedRepository's order, as one tile group.
     */
    private fun recentlyPlayedGroup(cache: ContentCache): LegacyTileGroup {
        // When no filter matches the screen type, storyIds stays empty and the result is an empty
        // Success group, not an Error.
        val filter = cache.filtersResponse.find { it.id == storyScreenType.toFilterId() }
        val storyIds = mutableListOf<String>()
        if (filter != null) {
            storyIds.addAll(filter.getUniqueStoryIds())
            filter.getUniqueSeriesIds().forEach { seriesId ->
                storyIds.addAll(cache.getSeries(seriesId)?.stories?.map { it.id } ?: listOf())
            }
        }
        // Order comes from the last played list. For example, filter stories s1 and s2 plus series
        // story s3, with played ids s3, s9, s1, give s3 then s1, and s9 is dropped.
        val played = lastPlayedRepository.getLastPlayedStoryIds().filter { storyIds.contains(it) }
        // Ids not found among loadedStories are dropped, so there can be fewer tiles than played
        // ids.
        val stories = played.mapNotNull { id -> cache.loadedStories.find { it.id == id } }
        return LegacyTileGroup(tiles = stories.map { it.toTileData() })
    }

    override fun onStoryOpened(storyId: String?, story: Story) {
        // The when has no else branch, so adding a StoryScreenType value needs a branch here
        // before this compiles.
        val origin = when (storyScreenType) {
            StoryScreenType.RELAX -> Origin.RelaxMenu
            StoryScreenType.SLEEP -> Origin.SleepMenu
        }

        val holder = SelectedContentOriginHolder(
            story = story,
            originMenu = origin,
            action = Action.SONG_TAPPED,
            originSubMenu = Origin.FilterId(filterId),
        )

        selectedContentOrigin.i(holder)
    }

    override fun onClick() {
        loadContent()
    }
}
