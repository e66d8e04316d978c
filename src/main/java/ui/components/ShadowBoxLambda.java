/*
 * Calls DisposableUtils.ShadowBox again with the captured elevation and the composer it receives,
 * passing the captured flags with the lowest bit set; flags of 6, for example, become 7 before
 * updateChangedFlags.
 */
package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ShadowBoxLambda implements Function2 {
    public final float elevation;
    public final int flags;

    public ShadowBoxLambda(final float elevation, final int flags) {
        this.elevation = elevation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        DisposableUtils.ShadowBox(this.elevation, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
