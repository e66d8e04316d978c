/*
 * Holds state around one CustomPlaylist: two repositories, one-shot LiveEvent channels for a view,
 * an error, a name and a dismissal, a MutableLiveData of Result2 for the playlist, and the current
 * name, query and playlist. D0 disposes the CompositeDisposable that gathers its Rx subscriptions.
 */
package app.playlist.rename;

import android.view.View;

import androidx.lifecycle.u0_2;
import androidx.lifecycle.MutableLiveData;

import app.settings.Result2;

import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository;
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository;
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist;

import kotlin.Unit;

import ui.components.LiveEvent;

public final class CustomPlaylistViewModel extends u0_2
{
    public final CustomPlaylistsCacheRepository cacheRepository;
    public final CustomPlaylistsRepository playlistRepository;
    public final LiveEvent<View> viewEvent;
    public final LiveEvent<Throwable> errorEvent;
    public final LiveEvent<String> nameEvent;
    public final LiveEvent<Unit> dismissEvent;
    /**
     * Created with no initial value, so getValue returns null until something is set or posted.
     */
    public final MutableLiveData<Result2<CustomPlaylist>> playlistState;
    public String name;
    public String query;
    public CustomPlaylist playlist;
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    
    public CustomPlaylistViewModel(final CustomPlaylistsCacheRepository cacheRepository, final CustomPlaylistsRepository playlistRepository) {
        this.cacheRepository = cacheRepository;
        this.playlistRepository = playlistRepository;
        this.viewEvent = new LiveEvent<>();
        this.errorEvent = new LiveEvent<>();
        this.nameEvent = new LiveEvent<>();
        this.dismissEvent = new LiveEvent<>();
        this.playlistState = new MutableLiveData<>();
        // query starts as an empty string while name and playlist start null, so only query can be
        // read without a null check.
        this.query = "";
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }
    
    @Override
    public final void D0() {
        this.disposables.dispose();
    }
}
