/*
 * Turns a one-argument callback plus a fixed boolean into a no-argument action; each invoke boxes
 * the stored value, passes it to the callback and returns Unit.
 */
package app.player.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAction implements Function0 {
    public final Function1 callback;
    public final boolean value;

    public BooleanCallbackAction(Function1 callback, boolean value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Boolean.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
