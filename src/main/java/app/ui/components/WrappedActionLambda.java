/*
 * Function2 that calls ActionContainerKt.ActionContainer again with the captured modifier and
 * action.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WrappedActionLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 action;
    public final int changed;

    public WrappedActionLambda(Modifier modifier, Function0 function0, int changed) {
        this.modifier = modifier;
        this.action = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The stored changed value gets bit 0 set before updateChangedFlags, so 8 becomes 9. The
        // incoming int is unboxed and then dropped.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer composer = (Composer) obj;
        ActionContainerKt.ActionContainer(modifier, action, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
