/*
 * A one-argument callback that, whatever Long it receives, hands the position captured at
 * construction to the mini player's progress update.
 */
package app.download;

import com.jalromex.sleepstories.ui.playback.shared.MiniPlayerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeekCallback implements Function1 {
    public final long positionMs;
    public final MiniPlayerComponent miniPlayer;

    public SeekCallback(MiniPlayerComponent miniPlayer, long positionMs) {
        this.miniPlayer = miniPlayer;
        this.positionMs = positionMs;
    }

    @Override
    public final Object invoke(Object obj) {
        Long it = (Long) obj;
        // The second argument to updateProgress is always null from this callback.
        miniPlayer.updateProgress(positionMs, null);
        return Unit.INSTANCE;
    }
}
