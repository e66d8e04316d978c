/*
 * Acts as a no-op consumer, as a mapper from a queue entry to its item, and as a listener event
 * for a rendered first frame, plus a hash helper.
 */
package app.assets;

import events.ListenerQueue;

import mapping.Mapper;

import androidx.media3.common.Player;
import player.PlaybackQueue;

import io.reactivex.rxjava3.functions.Consumer;

public final class SyncTrigger implements Consumer, Mapper, ListenerQueue.ListenerEvent {
    public SyncTrigger() {
    }

    /**
     * Adds i to the string's hash, then multiplies by i2, wrapping on int overflow; for example,
     * hash 10, i 1 and i2 31 give 341.
     */
    public static int combineHash(int i, int i2, String str) {
        return (str.hashCode() + i) * i2;
    }

    @Override
    public Object apply(Object obj) {
        return ((PlaybackQueue.Entry) obj).getItem();
    }

    /**
     * The item is ignored.
     */
    @Override
    public void accept(Object obj) {
    }

    /**
     * Tells each listener that the first frame was rendered; the event carries no data.
     */
    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }
}
