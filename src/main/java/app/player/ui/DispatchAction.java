/*
 * Function0 whose behavior is picked by kind. Kind 0 runs payload as a Function0 and returns Unit;
 * any other kind reads a value from a y_2 payload and returns it.
 */
package app.player.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import z0.y_2;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object payload;

    public DispatchAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) payload).invoke();
                return Unit.INSTANCE;
            default:
                y_2 state = (y_2) payload;
                Object obj = state.l_2.getValue();
                // When l_2 holds null, this falls back to j.m(). A non-NaN result goes through c
                // with 0.0f and g's value, while NaN returns g's value directly.
                if (obj == null) {
                    float withFraction = state.j.m();
                    if (!Float.isNaN(withFraction)) {
                        obj = state.c(withFraction, 0.0f, state.g.getValue());
                    } else {
                        obj = state.g.getValue();
                    }
                }
                return obj;
        }
    }
}
