/*
 * Replays one of two composables picked by kind. Kind 0 renders TileComposablesKt.lockedTile with
 * target as its Modifier, and any other kind passes target as a ComposableLambda to z0.s4_2.d.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class KindedTargetLambda implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * flags is dropped, and both branches send updateChangedFlags(1). A target that does not match
     * kind throws a ClassCastException inside invoke.
     */
    public KindedTargetLambda(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        switch (this.kind) {
            case 0:
                TileComposablesKt.lockedTile((Modifier) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return;
            default:
                z0.s4_2.d((ComposableLambda) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return;
        }
    }
}
