/*
 * Holds state for work on custom playlists and a story: three collaborators, one-shot LiveEvent
 * channels for loading, a view and an integer selection, a MutableLiveData of Result2, a playlist
 * name and a story. At most one Rx job is tracked in job, and D0 disposes it.
 */
package app.playlist.rename;

import android.view.View;

import androidx.lifecycle.u0_2;
import androidx.lifecycle.MutableLiveData;

import app.analytics.ServiceLocator;

import app.settings.Result2;

import com.jalromex.sleepstories.data.feature.FeatureFlagRepository;
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository;
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist;

import kotlin.Unit;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import ui.components.LiveEvent;

public final class CustomPlaylistsViewModel extends u0_2
{
    public final CustomPlaylistsCacheRepository cacheRepository;
    public final CustomPlaylistsRepository playlistRepository;
    public final ServiceLocator storiesFetcher;
    public final LiveEvent<Unit> loadingEvent;
    public final LiveEvent<View> viewEvent;
    public final LiveEvent<Integer> selectionEvent;
    public final MutableLiveData<Result2<CustomPlaylist>> playlistState;
    /**
     * D0 disposes only the observer stored here, so one that is replaced without being disposed
     * first keeps running.
     */
    public io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver job;
    public String playlistName;
    public Story story;
    
    public CustomPlaylistsViewModel(final CustomPlaylistsCacheRepository cacheRepository, final CustomPlaylistsRepository playlistRepository, final ServiceLocator storiesFetcher, final FeatureFlagRepository featureFlagRepository) {
        this.cacheRepository = cacheRepository;
        this.playlistRepository = playlistRepository;
        this.storiesFetcher = storiesFetcher;
        this.loadingEvent = new LiveEvent<>();
        this.viewEvent = new LiveEvent<>();
        this.selectionEvent = new LiveEvent<>();
        this.playlistState = new MutableLiveData<>();
        // playlistName starts empty rather than null; story stays null until a caller sets it.
        this.playlistName = "";
    }
    
    @Override
    public final void D0() {
        final io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver job = this.job;
        // Without this check, teardown would pass null to DisposableHelper.dispose when no job was ever
        // started.
        if (job != null) {
            // DisposableHelper.dispose swaps the observer's held reference for the disposed marker
            // and disposes the upstream; a second call does nothing.
            DisposableHelper.dispose(job);
        }
    }
}
