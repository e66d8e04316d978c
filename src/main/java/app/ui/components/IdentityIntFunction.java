/*
 * Returns its argument unchanged after unboxing it, so a null or non-Integer argument throws.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

public final class IdentityIntFunction implements Function1 {

    @Override
    public Object invoke(Object param1) {
        ((Integer) param1).intValue();
        return param1;
    }
}
