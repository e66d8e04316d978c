/*
 * Re-invokes ButtonsKt.ButtonContainer with the captured modifier and click action.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart block for ButtonsKt.ButtonContainer.
 */
public final class NavigationLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;

    /**
     * The int argument is dropped. Every rerun uses flags from updateChangedFlags(1) and passes 0
     * as the last argument.
     */
    public NavigationLambda(Modifier modifier, Function0 function0, int i) {
        this.modifier = modifier;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Composer composer = (Composer) obj;
        ButtonsKt.ButtonContainer(modifier, onClick, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
