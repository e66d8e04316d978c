/*
 * Drives the search screen. It keeps the query, filter and analytics state, runs repository calls
 * on the io scheduler and receives their results on the main thread. Outcomes go out through
 * LiveEvent signals and Compose state. Every Rx subscription is added to disposables. onCleared
 * disposes them along with the two repository listener registrations made in init. Queries pass
 * through onStoryPlayClicked into searchResultEvent once start has subscribed. Filtered views go
 * through applySearch and setState, and repository reload callbacks replay whichever of the two
 * the current state calls for.
 */
package app.search

import d.a
import d.b
import f1.a
import f1.a_2
import f1.g
import f1.h
import f1.i
import on.a
import on.b
import on.h
import on.i

import androidx.lifecycle.ViewModel
import app.analytics.ServiceLocator
import app.home.HomeActionListener
import app.landing.ActionCallbackAdapterAlt
import app.navigation3.MainTab
import app.playback.PlaybackSelection
import c2.ConsumerAdapter
import c2.ConsumerWrapper
import c2.ErrorConsumerWrapper
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.content.ContentLambdaDispatcher
import com.jalromex.sleepstories.data.content.ContentPairAdapter
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.content.ContentStaticAcceptor
import com.jalromex.sleepstories.data.content.ContentStaticCallbackAdapter
import com.jalromex.sleepstories.data.filters.ConsumerDispatcher
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.FunctionAdapter
import com.jalromex.sleepstories.data.filters.OnFavoritesReloadedListener
import com.jalromex.sleepstories.data.model.search.SearchAnalyticsParams
import com.jalromex.sleepstories.data.model.search.Search
import com.jalromex.sleepstories.data.model.search.SearchCollection
import com.jalromex.sleepstories.data.model.search.SearchFiltersGroup
import com.jalromex.sleepstories.data.model.search.ViewFilterLink
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.search.OnSearchReloadedListener
import com.jalromex.sleepstories.data.search.SearchRepository
import com.jalromex.sleepstories.domain.TileData
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import d.DispatchingConsumer
import app.ui.actions2.ErrorReporter
import ui.components.DisposableUtils
import ui.components.LiveEvent
import ui.components.Resource
import java.time.format.DateTimeFormatter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

class SearchViewModel(
    val searchRepository: SearchRepository,
    val analytics: ServiceLocator,
    val favoritesRepository: FavoritesRepository,
    val navigator: PlaybackSelection,
    val contentRepository: ContentRepository,
) : ViewModel(),
    HomeActionListener,
    OnFavoritesReloadedListener,
    OnSearchReloadedListener {

    /**
     * originId is the selected filter id. null means no filter: applySearch then returns to the
     * initial state, and createOriginParams uses it for the analytics origin.
     */
    var originId: String? = null
    /**
     * Id of the selected filter group. applySearch leaves only the group with this id visible, and
     * clearFilters resets it to null.
     */
    var onPlaylistSelected: String? = null
    /**
     * The query last sent by sendQueryAnalytics, so the same query is not reported twice in a row.
     */
    var lastQuery: String? = null
    /**
     * While this is null the forEach loops do nothing, and filterGroupsSignal receives null.
     */
    var filterGroups: List<SearchFiltersGroup>? = null

    val tag = "SearchViewModel"

    val clearSignal = LiveEvent<Unit>()
    val storySignal = LiveEvent<Story>()
    val holderSignal = LiveEvent<SelectedContentOriginHolder>()
    val favoriteSignal = LiveEvent<Boolean>()
    val refreshSignal = LiveEvent<Unit>()
    val messageSignal = LiveEvent<String>()
    val playSignal = LiveEvent<SelectedContentOriginHolder>()
    val pairSignal = LiveEvent<Pair<String, MainTab>>()
    val playlistIdSignal = LiveEvent<String>()
    val titleSignal = LiveEvent<String>()
    val loadingSignal = LiveEvent<Boolean>()
    val collectionsSignal = LiveEvent<List<SearchCollection>>()
    val filterGroupsSignal = LiveEvent<List<SearchFiltersGroup>>()
    val tilesState = SnapshotStateList<TileData>()
    val stateFlow = mutableStateOf<ViewFilterLink?>(null)
    val screenStateSignal = LiveEvent<ScreenState>()
    val selectedCollection = LiveEvent<SearchCollection>()
    val longSignal = LiveEvent<Long>()

    /** Told when adding a story to favourites fails (StoryCallback 0); the search screen shows it. */
    val errorEvent = LiveEvent<Unit>()

    /** The results of each searched query (SearchResultHandler 0 shows them), Loading first. */
    val searchResultEvent = LiveEvent<Resource<Search>>()

    /**
     * The query searched again when favourites reload while the screen is in LoadedState.
     */
    var pendingQuery: String = ""

    /**
     * Changed only through setState; onFavoritesLoadSuccess reads it to decide what to reload.
     */
    private var state: ScreenState = ScreenState.InitialState.instance

    val disposables = CompositeDisposable()

    val onStoryPlayClicked = oo.a_2<String>()

    var searchParams: SearchAnalyticsParams =
        SearchAnalyticsParams()

    // The registrations that onCleared removes; the filters' load tells onSearchLoadSuccess.
    init {
        favoritesRepository.addOnFavoritesUpdatedListener(this)
        searchRepository.addOnFavoritesUpdatedListener(this)
        searchRepository.loadFilters()
    }

    /**
     * Starts searching: every query on onStoryPlayClicked is searched with the current filter (a
     * Loading result first, a newer query replacing an older one) and the results are posted on
     * searchResultEvent. A query handed in by the caller is searched at once.
     */
    fun start(itemSearched: String?) {
        val results = onStoryPlayClicked
            // Each search runs on the io scheduler; the subject itself is subscribed at once, so
            // the query handed in below is not sent before anything listens.
            .switchMap { query ->
                searchRepository.getSearch(query, originId).subscribeOn(Schedulers.io()).toObservable().startWithItem(Resource.Loading<Search>())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { searchResultEvent.value = it }
        // Adding the subscription here lets onCleared stop it together with the other requests.
        disposables.add(results)
        // A null or empty query is not searched now, but the subscription above stays active for
        // later queries.
        if (!itemSearched.isNullOrEmpty()) {
            // Shown in the search field until the user types a query of their own.
            titleSignal.value = itemSearched
            pendingQuery = itemSearched
            onStoryPlayClicked.onNext(itemSearched)
        }
    }

    /**
     * Disposing cancels requests still in flight so none posts to a signal afterwards. Removing
     * the listeners stops both repositories from calling back in.
     */
    override fun onCleared() {
        disposables.dispose()
        favoritesRepository.removeOnFavoritesUpdateListener(this)
        searchRepository.removeOnFavoritesUpdateListener(this)
    }

    /**
     * Makes every group visible again and returns to InitialState; filterGroupsSignal is not
     * posted here.
     */
    fun clearFilters() {
        onPlaylistSelected = null
        originId = null
        filterGroups?.forEach { group ->
            group.isVisible = true
        }
        setState(ScreenState.InitialState.instance)
    }

    fun applySearch(selectedPlaylist: String?, originId: String?, refresh: Boolean) {
        this.onPlaylistSelected = selectedPlaylist
        this.originId = originId
        // With no origin, nothing is logged or fetched, yet onPlaylistSelected has already been
        // overwritten.
        if (originId == null) {
            setState(ScreenState.InitialState.instance)
            return
        }

        analytics.profileRepository.logSearch(
            OriginAnalyticsParams(origin = Origin.SearchMenu),
            originId
        )

        // Example: groups with ids a and b and selectedPlaylist b leave only b visible.
        filterGroups?.forEach { group ->
            group.isVisible = group.id == selectedPlaylist
        }
        filterGroupsSignal.post(filterGroups)

        val source = searchRepository.getSearchFilters().subscribeOn(Schedulers.io())
        val observed = SingleObserveOn(source, AndroidSchedulers.mainThread())
        // The loaded filters go to FilterSelectionHandler with the selection, origin and refresh
        // flag; failures go to ErrorReporter kind 1.
        val observer = ConsumerSingleObserver(
            SearchFiltersConsumer(0, FilterSelectionHandler(selectedPlaylist, originId, this, refresh)),
            ConsumerWrapper(ErrorReporter(1, this)),
        )
        observed.b(observer)
        // Registering the observer lets onCleared dispose a request that is still in flight.
        DisposableUtils.add(disposables, observer)
    }

    /**
     * Pairs the search collections with the collection order ids from searchRepository using
     * CombineFunction kind 0. SearchCollectionFilter then maps each pair before delivery.
     */
    fun loadCollections() {
        val searchCollections: Single<List<SearchCollection>> = contentRepository.getSearchCollections()
        val collectionOrderIds: Single<Resource<List<String>>> = searchRepository.getCollectionOrderIds()
        val zipped = searchCollections.i(collectionOrderIds, ContentPairAdapter(CombineFunction(0)))
        // subscribeOn moves the subscription to the io scheduler, and observeOn below brings
        // results back to the main thread.
        val mapped = SingleMap(zipped, FunctionAdapter(SearchCollectionFilter())).subscribeOn(Schedulers.io())
        val observed = SingleObserveOn(mapped, AndroidSchedulers.mainThread())
        // Success reaches CollectionsLoadedHandler kind 0 and failure reaches
        // CollectionsErrorHandler kind 0.
        val observer = ConsumerSingleObserver(
            ConsumerDispatcher(1, CollectionsLoadedHandler(0, this)),
            CollectionsErrorConsumer(0, CollectionsErrorHandler(0, this)),
        )
        observed.b(observer)
        DisposableUtils.add(disposables, observer)
    }

    override fun onStoryOpened(source: String?, story: Story) {
        val holder = SelectedContentOriginHolder(createOriginParams(), story, source)
        // An unreleased story is not played. messageSignal gets its release date instead: 5 March
        // becomes "March 5" in the default locale.
        if (story.isReleased()) {
            navigator.selectStory(story, null, createOriginParams(), null)
            playSignal.post(holder)
            return
        }
        val date = DateTimeFormatter.ofPattern("MMMM d").format(story.releaseDate)
        messageSignal.post(date)
    }

    // Without a filter and without search results the origin is reported as "no_results".
    fun createOriginParams(): OriginAnalyticsParams {
        val current: CharSequence? = originId
        // Example: originId null with 3 results keeps filter null, so no FilterId is set. originId
        // null or empty with 0 results gives FilterId("no_results").
        val filter: String? =
            if (current != null && current.length != 0 || searchParams.searchResultAmount != 0) {
                originId
            } else {
                "no_results"
            }
        return OriginAnalyticsParams(
            Action.SONG_TAPPED,
            null,
            Origin.SearchMenu,
            if (filter != null) Origin.FilterId(filter) else null,
        )
    }

    fun sendQueryAnalytics() {
        val query = searchParams.query
        // Only a non-empty query that differs from lastQuery is sent. lastQuery is set before the
        // send finishes, so a failed send is not retried for the same query.
        if (query != null && query.isNotEmpty() && lastQuery != searchParams.query) {
            val source = searchRepository.sendSearchAnalytics(searchParams).subscribeOn(Schedulers.io())
            val observed = SingleObserveOn(source, AndroidSchedulers.mainThread())
            val observer = ConsumerSingleObserver(
                AnalyticsSentConsumer(0, AnalyticsSentHandler(this)),
                DispatchingConsumer(1, AnalyticsErrorHandler(0, this)),
            )
            observed.b(observer)
            DisposableUtils.add(disposables, observer)
            lastQuery = searchParams.query
        }
    }

    /**
     * Stores the state for onFavoritesLoadSuccess and posts it for the screen.
     */
    fun setState(state: ScreenState) {
        this.state = state
        screenStateSignal.post(state)
    }

    override fun onStoryPlayed(source: String?, story: Story) {
        // An already-favorited story logs a download event. Any other story logs a favourite-added
        // event and sets the screen name. Both then call addToFavorites.
        if (story.isFavorited) {
            analytics.profileRepository.logStoryDownload(createOriginParams(), story)
        } else {
            analytics.profileRepository.logFavoriteAdded(createOriginParams(), story, null)
            analytics.storyCompletionRepository.setScreenName(story.name)
        }
        val source1 = favoritesRepository.addToFavorites(story).subscribeOn(Schedulers.io())
        val observed = SingleObserveOn(source1, AndroidSchedulers.mainThread())
        // Success goes to ContentLambdaDispatcher kind 1 and failure to StoryCallback kind 0.
        val observer = ConsumerSingleObserver(
            ContentStaticAcceptor(ContentLambdaDispatcher(1, this)),
            ContentStaticCallbackAdapter(1, StoryCallback(0, this)),
        )
        observed.b(observer)
        DisposableUtils.add(disposables, observer)
    }

    override fun onPlaylistOpened(playlistId: String, source: String?) {
        playlistIdSignal.post(playlistId)
    }

    override fun onStoryFavoriteToggled(story: Story) {
        analytics.profileRepository.logAddToPlaylist(createOriginParams(), story)
        storySignal.post(story)
    }

    override fun onFavoritesLoadStarted() {
    }

    override fun onFavoritesLoadSuccess() {
        // LoadedState searches the pending query again, FilterState reapplies the current filter
        // without refresh, and any other state ignores the reload.
        when (state) {
            is ScreenState.LoadedState -> onStoryPlayClicked.onNext(pendingQuery)
            is ScreenState.FilterState -> applySearch(onPlaylistSelected, originId, false)
            else -> {}
        }
    }

    override fun onSearchLoadStarted() {
        // LoadingState is posted without setState, so state keeps its previous value for
        // onFavoritesLoadSuccess.
        screenStateSignal.post(ScreenState.LoadingState.instance)
    }

    override fun onSearchLoadSuccess() {
        // Fetches the filters again after each search load and hands them to
        // ActionCallbackAdapterAlt kind 3; errors go to SearchFiltersErrorHandler kind 0.
        val source = searchRepository.getSearchFilters().subscribeOn(Schedulers.io())
        val observed = SingleObserveOn(source, AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
            ConsumerAdapter(ActionCallbackAdapterAlt(3, this)),
            ErrorConsumerWrapper(SearchFiltersErrorHandler(0, this)),
        )
        observed.b(observer)
        DisposableUtils.add(disposables, observer)
    }
}
