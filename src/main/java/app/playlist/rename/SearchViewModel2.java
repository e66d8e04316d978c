package app.playlist.rename;

import androidx.lifecycle.u0_2;

import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository;

import tn.d_2;

import ui.components.LiveEvent;

public final class SearchViewModel2 extends u0_2
{
    public final CustomPlaylistsCacheRepository cacheRepository;
    public final LiveEvent<Throwable> errorEvent;
    public final LiveEvent<SearchResult> resultEvent;
    /**
     * Null until a search job is assigned.
     */
    public wn.j_2 searchJob;
    
    public SearchViewModel2(final CustomPlaylistsCacheRepository cacheRepository) {
        this.cacheRepository = cacheRepository;
        this.errorEvent = new LiveEvent<>();
        this.resultEvent = new LiveEvent<>();
    }
    
    @Override
    public final void D0() {
        final wn.j_2 searchJob = this.searchJob;
        // Lets teardown run even when searchJob was never assigned. There is nothing to dispose
        // then.
        if (searchJob != null) {
            d_2.dispose(searchJob);
        }
    }
}
