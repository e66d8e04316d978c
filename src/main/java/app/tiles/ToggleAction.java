/*
 * Wraps a Compose boolean state: variant 0 sets it to false, and any other variant reads the state
 * and returns its current value.
 */
package app.tiles;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class ToggleAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public ToggleAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Object value = this.state.getValue();
                ((Boolean) value).booleanValue();
                return value;
        }
    }
}
