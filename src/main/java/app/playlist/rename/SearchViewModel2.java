package app.playlist.rename;

import androidx.lifecycle.u0_2;

import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import ui.components.LiveEvent;

public final class SearchViewModel2 extends u0_2
{
    public final CustomPlaylistsCacheRepository cacheRepository;
    public final LiveEvent<Throwable> errorEvent;
    public final LiveEvent<PlaylistScreenType> resultEvent;
    /**
     * Null until a search job is assigned.
     */
    public io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver searchJob;
    
    public SearchViewModel2(final CustomPlaylistsCacheRepository cacheRepository) {
        this.cacheRepository = cacheRepository;
        this.errorEvent = new LiveEvent<>();
        this.resultEvent = new LiveEvent<>();
    }
    
    @Override
    public final void D0() {
        final io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver searchJob = this.searchJob;
        // Lets teardown run even when searchJob was never assigned. There is nothing to dispose
        // then.
        if (searchJob != null) {
            DisposableHelper.dispose(searchJob);
        }
    }
}
