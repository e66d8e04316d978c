/*
 * Captures three booleans, four Function0 callbacks, a ComposableLambda and two ints, and when
 * invoked draws PlayerButtonsKt.PlayerButtons with them in the supplied Composer, returning Unit.
 */
package app.interactive2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SixFlagContentLambda implements Function2 {
    public final Function0 adapter;
    public final boolean args;
    public final Function0 builtins;
    public final Function0 instance;
    public final boolean length;
    public final boolean layoutSize;
    public final Function0 parent;
    public final ComposableLambda symbol;
    public final int widthInDp;
    public final int value;

    /**
     * flag1, flag2 and flag3 become args, length and layoutSize, and function0 to function04
     * become instance, builtins, adapter and parent; invoke passes them to PlayerButtons in
     * exactly that order.
     */
    public SixFlagContentLambda(boolean flag1, boolean flag2, boolean flag3, Function0 function0, Function0 function02, Function0 function03, Function0 function04, ComposableLambda composableLambda, int i, int i2) {
        this.args = flag1;
        this.length = flag2;
        this.layoutSize = flag3;
        this.instance = function0;
        this.builtins = function02;
        this.adapter = function03;
        this.parent = function04;
        this.symbol = composableLambda;
        this.widthInDp = i;
        this.value = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only widthInDp, the first int, gets bit 0 set before
        // RecomposeScopeImplKt.updateChangedFlags, so 10 becomes 11; value, the second int, goes
        // last unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.widthInDp | 1);
        PlayerButtonsKt.PlayerButtons(this.args, this.length, this.layoutSize, this.instance, this.builtins, this.adapter, this.parent, this.symbol, composer, changed, this.value);
        return Unit.INSTANCE;
    }
}
