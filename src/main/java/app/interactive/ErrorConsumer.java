/*
 * Adapts one stored object to three callback interfaces. Each method casts consumer to the type it
 * needs: accept and apply treat it as an ErrorHandler, and f treats it as an
 * AllProfilesCachingRepository. The constructor argument must therefore suit whichever method the
 * caller uses, or that cast throws ClassCastException.
 */
package app.interactive;

import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository;
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class ErrorConsumer implements Consumer, on.y_2, Function {
    public final Object consumer;

    public ErrorConsumer(Object obj) {
        this.consumer = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        ((ErrorHandler) this.consumer).invoke(obj);
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        return CustomPlaylistsRepository.invokeRemovePlaylist((ErrorHandler) this.consumer, obj);
    }

    @Override // on.y_2
    public void f(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        // The emitter is passed on unchanged, so the Single completes or fails only when
        // awaitDataReady signals it.
        AllProfilesCachingRepository.awaitDataReady((AllProfilesCachingRepository) this.consumer, emitter);
    }
}
