/*
 * Loads one tile group for a screen type and filter on an IO thread. It publishes Loading first,
 * then on the main thread either Success with a one-element list or ContentError. Story taps
 * become an origin holder carrying analytics parameters, and playlist taps become an (id, group
 * name) pair. onClick reruns the load with the stored values, so loadTileGroups must have run
 * first.
 */
package app.content

import androidx.lifecycle.ViewModel
import app.analytics.ServiceLocator
import app.home.HomeActionListener
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.filters.ContentFilterRepository
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.components.LiveEvent
import ui.components.Resource
import ui.viewmodel.ButtonClickListener

class ContentViewModel(
    private val repository: ContentFilterRepository,
    serviceLocator: ServiceLocator
) :
    ViewModel(), ButtonClickListener, HomeActionListener {
    lateinit var storyScreenType: StoryScreenType
    lateinit var filterId: String
    private var filterName: String? = null
    /**
     * Only the latest subscription is kept. A new load overwrites the reference, and onCleared
     * disposes whichever one is held at that point.
     */
    private var disposable: ConsumerSingleObserver<*>? = null
    val tileGroups: LiveEvent<Resource<List<LegacyTileGroup>>> = LiveEvent<Resource<List<LegacyTileGroup>>>()
    val selectedOrigin: LiveEvent<SelectedContentOriginHolder> = LiveEvent<SelectedContentOriginHolder>()
    val selectedPlaylist: LiveEvent<Pair<String, String?>> = LiveEvent()

    override fun onCleared() {
        disposable?.let {
            it.dispose()
        }
    }

    fun loadTileGroups(
        storyScreenType: StoryScreenType,
        filterId: String,
        screenName: String?
    ) {
        // These stored values are what onClick and onStoryOpened read later. Both calls fail on
        // the lateinit fields if no load has happened yet.
        this.storyScreenType = storyScreenType
        this.filterId = filterId
        this.filterName = screenName
        tileGroups.value = Resource.Loading()
        disposable = repository.getTileGroups(storyScreenType, filterId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                ConsumerSingleObserver<LegacyTileGroup>({
                    // The repository emits a single LegacyTileGroup, which is wrapped here into a
                    // list for the resource.
                    tileGroups.value = Resource.Success(listOf(it))
                }, {
                    tileGroups.value = Resource.ContentError("No content found")
                }))
    }

    /**
     * The menu origin follows the screen type, SLEEP to SleepMenu and RELAX to RelaxMenu. Because
     * the when is an expression with no else, these two branches cover every StoryScreenType. The
     * filter id goes along as a second origin.
     */
    override fun onStoryOpened(tag: String?, story: Story) {
        selectedOrigin.value = SelectedContentOriginHolder(
            OriginAnalyticsParams(
                Action.SONG_TAPPED,
                null,
                when (storyScreenType) {
                    StoryScreenType.SLEEP -> Origin.SleepMenu
                    StoryScreenType.RELAX -> Origin.RelaxMenu
                },
                Origin.FilterId(filterId)
            ),
            story,
            tag
        )
    }

    override fun onPlaylistOpened(playlistId: String, groupName: String?) {
        // The pair holds the playlist id first and the optional group name second.
        selectedPlaylist.value = Pair(playlistId, groupName)
    }

    override fun onClick() {
        loadTileGroups(storyScreenType, filterId, filterName)
    }

}
