/*
 * Serves two roles over one target: as an Rx consumer it passes items to a SideEffectAction, and
 * as a listener event it tells a player listener that settings changed, with the target as the
 * PlayerSettings.
 */
package app.search;

import events.ListenerQueue;

import player.PlayerApi;
import player.PlayerSettings;

import io.reactivex.rxjava3.functions.Consumer;

public final class ListConsumer implements Consumer, ListenerQueue.ListenerEvent {
    public final int kind;
    public final Object target;

    public ListConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object t10) {
        switch (this.kind) {
            // Both kinds do the same cast and call.
            case 0:
                ((SideEffectAction) this.target).invoke(t10);
                return;
            default:
                ((SideEffectAction) this.target).invoke(t10);
                return;
        }
    }

    /**
     * Here the target must be PlayerSettings.
     */
    @Override // events.ListenerQueue.ListenerEvent
    public void invoke(Object obj) {
        ((PlayerApi.Listener) obj).onSettingsChanged((PlayerSettings) this.target);
    }
}
