/*
 * Wrapper with no state that calls ButtonsKt.ButtonPreview with the composer and a mask built from
 * the constant 1, ignoring the Integer it receives.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SplashPlaceholderContent implements Function2 {
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ButtonsKt.ButtonPreview(composer, changed);
        return Unit.INSTANCE;
    }
}
