/*
 * Turns typed text into search requests and search results into screen state. A forever observer,
 * registered at construction, forwards every searchText value to searchQuery. search() marks the
 * search as loading and returns the repository request, which the caller subscribes to. The caller
 * then hands the outcome to onSearchResults or onSearchError, which clear the progress flag and
 * set searchState. onCleared removes the observer and disposes the subscriptions.
 */
package app.playlist.rename

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.analytics.ServiceLocator
import app.search.SearchState
import com.jalromex.sleepstories.data.model.search.SearchForTracks
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.search.SearchRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import ui.components.LiveEvent
import ui.components.Resource

/**
 * Searches the tracks that may go into a custom playlist. Each change of searchText goes on to
 * searchQuery, which the screen debounces and turns into searches.
 */
class SearchForTracksViewModel(
    val searchRepository: SearchRepository,
    val analytics: ServiceLocator,
) : ViewModel() {

    val disposables = CompositeDisposable()
    val searchText = MutableLiveData<String>()
    /**
     * A PublishSubject keeps no last value, so a subscriber only sees text set after it
     * subscribes.
     */
    val searchQuery: Subject<String> = PublishSubject.create()
    val searchState = MutableLiveData<SearchState>(SearchState.Initial)

    /** The stories of the last search, refilled in place on each result. */
    val results = ArrayList<Story>()

    val showPlaylistNotMemberEvent = LiveEvent<Unit>()
    val showProgressBar = LiveEvent<Boolean>()
    val addTrackError = LiveEvent<String>()
    val removeTrackFailureEvent = LiveEvent<String>()
    val searchEventFailure = LiveEvent<Throwable>()

    /**
     * A null text is sent as an empty query, because RxJava subjects do not accept null.
     */
    private val textObserver = Observer<String> { text -> searchQuery.onNext(text ?: "") }

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        searchText.observeForever(textObserver)
    }

    override fun onCleared() {
        searchText.removeObserver(textObserver)
        disposables.dispose()
    }

    fun setSearchState(state: SearchState) {
        searchState.value = state
    }

    fun clearText() {
        // Setting empty text also pushes an empty query through the observer to searchQuery.
        searchText.value = ""
        results.clear()
        searchState.value = SearchState.Initial
    }

    /** Queries differing only in case or surrounding blanks run one search. */
    fun isSameQuery(previous: String, current: String): Boolean =
        previous.trim().equals(current.trim(), ignoreCase = true)

    fun search(query: String): Observable<Resource<SearchForTracks>> {
        showProgressBar.postEvent(true)
        searchState.postValue(SearchState.Loading)
        // The query is trimmed, so " sleep " and "sleep" send the same request to the repository.
        return searchRepository.getSearchForCustomPlaylists(query.trim()).toObservable()
    }

    fun onSearchResults(resource: Resource<SearchForTracks>) {
        // A resource with no data counts as a failure, using its own error if it has one. With no
        // error and a message of "x", it becomes Throwable("x").
        val data = resource.data ?: return onSearchError(resource.error ?: Throwable(resource.message))
        showProgressBar.value = false
        // Refilled in place, because the adapter reads this same list.
        results.clear()
        results.addAll(data.stories)
        searchState.value = SearchState.Results(data.stories, data.noResultMessage)
    }

    fun onSearchError(error: Throwable) {
        showProgressBar.value = false
        // The throwable's message may be null.
        searchState.value = SearchState.Error(error.message)
        searchEventFailure.value = error
    }
}
