/*
 * Decides which playlist screen to open for a story and publishes a PlaylistScreenType through
 * resultEvent, or a Throwable through errorEvent. Each search call cancels the previous cache
 * read. It then reads the custom-playlists cache on the io scheduler, delivers the result on the
 * main thread and keeps the new observer in searchJob, so a later search or D0 can dispose it.
 */
package app.playlist.rename;

import androidx.lifecycle.u0_2;

import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository;
import com.jalromex.sleepstories.data.model.story.Story;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import ui.components.LiveEvent;

public final class SearchViewModel2 extends u0_2
{
    public final CustomPlaylistsCacheRepository cacheRepository;
    public final LiveEvent<Throwable> errorEvent;
    public final LiveEvent<PlaylistScreenType> resultEvent;
    public io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver searchJob;
    
    public SearchViewModel2(final CustomPlaylistsCacheRepository cacheRepository) {
        this.cacheRepository = cacheRepository;
        this.errorEvent = new LiveEvent<>();
        this.resultEvent = new LiveEvent<>();
    }
    
    /**
     * Picks the playlist screen: without a story only a new playlist can be made; with one, the
     * picker opens when the user already has custom playlists, else the create screen.
     */
    public final void search(final Story story) {
        // Cancels the earlier read so that a slow old result cannot arrive after the new one.
        if (this.searchJob != null) {
            this.searchJob.dispose();
        }
        if (story == null) {
            this.resultEvent.i(PlaylistScreenType.CREATE_PLAYLIST);
            return;
        }
        // Example: a cache whose full playlist list is empty yields CREATE_PLAYLIST, while one
        // holding two playlists yields PICK_PLAYLIST. Errors go to errorEvent.i instead.
        final ConsumerSingleObserver<com.jalromex.sleepstories.data.filters.CustomPlaylistCache> job =
                new ConsumerSingleObserver<>(
                        cache -> this.resultEvent.i(cache.getCustomPlaylistsPlaylistsFull().isEmpty()
                                ? PlaylistScreenType.CREATE_PLAYLIST : PlaylistScreenType.PICK_PLAYLIST),
                        this.errorEvent::i);
        this.cacheRepository.getCustomPlaylistsCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(job);
        // Stored after subscribing. When story is null, the field keeps the old, already disposed
        // observer, and disposing it again changes nothing.
        this.searchJob = job;
    }

    @Override
    public final void D0() {
        final io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver searchJob = this.searchJob;
        if (searchJob != null) {
            DisposableHelper.dispose(searchJob);
        }
    }
}
