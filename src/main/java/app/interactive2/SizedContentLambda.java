/*
 * Captures the Modifier, callback, Dp, flag and two ints for
 * InteractiveButtonsKt.OnboardingCloseButton and, when invoked, draws that button in the supplied
 * Composer and returns Unit.
 */
package app.interactive2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class SizedContentLambda implements Function2 {
    public final boolean adapter;
    public final Function0 args;
    public final Dp builtins;
    public final Modifier instance;
    public final int length;
    public final int symbol;

    /**
     * Field names do not follow the parameters: modifier becomes instance, function0 becomes args,
     * dimensions becomes builtins and flag becomes adapter; invoke passes them back in modifier,
     * callback, Dp, flag order.
     */
    public SizedContentLambda(Modifier modifier, Function0 function0, Dp dimensions, boolean flag, int i, int i2) {
        this.instance = modifier;
        this.args = function0;
        this.builtins = dimensions;
        this.adapter = flag;
        this.length = i;
        this.symbol = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // length, the first int, gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags. symbol, the second int, is passed
        // unchanged as the last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.length | 1);
        // Example: a length of 6 reaches OnboardingCloseButton as updateChangedFlags(7).
        InteractiveButtonsKt.OnboardingCloseButton(this.instance, this.args, this.builtins, this.adapter, composer, changed, this.symbol);
        return Unit.INSTANCE;
    }
}
