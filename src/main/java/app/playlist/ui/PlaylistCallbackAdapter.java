package app.playlist.ui;

import listeners.ListenerSet;

import playback.PlayerHost;

import player.FlagSet;
import player.Player;

import reactive.Consumer;

/**
 * Serves two roles. As a Consumer it forwards events to a ViewModelEventHandler target. As a
 * ListenerSet callback it needs a PlayerHost target.
 */
public final class PlaylistCallbackAdapter implements Consumer, ListenerSet.IterationFinishedEvent {
    public final int kind;
    public final Object target;

    public PlaylistCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(final Object evt) {
        // Every kind value forwards the event the same way.
        switch (this.kind) {
            case 0:
                ((ViewModelEventHandler) this.target).invoke(evt);
                break;
            default:
                ((ViewModelEventHandler) this.target).invoke(evt);
                break;
        }
    }

    @Override
    public void invoke(final Object holder, final FlagSet flags) {
        // The flags are wrapped in Player.Events, and the host is passed as the player.
        final PlayerHost it = (PlayerHost) this.target;
        ((Player.Listener) holder).onEvents(it, new Player.Events(flags));
    }
}
