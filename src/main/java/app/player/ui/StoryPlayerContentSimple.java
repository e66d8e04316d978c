package app.player.ui;

import app.player.ui.PlaybackState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StoryPlayerContentSimple implements Function2 {
    public final PlaybackState state;
    public final float alpha;
    public final Function0 onPlay;
    public final Function0 onDismiss;
    public final int flags;

    public StoryPlayerContentSimple(PlaybackState state, float alpha, Function0 onPlay, Function0 onDismiss, int flags) {
        this.state = state;
        this.alpha = alpha;
        this.onPlay = onPlay;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is forced on in the stored flags before RecomposeScopeImplKt.updateChangedFlags; the first invoke argument must be
        // a Composer, the second is ignored.
        StoryActionsKtKt.PlaybackControls(state, alpha, onPlay, onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
