/*
 * Accepts a Boolean and discards it, returning Unit; a null or non-Boolean argument throws on
 * unboxing.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpBooleanConsumer implements Function1 {

    @Override
    public Object invoke(Object param1) {
        ((Boolean) param1).booleanValue();
        return Unit.INSTANCE;
    }
}
