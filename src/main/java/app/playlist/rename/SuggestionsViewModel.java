/*
 * Holds state for picking tracks for a custom playlist. It loads favourites and suggestions, runs
 * cancellable track searches, and keeps the selected story ids, the last toggle and a limit flag
 * in LiveData. Every Rx subscription goes into one CompositeDisposable that D0 disposes. The
 * single live search is also kept in searchDisposable, so a new query or closeTab can drop it. The
 * setValue calls need the main thread, while the Rx callbacks use postValue.
 */
package app.playlist.rename;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.u0_2;

import app.analytics.ServiceLocator;

import com.jalromex.sleepstories.data.filters.CustomPlaylistsSuggestionsCacheRepository;
import com.jalromex.sleepstories.data.filters.FavoritesRepository;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.data.search.SearchRepository;
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist;
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

import ui.components.LiveEvent;

public final class SuggestionsViewModel extends u0_2
{
    public final CustomPlaylistsSuggestionsCacheRepository suggestionsCacheRepository;
    public final ServiceLocator storiesFetcher;
    public final LiveEvent<String> queryEvent;
    public final LiveEvent<List<Story>> storiesEvent;
    public final LiveEvent<Unit> loadingEvent;
    public final LiveEvent<String> errorEvent;
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    public final SearchRepository searchRepository;
    public final FavoritesRepository favoritesRepository;
    /** The profile's favourites, the tracks the add-favourites screen offers first. */
    public final MutableLiveData<List<Story>> favorites = new MutableLiveData<>(Collections.emptyList());
    /** The stories the last search for tracks found. */
    public final MutableLiveData<List<Story>> searchResults = new MutableLiveData<>(Collections.emptyList());
    /** Ids of the stories the edited playlist holds. */
    public final MutableLiveData<Set<String>> selectedIds = new MutableLiveData<>(Collections.emptySet());
    /** The last toggle: story name, playlist name and whether it was added. */
    public final MutableLiveData<Triple<String, String, Boolean>> toggled = new MutableLiveData<>();
    /**
     * Set to true by onLimitReached and reset to false by each onStoryToggled.
     */
    public final MutableLiveData<Boolean> limitReached = new MutableLiveData<>(false);
    public SelectedContentOriginHolder origin;
    /** The pending search for tracks, if any. */
    private io.reactivex.rxjava3.disposables.Disposable searchDisposable;
    
    public SuggestionsViewModel(final CustomPlaylistsSuggestionsCacheRepository suggestionsCacheRepository, final ServiceLocator storiesFetcher, final SearchRepository searchRepository, final FavoritesRepository favoritesRepository) {
        this.suggestionsCacheRepository = suggestionsCacheRepository;
        this.storiesFetcher = storiesFetcher;
        this.searchRepository = searchRepository;
        this.favoritesRepository = favoritesRepository;
        this.queryEvent = new LiveEvent<>();
        this.storiesEvent = new LiveEvent<>();
        this.loadingEvent = new LiveEvent<>();
        this.errorEvent = new LiveEvent<>();
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }
    
    @Override
    public final void D0() {
        this.disposables.dispose();
    }

    /**
     * Returns the same ServiceLocator that was passed in as storiesFetcher.
     */
    public final ServiceLocator getAnalytics() {
        return this.storiesFetcher;
    }

    /** Loads the favourites and the suggested tracks; loadingEvent tells when the suggestions are in. */
    public final void loadCustomPlaylistsSuggestions() {
        // Neither load sets a scheduler here, so the callbacks may run off the main thread;
        // postValue is used because it may be called from any thread.
        this.disposables.add(this.favoritesRepository.getFavorites().subscribe(
            this.favorites::postValue, error -> this.errorEvent.postValue(error.getMessage())));
        this.disposables.add(this.suggestionsCacheRepository.getCustomPlaylistsSuggestions().subscribe(stories -> {
            this.storiesEvent.postValue(stories);
            // loadingEvent fires on success and on failure alike, so whatever waits on it gets its
            // end signal either way.
            this.loadingEvent.postValue(Unit.INSTANCE);
        }, error -> {
            this.errorEvent.postValue(error.getMessage());
            this.loadingEvent.postValue(Unit.INSTANCE);
        }));
    }

    /** Searches the tracks that may go into a custom playlist; a blank query clears the results. */
    public final void search(final String query) {
        // Published before the blank check, so observers see every query, blank ones included.
        this.queryEvent.setValue(query);
        cancelSearch();
        // trim makes whitespace-only input such as "   " count as blank, which clears the results
        // without a repository call.
        if (query.trim().isEmpty()) {
            this.searchResults.setValue(Collections.emptyList());
            return;
        }
        // Results arrive on an io thread with no observeOn, hence postValue in both callbacks.
        this.searchDisposable = this.searchRepository.getSearchForCustomPlaylists(query)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe(resource -> {
                // A resource with null data counts as a failure: its message goes to errorEvent
                // and searchResults keeps its old value.
                if (resource.data != null) {
                    this.searchResults.postValue(resource.data.getStories());
                } else {
                    this.errorEvent.postValue(resource.message);
                }
            }, error -> this.errorEvent.postValue(error.getMessage()));
        // Also tracked in the composite, so D0 ends a search that is still in flight.
        this.disposables.add(this.searchDisposable);
    }

    private void cancelSearch() {
        if (this.searchDisposable != null) {
            // remove() also disposes it.
            this.disposables.remove(this.searchDisposable);
            // Cleared so that a second cancel, or a search after closeTab, finds nothing to
            // remove.
            this.searchDisposable = null;
        }
    }

    public final void onPlaylistLoaded(final CustomPlaylist playlist) {
        // A null playlist leaves the current selection untouched.
        if (playlist == null) {
            return;
        }
        // LinkedHashSet keeps the playlist's order and drops repeats: story ids a, b, a give {a,
        // b}.
        final Set<String> ids = new LinkedHashSet<>();
        for (final Story story : playlist.getStories()) {
            ids.add(story.getId());
        }
        this.selectedIds.setValue(ids);
    }

    public final void onStoryToggled(final Triple<String, String, Boolean> toggle) {
        // The flag is cleared before the toggle is published, so when toggle observers run,
        // limitReached already reads false.
        this.limitReached.setValue(false);
        this.toggled.setValue(toggle);
    }

    public final void onStoryAdded(final Pair<Story, Boolean> added) {
        // Copies the current set so that a new object is published. With {a, b}, adding c gives
        // {a, b, c}, and removing an absent id leaves the contents unchanged.
        final Set<String> ids = new LinkedHashSet<>(this.selectedIds.getValue());
        if (added.getSecond()) {
            ids.add(added.getFirst().getId());
        } else {
            ids.remove(added.getFirst().getId());
        }
        this.selectedIds.setValue(ids);
    }

    public final void onLimitReached() {
        this.limitReached.setValue(true);
    }

    /** Closes the search: back to the favourites and suggestions. */
    public final void closeTab(final Unit unit) {
        // Same reset order as a blank search: the blank query is published, the pending search is
        // dropped and the results are emptied.
        this.queryEvent.setValue("");
        cancelSearch();
        this.searchResults.setValue(Collections.emptyList());
    }

    public final void updateOrigin(final SelectedContentOriginHolder origin) {
        this.origin = origin;
    }
}
