// Stand-in for androidx.media3.cast.CastPlayer (media3-cast, which the registry does not serve),
// with only the members the app calls. It joins no Cast session (that needs the network and a
// receiver device), so no session is ever available: the player stays idle and offers no command but release, and
// the app keeps playing on its local player.
package androidx.media3.cast;

import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import com.google.android.gms.cast.framework.CastContext;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CastPlayer extends SimpleBasePlayer {
    private final CastContext castContext;
    private final MediaItemConverter mediaItemConverter;
    @Nullable private SessionAvailabilityListener sessionAvailabilityListener;

    public CastPlayer(CastContext castContext, MediaItemConverter mediaItemConverter) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        this.mediaItemConverter = mediaItemConverter;
    }

    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    /** Whether a Cast session is available to play on: never, here. */
    public boolean isCastSessionAvailable() {
        return false;
    }

    @Override
    protected State getState() {
        return new State.Builder()
                .setAvailableCommands(new Player.Commands.Builder().add(Player.COMMAND_RELEASE).build())
                .build();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        sessionAvailabilityListener = null;
        return Futures.immediateVoidFuture();
    }
}
