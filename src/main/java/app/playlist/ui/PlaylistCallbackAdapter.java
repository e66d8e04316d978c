package app.playlist.ui;

import androidx.media3.common.util.ListenerSet;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Serves two roles. As a Consumer it forwards events to a ViewModelEventHandler target. As a
 * ListenerSet callback it needs a Player target.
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
        final Player it = (Player) this.target;
        ((Player.Listener) holder).onEvents(it, new Player.Events(flags));
    }
}
