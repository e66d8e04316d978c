/*
 * Function2 that calls TileComposablesKt.actionButton with the stored index and action, plus a
 * flag word rebuilt from the stored changed value.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionLambda2 implements Function2 {
    public final int index;
    public final Function0 action;
    public final int changed;

    public ActionLambda2(int i, int i2, Function0 function0) {
        this.index = i;
        this.action = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming int is only unboxed and then dropped. Bit 0 is set on the stored changed
        // value before updateChangedFlags, so a stored 6 reaches it as 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer composer = (Composer) obj;
        // actionButton takes the action, then the composer and the flags.
        TileComposablesKt.actionButton(index, action, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
