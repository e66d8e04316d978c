package app.download;

import com.jalromex.sleepstories.ui.playback.shared.MiniPlayerComponent;

import kotlin.Unit;

public final class SeekCallback implements fp.l {
    public final long positionMs;
    public final MiniPlayerComponent miniPlayer;

    public SeekCallback(MiniPlayerComponent miniPlayer, long positionMs) {
        this.miniPlayer = miniPlayer;
        this.positionMs = positionMs;
    }

    @Override
    public final Object invoke(Object obj) {
        Long it = (Long) obj;
        miniPlayer.updateProgress(positionMs, null);
        return Unit.INSTANCE;
    }
}
