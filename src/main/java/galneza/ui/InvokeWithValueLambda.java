/*
 * Each invoke reads the state's value at that moment, not at construction, and hands it to
 * onValue, so later state changes are picked up.
 */
package galneza.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class InvokeWithValueLambda implements Function0 {
    public final Function1 onValue;
    public final MutableState state;

    public InvokeWithValueLambda(final Function1 onValue, final MutableState state) {
        this.onValue = onValue;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.onValue.invoke(this.state.getValue());
        return Unit.INSTANCE;
    }
}
