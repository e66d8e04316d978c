/*
 * Wraps a Function0, a boolean and an int so that invoking it with a Composer draws
 * InteractiveButtonsKt.ForwardButton from those captured values and returns Unit.
 */
package app.interactive2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BooleanContentLambda implements Function2 {
    public final boolean args;
    public final int imageFound;
    public final Function0 instance;

    public BooleanContentLambda(int i, Function0 function0, boolean flag) {
        this.instance = function0;
        this.args = flag;
        this.imageFound = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // imageFound holds the first constructor int. Bit 0 is set before RecomposeScopeImplKt.updateChangedFlags, so 0 and 1 give
        // the same value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.imageFound | 1);
        // Example: a captured int of 4 reaches RecomposeScopeImplKt.updateChangedFlags as 5; the
        // final ForwardButton argument is the constant 0, whatever the captured int is.
        InteractiveButtonsKt.ForwardButton(this.instance, this.args, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
