/*
 * Captures a Modifier, a callback, a flag and an int, and when invoked with a Composer draws
 * InteractiveButtonsKt.ScrollDownButton from them, returning Unit.
 */
package app.interactive2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class FlaggedContentLambda implements Function2 {
    public final boolean args;
    public final Modifier imageFound;
    public final int instance;
    public final Function0 symbol;

    public FlaggedContentLambda(int i, Function0 function0, Modifier modifier, boolean flag) {
        this.imageFound = modifier;
        this.symbol = function0;
        this.args = flag;
        this.instance = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The captured int gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags, so 2
        // becomes 3; the last ScrollDownButton argument is always 0.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.instance | 1);
        InteractiveButtonsKt.ScrollDownButton(this.imageFound, this.symbol, this.args, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
