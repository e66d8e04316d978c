/*
 * Re-runs AvatarControl with the avatar view model, auto-open flag, glow scale and both callbacks
 * captured at construction. It hands back the stored changed and default masks so that the
 * repeated call mirrors the first.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ControlContent implements Function2 {
    public final AvatarViewModel $avatarState;
    public final boolean $autoOpen;
    public final float $glowScale;
    public final Function1 $onAvatarGenerated;
    public final Function0 $onControlClicked;
    public final int $$changed;
    public final int $$default;

    public ControlContent(AvatarViewModel avatarState, boolean autoOpen, float glowScale, Function1 onAvatarGenerated,
            Function0 onControlClicked, int changed, int defaults) {
        $avatarState = avatarState;
        $autoOpen = autoOpen;
        $glowScale = glowScale;
        $onAvatarGenerated = onAvatarGenerated;
        $onControlClicked = onControlClicked;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is not read. Only the stored mask, with bit 0 forced on, goes through
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // Unlike the changed mask, $$default passes through untouched as the final argument.
        AvatarComposables.AvatarControl($avatarState, $autoOpen, $glowScale, $onAvatarGenerated, $onControlClicked,
                composer, flags, $$default);
        return Unit.INSTANCE;
    }
}
