/*
 * Reads the content cache on an IO thread. On the main thread, it finds the filter whose id
 * matches the screen type's filter id and publishes its quick-access filters, name and filtered
 * screens through LiveEvents. A pendingFilterId set before loading is sent as selectedFilterId
 * only after a non-empty screen list succeeds. onClick reloads using the stored screen type, so
 * loadFilters must have run first. Every subscription goes into disposables, which are disposed in
 * onCleared.
 */
package app.content

import androidx.lifecycle.ViewModel
import app.analytics.ServiceLocator
import com.jalromex.sleepstories.data.LastPlayedRepository
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.filters.ContentCache
import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.data.model.story.toFilterId
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.networking.restapi.content.FilteredScreen
import com.jalromex.sleepstories.networking.restapi.content.QuickAccessFilter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.components.LiveEvent
import ui.components.Resource
import ui.components.addTo
import ui.viewmodel.ButtonClickListener

class ContentHomeViewModel(
    private val lastPlayedRepository: LastPlayedRepository,
    private val contentRepository: ContentRepository,
    serviceLocator: ServiceLocator,
    featureFlagRepository: FeatureFlagRepository,
    private val profilesRepository: ProfilesCachingRepository,
) : ViewModel(), ContentFilterListener,
    ButtonClickListener {

    /**
     * This is a one-shot value. It is cleared only after it has been delivered with a successful,
     * non-empty screen list, so on an error it waits for the next load.
     */
    var pendingFilterId: String? = null
    val filterName: LiveEvent<String?> = LiveEvent<String?>()
    val filteredScreens: LiveEvent<Resource<List<FilteredScreen>>> =
        LiveEvent<Resource<List<FilteredScreen>>>()
    val selectedFilterId: LiveEvent<String?> = LiveEvent<String?>()
    /**
     * This is lateinit, so calling onClick before loadFilters throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storyScreenType: StoryScreenType
    val quickFilters: LiveEvent<Resource<List<QuickAccessFilter>>> =
        LiveEvent<Resource<List<QuickAccessFilter>>>()
    val profile: LiveEvent<Profile?> =
        LiveEvent<Profile?>()

    val disposables: CompositeDisposable =
        CompositeDisposable()
    /**
     * Holds the unpruned quick-access list of the most recently matched filter. If a load finds no
     * matching filter, the previous value is kept.
     */
    var quickAccessFilters: List<QuickAccessFilter>? = null

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Each call adds another subscription to disposables. Earlier subscriptions are not disposed
     * until onCleared.
     */
    fun loadFilters(storyScreenType: StoryScreenType) {
        this.storyScreenType = storyScreenType
        // Loading is published at once, before the cache arrives. quickFilters gets no Loading
        // state.
        filteredScreens.value = Resource.Loading()
        contentRepository.getContentCache().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                ConsumerSingleObserver<ContentCache>(
                { contentCache ->
                    val filter = contentCache.filtersResponse.find{it.id == storyScreenType.toFilterId()}
                    // With no matching filter, only filteredScreens receives an error.
                    // quickFilters and filterName keep their previous values.
                    if (filter != null) {
                        quickAccessFilters  = filter.quickAccessFilters
                        if (!filter.quickAccessFilters.isNullOrEmpty()) {
                            quickAccessFilters?.let {
                                // Collects the filter's own story ids plus every story id of each
                                // unique series. A series missing from the cache adds nothing.
                                val storyIds = mutableListOf<String>()
                                storyIds.addAll(filter.getUniqueStoryIds())
                                filter.getUniqueSeriesIds().forEach {
                                    val s = contentCache.getSeries(it)
                                    storyIds.addAll(s?.stories?.map { it.id } ?: listOf())
                                }
                                // Keeps only played ids that belong to this filter. For example,
                                // played [a, x] with filter stories [a, b] gives [a], so a
                                // last-played quick filter is kept.
                                val storiesPlayedSet = lastPlayedRepository.getLastPlayedStoryIds()
                                val lastPlayedFiltered = storiesPlayedSet.filter {
                                    storyIds.contains(it)
                                }

                                // Last-played filters stay when a played story belongs to this filter,
                                // any filter stays when it has stories or playlists
                                val filtered = it.filter {
                                    (it.isLastPlayed() && lastPlayedFiltered.isNotEmpty()) ||
                                        !it.storyIds.isNullOrEmpty() ||
                                        !it.playlistIds.isNullOrEmpty()
                                }
                                // This can be a Success with an empty list when every quick filter
                                // is pruned.
                                quickFilters.value = Resource.Success(filtered)
                            }
                        } else {
                            quickFilters.value = Resource.ContentError("No Content found")
                        }

                        filterName.value = filter.name
                        // Only screens typed "content_type_filtered" or "series_filtered" are
                        // kept. For example, types [content_type_filtered, banner,
                        // series_filtered] keep the first and third.
                        val set: MutableSet<String?> =
                            mutableSetOf(
                                "content_type_filtered"
                            )
                        set.add("series_filtered")
                        val filteredList = filter.filteredScreens?.filter {
                            set.contains(it.type)
                        }
                        // This covers both a null filteredScreens and a list where no screen has a
                        // kept type.
                        if (filteredList.isNullOrEmpty()) {
                            filteredScreens.value = Resource.ContentError("No Content found")
                        } else {
                            filteredScreens.value = Resource.Success(filteredList)
                            pendingFilterId?.let {
                                selectedFilterId.value = it
                                pendingFilterId = null
                            }
                        }
                    } else {
                        filteredScreens.value = Resource.ContentError("No Content found")
                    }
                },
                    {
                        // Any error from the cache also gives ContentError. quickFilters and
                        // filterName are left untouched.
                        filteredScreens.value = Resource.ContentError("No Content found")
                    }
                )).also { disposables.addTo(it) }
    }

    override fun onFilterSelected(id: String) {
        // Unlike pendingFilterId, this publishes straight away, without waiting for screens to
        // load.
        selectedFilterId.value = id
    }

    override fun onClick() {
        loadFilters(storyScreenType)
    }
}
