package app.download;

import com.jalromex.sleepstories.ui.playback.shared.MiniPlayerComponent;
import com.jalromex.sleepstories.ui.settings.subsettings.AccountSettingsFragment;

import d.e0_2;
import d.q_2;

import kotlin.Unit;

/**
 * kind 0 tells the mini player's listener to stop; any other kind calls the fragment activity's
 * dispatcher. Target's type must match kind.
 */
public final class PlayerRunnable implements fp.a_2 {
    public final int kind;
    public final Object target;

    public PlayerRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        PlaybackListener playbackListener;
        switch (this.kind) {
            case 0:
                playbackListener = ((MiniPlayerComponent) this.target).actionListener;
                // If no listener is attached, nothing happens.
                if (playbackListener != null) {
                    playbackListener.onStop2();
                }
                return Unit.INSTANCE;
            default:
                q_2 activity = ((AccountSettingsFragment) this.target).k();
                // The activity and its dispatcher may each be null, so both are checked before the
                // call.
                if (activity != null) {
                    e0_2 dispatcher = activity.b();
                    if (dispatcher != null) {
                        dispatcher.c();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
