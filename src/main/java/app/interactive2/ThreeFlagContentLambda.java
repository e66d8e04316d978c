/*
 * Captures a Modifier, callback, Dp, flag and an int for InteractiveButtonsKt.CloseButton and,
 * when invoked, draws that button in the supplied Composer and returns Unit.
 */
package app.interactive2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class ThreeFlagContentLambda implements Function2 {
    public final boolean adapter;
    public final Function0 args;
    public final Dp builtins;
    public final Modifier instance;
    public final int layoutSize;

    /**
     * i2 is passed unchanged as the last CloseButton argument, while the RecomposeScopeImplKt.updateChangedFlags value is always
     * RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public ThreeFlagContentLambda(Modifier modifier, Function0 function0, Dp dimensions, boolean flag, int i, int i2) {
        this.instance = modifier;
        this.args = function0;
        this.builtins = dimensions;
        this.adapter = flag;
        this.layoutSize = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The argument is the constant 1 rather than a captured value, so every invoke of every
        // instance hands CloseButton the same changed flag.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // CloseButton receives the captured values in modifier, callback, Dp, flag order, then the
        // Composer, the changed flag and layoutSize.
        InteractiveButtonsKt.CloseButton(this.instance, this.args, this.builtins, this.adapter, composer, changed, this.layoutSize);
        return Unit.INSTANCE;
    }
}
