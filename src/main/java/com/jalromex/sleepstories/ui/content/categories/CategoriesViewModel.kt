/*
 * Loads one category screen for the categories fragment and turns user actions into one-shot
 * events. loadStories records the screen type and category id and builds the category request with
 * subscribeOn io and observeOn the main thread. Its success callback stores the views in items and
 * applies showAll, and its error callback emits a ContentError. The HomeActionListener callbacks
 * build analytics params from storyScreenType, categoryId and showAll, so loadStories must run
 * before any of them. The request observers are kept in fields so onCleared can dispose them and
 * unregister from the content repository.
 */
package com.jalromex.sleepstories.ui.content.categories

import on.a
import on.b
import on.i

import androidx.lifecycle.ViewModel
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.filters.CategoriesRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.OnContentUpdatedListener
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.networking.restapi.content.FilteredScreen
import com.jalromex.sleepstories.networking.restapi.content.FilteredScreenView
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import ui.components.LiveEvent
import ui.components.Resource
import app.home.HomeActionListener
import java.util.Locale
import app.analytics.ServiceLocator
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class CategoriesViewModel(
    val analytics: ServiceLocator,
    private val categoriesRepository: CategoriesRepository,
    val contentRepository: ContentRepository,
    val favoritesRepository: FavoritesRepository
) : ViewModel(), OnContentUpdatedListener, HomeActionListener {

    /**
     * Records which tile list holds the selected id. The fragment clears the other list when it
     * receives one.
     */
    abstract class CategorySelection(val id: String) {
        class PrimarySelection(id: String) : CategorySelection(id)
        class SecondarySelection(id: String) : CategorySelection(id)
    }

    /**
     * The filter card's state, named after the filter it shows: Expanded for a single filter,
     * Collapsed for the all-stories (grid) view.
     */
    sealed class UiState(@JvmField val title: String?) {
        class Expanded(title: String?) : UiState(title)
        class Collapsed(title: String?) : UiState(title)
    }

    /** The loaded screen's views, the filters the card toggles between. */
    var items: List<FilteredScreenView> = emptyList()
    var state: UiState? = null
    var isEnabled = false
    val stateUpdates = LiveEvent<UiState>()
    val backClicked = LiveEvent<Unit>()

    /**
     * These are set by loadStories. getAnalyticsParams and onContentUpdated read them, so calling
     * either one first throws UninitializedPropertyAccessException.
     */
    private lateinit var storyScreenType: StoryScreenType
    private lateinit var categoryId: String

    /**
     * This is changed only in the success callback, so it reflects the last screen that loaded. A
     * failed request for "all" leaves the previous value.
     */
    private var showAll = false

    private var placeholder: Any = emptyList<Any>()

    /**
     * Each field holds only the latest observer of its kind, and a new request replaces the
     * reference.
     */
    private var categoryDisposable: ConsumerSingleObserver<*>? = null
    private var contentDisposable: ConsumerSingleObserver<*>? = null
    private var listDisposable: ConsumerSingleObserver<*>? = null
    private var favoriteDisposable: ConsumerSingleObserver<*>? = null

    val screenState = LiveEvent<Resource<FilteredScreen>>()
    val storiesState = LiveEvent<Resource<List<Story>>>()
    val tileGroupsState = LiveEvent<Resource<List<LegacyTileGroup>>>()
    val viewAllTileGroupsState = LiveEvent<Resource<List<LegacyTileGroup>>>()
    val loadingState = LiveEvent<Boolean>()
    val selectionState = LiveEvent<CategorySelection>()
    val selectedOrigin = LiveEvent<SelectedContentOriginHolder>()
    val openedStory = LiveEvent<Story>()
    val clickEvent = LiveEvent<Unit>()
    val emptyState = LiveEvent<Boolean>()
    val refreshEvent = LiveEvent<Unit>()

    private var pendingSelection: CategorySelection? = null

    companion object {
    @JvmStatic
    fun isFiltered(value: FilteredScreenView?) = value?.layout?.lowercase(Locale.ENGLISH) == "grid_view"
    }


    fun loadStories(
        storyScreenType: StoryScreenType,
        categoryId: String,
        viewType: String? = null,
        withLoader: Boolean = true
    ) {
        // This value is captured now but applied to the field only when the request succeeds.
        val showAll = viewType == "all"
        this.storyScreenType = storyScreenType
        this.categoryId = categoryId
        // Content-update reloads pass withLoader false, so no Loading resource is emitted for
        // them.
        if (withLoader) {
            screenState.i(Resource.Loading<FilteredScreen>(null, null, null))
        }
        // Fetch on the io scheduler and deliver on the main thread
        val category = SingleObserveOn(
            categoriesRepository.getCategory(storyScreenType, categoryId).subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
        val observer = ConsumerSingleObserver<FilteredScreen>(
            { screen ->
                this.showAll = showAll
                items = screen.screenViews.orEmpty()
                screenState.i(Resource.Success(screen))
                loadingState.i(false)
            },
            {
                screenState.i(Resource.ContentError(it))
                loadingState.i(false)
            }
        )
        category.b(observer)
        categoryDisposable = observer
    }

    override fun onCleared() {
        // Disposing each stored observer stops its pending callbacks from reaching LiveEvents
        // after the view model is cleared.
        categoryDisposable?.let { DisposableHelper.dispose(it) }
        contentDisposable?.let { DisposableHelper.dispose(it) }
        listDisposable?.let { DisposableHelper.dispose(it) }
        favoriteDisposable?.let { DisposableHelper.dispose(it) }
        // This matches the registration the fragment makes in onViewCreated.
        contentRepository.removeOnContentUpdateListener(this)
    }

    private fun getAnalyticsParams(): OriginAnalyticsParams {
        // The when covers SLEEP and RELAX only, so a new screen type needs a branch here.
        val screenOrigin = when (storyScreenType) {
            StoryScreenType.SLEEP -> Origin.SleepMenu
            StoryScreenType.RELAX -> Origin.RelaxMenu
        }
        // For example, categoryId "Nature" gives CategoryId "nature_all" when showAll is true and
        // "nature_category" otherwise.
        val id = categoryId.lowercase(Locale.ENGLISH)
        val categorySuffix = if (showAll) "all" else "category"
        val categoryOrigin = Origin.CategoryId("${id}_$categorySuffix")
        return OriginAnalyticsParams(Action.SONG_TAPPED, null, screenOrigin, categoryOrigin)
    }

    override fun onStoryOpened(action: String?, story: Story) {
        // The fragment reacts to selectedOrigin by navigating to the player screen.
        selectedOrigin.i(SelectedContentOriginHolder(getAnalyticsParams(), story, action))
    }

    override fun onStoryPlayed(action: String?, story: Story) {
        // Which profile event is logged depends on isFavorited. The addToFavorites request below
        // runs in both cases.
        if (story.isFavorited) analytics.profileRepository.logStoryDownload(getAnalyticsParams(), story)
        else {
            analytics.profileRepository.logFavoriteAdded(getAnalyticsParams(), story, action)
            analytics.storyCompletionRepository.setScreenName(story.name)
        }
        val favorite = SingleObserveOn(
            favoritesRepository.addToFavorites(story).subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
        // On success, refreshEvent lets the fragment stop the swipe-refresh spinner. On error,
        // only loadingState is set to false.
        val observer = ConsumerSingleObserver<Any>(
            {
                refreshEvent.i(Unit)
            },
            {
                loadingState.i(false)
            }
        )
        favorite.b(observer)
        favoriteDisposable = observer
    }

    override fun onStoryFavoriteToggled(story: Story) {
        // The fragment reacts to openedStory by navigating to the story safe-state screen.
        openedStory.i(story)
    }

    override fun onContentUpdated() {
        // viewType takes its default of null here, so a successful reload sets showAll to false.
        // For example, a screen opened with "all" reports the suffix "category" in analytics after
        // a content update.
        loadStories(storyScreenType, categoryId, withLoader = false)
    }
}
