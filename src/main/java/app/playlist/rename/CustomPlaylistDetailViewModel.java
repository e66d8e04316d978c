/*
 * Bundles two playlist repositories and a ServiceLocator with one-shot LiveEvent channels, a
 * MutableState for a story, a cached playlist list and a CompositeDisposable. D0 disposes that
 * composite, ending every Rx subscription added to it. The shown code only sets this state up, and
 * all of it is public for callers to read and fill.
 */
package app.playlist.rename;

import androidx.lifecycle.u0_2;

import app.analytics.ServiceLocator;

import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository;
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist;

import androidx.compose.runtime.MutableState;
import f1.r4_2;

import java.util.List;

import kotlin.Unit;

import ui.components.LiveEvent;
import ui.components.Resource;

public final class CustomPlaylistDetailViewModel extends u0_2
{
    public final CustomPlaylistsCacheRepository cacheRepository;
    public final CustomPlaylistsRepository playlistRepository;
    public final ServiceLocator storiesFetcher;
    /**
     * loadingEvent and deleteEvent carry Unit, so observers learn only that loading or deletion
     * happened, with no data attached.
     */
    public final LiveEvent<Unit> loadingEvent;
    public final LiveEvent<CustomPlaylist> playlistEvent;
    public final LiveEvent<Unit> deleteEvent;
    /**
     * Story results are wrapped in Resource, so observers must unwrap SuccessMessage from it.
     */
    public final LiveEvent<Resource<SuccessMessage>> storiesEvent;
    public final MutableState storyState;
    /**
     * Starts as to.w_2.a rather than null, and is replaced as a whole rather than changed in place
     * here.
     */
    public List<? extends CustomPlaylist> playlists;
    /**
     * Null until a caller sets it.
     */
    public Story story;
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    
    public CustomPlaylistDetailViewModel(final CustomPlaylistsCacheRepository cacheRepository, final CustomPlaylistsRepository playlistRepository, final ServiceLocator storiesFetcher) {
        this.cacheRepository = cacheRepository;
        this.playlistRepository = playlistRepository;
        this.storiesFetcher = storiesFetcher;
        this.loadingEvent = new LiveEvent<>();
        this.playlistEvent = new LiveEvent<>();
        this.deleteEvent = new LiveEvent<>();
        this.storiesEvent = new LiveEvent<>();
        this.storyState = r4_2.h(null);
        r4_2.h(null);
        this.playlists = to.w_2.a;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }
    
    @Override
    public final void D0() {
        // Once the composite is disposed, RxJava disposes anything added to it afterwards at once,
        // so this instance takes on no new work.
        this.disposables.dispose();
    }
}
