/*
 * Keeps the state of the custom playlist being edited: its story ids, total duration and whether
 * anything changed. Each change reaches the UI through one-shot events. start loads a playlist and
 * resets that state, and onStoryToggled edits the ids and duration. saveChangesThen writes them
 * through the repository on an IO thread; back on the main thread, the success or error handler
 * runs the chosen NextAction. Every subscription goes into disposables, which onCleared disposes.
 */
package app.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util3.TimeFormatter
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import ui.components.DisposableUtils
import ui.components.LiveEvent
import io.reactivex.rxjava3.schedulers.Schedulers

class CustomPlaylistViewModel(
    val cacheRepository: CustomPlaylistsCacheRepository,
    val playlistsRepository: CustomPlaylistsRepository
) : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * Information about the currently edited playlist
     */
    var playlist: CustomPlaylist? = null
    /**
     * Sum of the lengths of the stories in storyIds, kept in step by start and onStoryToggled.
     */
    var playlistDuration: Long = 0L
    var storyIds: ArrayList<String> = ArrayList()
    /**
     * Any toggle sets this and start clears it. saveChangesThen writes to the repository only
     * while it is set.
     */
    var hasChanges = false

    val titleEvent = LiveEvent<String>()
    val durationTextEvent = LiveEvent<String>()
    val storyToggledEvent = LiveEvent<Triple<String, String, Boolean>>()
    val errorMessageEvent = LiveEvent<String>()
    val playlistLoadedEvent = LiveEvent<CustomPlaylist?>()
    val closePlaylistEvent = LiveEvent<CustomPlaylist?>()
    val closeTabEvent = LiveEvent<Unit>()
    val limitReachedEvent = LiveEvent<Unit>()
    val storyAddedEvent = LiveEvent<Pair<Story, Boolean>>()
    val originEvent = LiveEvent<SelectedContentOriginHolder?>()
    /** True until the add-tracks screen's suggestions are in (updateLoadingState). */
    val loadingState = MutableLiveData(true)
    /** The track search's events: the tracks are in, the last one was removed, a new playlist is made, a track opens. */
    val tracksFetchedEvent = LiveEvent<Unit>()
    val removeLastTrackEvent = LiveEvent<Boolean>()
    val finishedEvent = LiveEvent<Unit>()
    val openTrackEvent = LiveEvent<String>()
    val searchEventSuccess = LiveEvent<Unit>()

    /** The edited playlist's id; null while there is none. */
    val playlistId: String? get() = playlist?.id

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * DO_NOT_CLOSE posts nothing. CLOSE_SHOW_PLAYLIST posts the current playlist, which may be
     * null.
     */
    fun handleNextAction(nextAction: NextAction) {
        when (nextAction) {
            NextAction.CLOSE_SHOW_TAB -> closeTabEvent.postEvent(Unit)
            NextAction.CLOSE_SHOW_PLAYLIST -> closePlaylistEvent.postEvent(playlist)
            NextAction.DO_NOT_CLOSE -> {}
        }
    }

    /**
     * With no playlist, or no changes, the action runs at once. Otherwise it runs only from the
     * success or error handler once the save finishes.
     */
    fun saveChangesThen(nextAction: NextAction) {
        playlist?.let {
            try {
                if (hasChanges) {
                    DisposableUtils.add(
                        disposables,
                        playlistsRepository.updatePlaylistWithStories(it, storyIds)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                PlaylistUpdateSuccessHandler(this, nextAction),
                                PlaylistUpdateErrorHandler(this, nextAction)
                            )
                    )
                } else handleNextAction(nextAction)
            } catch (e: Exception) {
                // If setting up the save throws, the save is skipped but the caller's navigation
                // still happens.
                handleNextAction(nextAction)
            }
            // Returns so the action below does not run a second time for a loaded playlist.
            return
        }
        handleNextAction(nextAction)
    }

    fun onStoryToggled(story: Story, checked: Boolean) {
        hasChanges = true

        if (checked) {
            // Caps the playlist at 200 stories. With 200 ids, checking another posts
            // limitReachedEvent and leaves the ids and duration unchanged, though hasChanges is
            // already set.
            if (storyIds.size >= 200) {
                limitReachedEvent.postEvent(Unit)
                return
            } else {
                storyIds.add(story.id)
                playlistDuration += story.length
            }
        } else {
            // Removes the first matching id. If that empties the list, removeLastTrackEvent is
            // posted.
            storyIds.remove(story.id)
            if (storyIds.isEmpty()) removeLastTrackEvent.postEvent(true)
            playlistDuration -= story.length
        }

        // Without a loaded playlist the toggle stops after the ids and duration. It asks to close
        // to the playlist view, which posts closePlaylistEvent with null.
        val myPlaylist = playlist ?: run {
            saveChangesThen(NextAction.CLOSE_SHOW_PLAYLIST)
            return
        }

        storyToggledEvent.postEvent(
            Triple(
                story.name, myPlaylist.name,
                checked
            )
        )

        storyAddedEvent.postEvent(Pair(story, checked))
        // Example: stories of lengths 300 and 600 give 900, which TimeFormatter turns into the
        // shown duration text.
        val formattedDuration =
            TimeFormatter.formatDuration(playlistDuration)
        durationTextEvent.postEvent(formattedDuration)
    }

    /** Starts editing [customPlaylist]: its stories are the ones toggles add to or remove from. */
    fun start(customPlaylist: CustomPlaylist) {
        playlist = customPlaylist
        // A mutable copy of the ids, so toggles edit this list and not the playlist's stories.
        storyIds = ArrayList(customPlaylist.stories.map { it.id })
        playlistDuration = customPlaylist.stories.sumOf { it.length }
        hasChanges = false
        titleEvent.postEvent(customPlaylist.name)
        durationTextEvent.postEvent(TimeFormatter.formatDuration(playlistDuration))
        playlistLoadedEvent.postEvent(customPlaylist)
        tracksFetchedEvent.postEvent(Unit)
    }

    /** Creates a playlist named [name], then edits it and posts finishedEvent; a failure goes to errorMessageEvent. */
    fun createNewPlaylist(name: String) {
        DisposableUtils.add(
            disposables,
            playlistsRepository.createPlaylist(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.isSuccess) {
                        // The cache is marked stale and the new playlist started before
                        // finishedEvent, so its observers find the state already set.
                        cacheRepository.markCacheStaleAndReload()
                        result.value?.let { start(it) }
                        finishedEvent.postEvent(Unit)
                    } else onError(result.error?.message)
                }, { e -> onError(e.message) })
        )
    }

    fun onError(message: String?) {
        message?.let { errorMessageEvent.postEvent(it) }
    }

    /**
     * The argument is ignored. postValue lets this run from any thread, and nothing shown sets the
     * flag back to true.
     */
    fun updateLoadingState(unit: Unit) {
        loadingState.postValue(false)
    }

    /**
     * Back saves any pending changes, then closes to the playlist view.
     */
    fun onBackPressed() {
        saveChangesThen(NextAction.CLOSE_SHOW_PLAYLIST)
    }
}
