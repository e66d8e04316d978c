package app.playlist.rename;

import androidx.lifecycle.u0_2;

import app.analytics.ServiceLocator;

import com.jalromex.sleepstories.data.filters.CustomPlaylistsSuggestionsCacheRepository;
import com.jalromex.sleepstories.data.model.story.Story;

import java.util.List;

import kotlin.Unit;

import ui.components.LiveEvent;

/**
 * Suggestion search state. Query, results, loading and errors each go through their own LiveEvent.
 */
public final class SuggestionsViewModel extends u0_2
{
    public final CustomPlaylistsSuggestionsCacheRepository suggestionsCacheRepository;
    public final ServiceLocator storiesFetcher;
    public final LiveEvent<String> queryEvent;
    public final LiveEvent<List<Story>> storiesEvent;
    public final LiveEvent<Unit> loadingEvent;
    /**
     * Errors are carried as String here, not as Throwable like in the other playlist view models.
     */
    public final LiveEvent<String> errorEvent;
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    
    public SuggestionsViewModel(final CustomPlaylistsSuggestionsCacheRepository suggestionsCacheRepository, final ServiceLocator storiesFetcher) {
        this.suggestionsCacheRepository = suggestionsCacheRepository;
        this.storiesFetcher = storiesFetcher;
        this.queryEvent = new LiveEvent<>();
        this.storiesEvent = new LiveEvent<>();
        this.loadingEvent = new LiveEvent<>();
        this.errorEvent = new LiveEvent<>();
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }
    
    /**
     * Teardown is a single dispose on the shared container.
     */
    @Override
    public final void D0() {
        this.disposables.dispose();
    }
}
