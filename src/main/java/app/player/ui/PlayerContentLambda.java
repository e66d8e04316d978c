/*
 * Compose content lambda that calls PlayerControlsKt.PlaybackControls again with the twelve
 * captured values and the two captured flag words, so the controls can be drawn from stored
 * arguments. It keeps no state beyond those final fields.
 */
package app.player.ui;

import components.PlaybackState;

import app.player.CastConnectionState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerContentLambda implements Function2 {
    public final PlaybackState playbackState;
    public final boolean isLooping;
    public final long position;
    public final long duration;
    public final float progress;
    public final Function1 onSeek;
    public final Function0 onReplay;
    public final Function0 onPlayPause;
    public final Function0 onForward;
    public final Function0 onCastClick;
    public final Function1 onLoopChange;
    public final CastConnectionState castState;
    /**
     * Two flag words are needed because PlaybackControls takes twelve parameters and Compose packs
     * three bits per parameter, so one word holds only ten of them.
     */
    public final int changed;
    public final int changed1;

    public PlayerContentLambda(PlaybackState playbackState, boolean isLooping, long position, long duration, float progress, Function1 onSeek, Function0 onReplay, Function0 onPlayPause, Function0 onForward, Function0 onCastClick, Function1 onLoopChange, CastConnectionState castState, int changed, int changed1) {
        this.playbackState = playbackState;
        this.isLooping = isLooping;
        this.position = position;
        this.duration = duration;
        this.progress = progress;
        this.onSeek = onSeek;
        this.onReplay = onReplay;
        this.onPlayPause = onPlayPause;
        this.onForward = onForward;
        this.onCastClick = onCastClick;
        this.onLoopChange = onLoopChange;
        this.castState = castState;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // changed | 1 sets the lowest bit, the bit Compose uses to force the call to run; for
        // example a changed of 6 becomes 7. changed1 goes through updateChangedFlags without that
        // bit added.
        PlayerControlsKt.PlaybackControls(this.playbackState, this.isLooping, this.position, this.duration, this.progress, this.onSeek, this.onReplay, this.onPlayPause, this.onForward, this.onCastClick, this.onLoopChange, this.castState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
