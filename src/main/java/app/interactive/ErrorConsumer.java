package app.interactive;

import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository;
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository;

/**
 * accept and apply cast the target to ErrorHandler, f casts it to AllProfilesCachingRepository;
 * the wrong one throws ClassCastException.
 */
public final class ErrorConsumer implements sn.g_2, on.y_2, sn.o_2 {
    public final Object consumer;

    public ErrorConsumer(Object obj) {
        this.consumer = obj;
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        ((ErrorHandler) this.consumer).invoke(obj);
    }

    @Override // sn.o_2
    public Object apply(Object obj) {
        return CustomPlaylistsRepository.invokeRemovePlaylist((ErrorHandler) this.consumer, obj);
    }

    @Override // on.y_2
    public void f(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        AllProfilesCachingRepository.awaitDataReady((AllProfilesCachingRepository) this.consumer, emitter);
    }
}
