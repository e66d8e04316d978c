/*
 * Runs an action after writing false to a shared Boolean state. Because the write comes first, the
 * action already sees the state as false.
 */
package app.pelvitor;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class HideThenAction implements Function0 {
    public final Function0 $doAction;
    public final MutableState $state;

    public HideThenAction(MutableState state, Function0 doAction) {
        this.$doAction = doAction;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        this.$state.setValue(Boolean.FALSE);
        this.$doAction.invoke();
        return Unit.INSTANCE;
    }
}
