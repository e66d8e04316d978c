/*
 * One no-argument callback whose kind, fixed at construction, picks the action: kind 0 tells the
 * mini player's action listener to stop, and any other kind asks the account settings fragment's
 * activity to handle a back press. The target is cast to the type its kind expects, so a
 * mismatched kind and target pair throws ClassCastException on invoke.
 */
package app.download;

import com.jalromex.sleepstories.ui.playback.shared.MiniPlayerComponent;
import com.jalromex.sleepstories.ui.settings.subsettings.AccountSettingsFragment;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerRunnable implements Function0 {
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
                playbackListener = ((MiniPlayerComponent) this.target).getActionListener();
                // With no listener attached, the stop request is dropped and Unit is still
                // returned.
                if (playbackListener != null) {
                    playbackListener.onStop2();
                }
                return Unit.INSTANCE;
            default:
                FragmentActivity activity = ((AccountSettingsFragment) this.target).getActivity();
                // A fragment that is not attached to an activity returns null here, and then
                // nothing happens.
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
