/*
 * Function1 that unboxes its Boolean argument, ignores it and returns Unit. A non-Boolean argument
 * throws ClassCastException.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIgnoreLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
