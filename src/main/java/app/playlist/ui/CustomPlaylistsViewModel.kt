/*
 * Loads custom playlists from the cache repository on the io scheduler and observes them on the
 * main thread, which is where the fragment observes its LiveEvents. playlistsState carries
 * Loading, then the result; its success and error subscriber objects both point back to this view
 * model. Removing a playlist goes through playlistsRepository, and ViewModelEventHandler id 0 then
 * marks the cache stale and calls loadPlaylists again. Adapter clicks become one-shot LiveEvents
 * for the fragment. Both subscriptions are kept in fields so onCleared can dispose them and detach
 * the cache update listener.
 */
package app.playlist.ui

import app.analytics.ServiceLocator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.CallbackHandler
import app.ui.StateUpdateHandler
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.filters.OnCustomPlaylistsReloadedListener
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository
import com.jalromex.sleepstories.data.profiles.ProfileConsumer
import com.jalromex.sleepstories.data.profiles.ProfileEventConsumer
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.domain.playlists.Playlist
import ui.components.LiveEvent
import ui.components.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.viewmodel.ButtonClickListener

/**
 * ViewModel for managing custom playlist screen data
 * Extends ViewModel and implements PlaylistListener for playlist operations
 */
class CustomPlaylistsViewModel(
  val cacheRepository: CustomPlaylistsCacheRepository,
  val playlistsRepository: CustomPlaylistsRepository,
  val serviceLocator: ServiceLocator,
  val cacheManager: DataCacheManager,
) : ViewModel(), PlaylistListener, OnCustomPlaylistsReloadedListener, ButtonClickListener {

  /**
   * These one-shot events are emitted here and observed by the fragment.
   */
  val playlistSelected: LiveEvent<CustomPlaylist> = LiveEvent()
  val playlistToOpen: LiveEvent<Playlist> = LiveEvent()
  val errorEvent: LiveEvent<Unit> = LiveEvent()
  val deletedPlaylist: LiveEvent<CustomPlaylist> = LiveEvent()

  var selectedPlaylistId: String? = null

  // State management
  val playlistsState: LiveEvent<Resource<List<CustomPlaylist>>> = LiveEvent()
  val refreshEvent: LiveEvent<Unit> = LiveEvent()

  /** How many custom playlists the last load listed. */
  val playlistsCount: MutableLiveData<Int> = MutableLiveData()

  /**
   * Held so onCleared can dispose a load that is still running.
   */
  var cacheSubscription: Disposable? = null
  var reloadSubscription: Disposable? = null

  override fun onCleared() {
    cacheRepository.removeOnUpdateListener(this)
    cacheSubscription?.dispose()
    reloadSubscription?.dispose()
  }

  fun loadPlaylists() {
    // Loading is emitted before subscribing, so FragmentEventHandler id 0 shows LoadState.LOADING
    // until the cache answers.
    playlistsState.i(Resource.Loading(null, null, null))

    val loadObservable = cacheRepository.getCustomPlaylistsCache()

    cacheSubscription = loadObservable.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        ProfileConsumer(1, CallbackHandler(3, this)),
        ProfileEventConsumer(1, StateUpdateHandler(2, this)),
      )
  }

  /**
   * Deletes the playlist on the server; the result (ViewModelEventHandler 0) reloads the list and
   * reports a failure.
   */
  fun removePlaylist(playlist: CustomPlaylist) {
    // Disposing the earlier removal means only the latest removal's result goes on to mark the
    // cache stale and reload.
    reloadSubscription?.dispose()
    reloadSubscription = playlistsRepository.remove(playlist)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { ViewModelEventHandler(0, this).invoke(it) }
  }

  override fun onPlaylistClick(playlist: CustomPlaylist) {
    playlistSelected.i(playlist)
  }

  override fun onCustomPlaylistsLoadSuccess() {
  }

  /**
   * When the cache repository reports that a reload has started, the list is fetched again so the
   * screen follows it.
   */
  override fun onCustomPlaylistsLoadStarted() {
    loadPlaylists()
  }

  /**
   * The adapter also calls this with the row a removal took out, so deletedPlaylist fires for both
   * long clicks and removals.
   */
  override fun onPlaylistLongClick(playlist: CustomPlaylist) {
    deletedPlaylist.i(playlist)
  }

  /**
   * The cache is asked to reload before loadPlaylists subscribes to it again.
   */
  override fun onClick() {
    cacheManager.customPlaylistReload()
    loadPlaylists()
  }
}
