/*
 * Holds a nullable Boolean, a callback and an int, and when invoked draws
 * TakeoverAnimationKt.MoshiTakeover with them in the given Composer, returning Unit.
 */
package app.interactive2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NullableBoolLambda implements Function2 {
    public final Function0 args;
    public final int content;
    public final Boolean instance;

    /**
     * The Boolean may be null; it is stored and passed on as is, with no unboxing here.
     */
    public NullableBoolLambda(Boolean bool, Function0 function0, int i) {
        this.instance = bool;
        this.args = function0;
        this.content = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // content is the constructor int with bit 0 set before RecomposeScopeImplKt.updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.content | 1);
        // Example: a content of 2 is sent as updateChangedFlags(3).
        TakeoverAnimationKt.MoshiTakeover(this.instance, this.args, composer, changed);
        return Unit.INSTANCE;
    }
}
