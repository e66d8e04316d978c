/*
 * Keeps the state of a track search started from the playlist add-tracks flow and exposes it as
 * one-shot LiveEvent streams for the screen. Search analytics are sent on an IO thread with the
 * outcome observed on the main thread. The subscription is held in a CompositeDisposable that is
 * disposed when the view model is cleared. A story tap either reports a locked story with its
 * origin or emits the story paired with whether its id is absent from the favourite ids.
 */
package app.playlist.rename

import on.a

import androidx.lifecycle.ViewModel
import app.analytics.ServiceLocator
import app.search.ScreenState
import app.search.StoryListener
import app.ui.NavigationHandler
import app.ui.actions3.ActionHandler
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AuthFunction
import com.jalromex.sleepstories.data.model.search.SearchAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.search.SearchRepository
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import ui.components.DisposableUtils
import ui.components.LiveEvent
import ui.components.Resource
import on.b
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SearchViewModel(
    val searchRepository: SearchRepository,
    val sessionTracker: ServiceLocator
) : ViewModel(), StoryListener {

    private val TAG = "SearchViewModel"
    val logTag: String get() = TAG
    val tag: String get() = TAG
    val errorEvent = LiveEvent<Throwable>()

    /** The stories of the last search, refilled in place on each result. */
    val initialResults = ArrayList<Story>()
    val loading = LiveEvent<Boolean>()

    /** The menu the search was opened from, sent along with the results. */
    var origin: String? = null

    private val disposables = CompositeDisposable()
    val loadEvent = LiveEvent<Unit>()
    val results = LiveEvent<Resource<Triple<List<Story>, String?, Int?>>>()
    val selectedOriginHolder = LiveEvent<SelectedContentOriginHolder>()
    val queryState = LiveEvent<String>()
    val loadMoreEvent = LiveEvent<Boolean>()
    val triggerAuthDialogEvent = LiveEvent<Unit>()
    val screenEvent = LiveEvent<ScreenState>()

    // current query
    var currentQuery = ""
    /**
     * The query last sent for analytics, so the same query is not reported twice in a row.
     */
    private var lastQuery: String? = null

    val favoriteIds = to.u_2.w0(to.w_2.a)
    val pendingIds = to.u_2.w0(to.w_2.a)
    val currentScreen = ScreenState.EmptyState.instance

    val dismissEvent = LiveEvent<Unit>()
    val storyEvent = LiveEvent<Pair<Boolean, Story>>()
    private val querySubject = oo.a_2<String>()

    var analyticsParams : SearchAnalyticsParams =  SearchAnalyticsParams()

    override fun onCleared() {
        // Cancels any analytics request still running once the view model is no longer used.
        disposables.dispose()
    }

    fun trackSearch() {
        val query = this.analyticsParams.query

        // Null or empty queries are never sent, and a query equal to the last one sent is skipped.
        // For example, searching "rain" twice sends one event, but "rain", "sea", "rain" sends
        // three.
        if (query != null && query.length != 0 && this.lastQuery != this.analyticsParams.query) {
            // The request subscribes on the IO scheduler and delivers its outcome on the Android
            // main thread.
            val single =
                SingleObserveOn(
                    this.searchRepository.sendSearchAnalytics(this.analyticsParams).subscribeOn(
                        Schedulers.io()
                    ),
                    AndroidSchedulers.mainThread()
                )
            // The first handler receives a successful result and the second receives an error.
            val observer =
                ConsumerSingleObserver(
                    AuthFunction(ActionHandler(5, this)),
                    NavigationHandler(6, this)::invoke
                )
            single.b(observer)
            // Adding the observer to disposables lets onCleared cancel a request still in flight.
            DisposableUtils.addTo(this.disposables, observer)
            // lastQuery is set when the request starts, not when it succeeds, so a failed send is
            // not repeated for the same query.
            this.lastQuery = this.analyticsParams.query
        }
    }

    fun setScreenState(screen: ScreenState) {
        this.screenEvent.emit(screen)
    }

    fun openPlaylistScreen(screen: ScreenState) {
        // Emits the screen unchanged to screenEvent, exactly as setScreenState does.
        this.screenEvent.emit(screen)
    }

    override fun onStoryClick(story: Story) {
        // A locked story goes to selectedOriginHolder with the add-tracks search origin instead of
        // storyEvent.
        if (story.isLocked){
            val selectedOriginHolder = SelectedContentOriginHolder(story = story, originMenu = Origin.PlaylistAddTracksSearch)
            this.selectedOriginHolder.emit(selectedOriginHolder)
            return
        }
        // The Boolean is true when the story id is not in favoriteIds, so a story missing from
        // that set yields (true, story).
        val paiEvent = Pair(this.favoriteIds.contains(story.id).not(), story)
        storyEvent.emit(paiEvent)
    }

    override fun onStoryAction(story : Story) {
        // Unlike onStoryClick, locked stories are not diverted here.
        val paiEvent = Pair(this.favoriteIds.contains(story.id).not(), story)
        storyEvent.emit(paiEvent)
    }
}
