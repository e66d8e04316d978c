/*
 * Restart block that calls PreviewColors.renderPalette again with the captured modifier.
 * renderPalette creates it when its restart group ends.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PreviewLambda implements Function2 {
    public final Modifier modifier;

    public PreviewLambda(Modifier modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The constructor's int is not kept, so the flags are always rebuilt from 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Composer composer = (Composer) obj;
        PreviewColors.renderPalette(this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
