/*
 * Action that writes true to a shared Boolean state, replaces the pressed offsets with the shared
 * empty list and then runs the wrapped callback. Because the callback runs last, it already sees
 * both updates.
 */
package app.pelvitor;

import app.collections.readonly.EmptyListHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements Function0 {
    public final Function0 $resetState;
    public final MutableState $state;
    public final MutableState $pressedOffsets$delegate;

    public ResetStateAction(MutableState state, MutableState pressedOffsets, Function0 resetState) {
        this.$resetState = resetState;
        this.$state = state;
        this.$pressedOffsets$delegate = pressedOffsets;
    }

    @Override
    public final Object invoke() {
        this.$state.setValue(Boolean.TRUE);
        // Reuses the single EmptyListHolder instance instead of allocating a new list on every
        // call.
        EmptyListHolder emptyListHolder = EmptyListHolder.INSTANCE;
        this.$pressedOffsets$delegate.setValue(emptyListHolder);
        this.$resetState.invoke();
        return Unit.INSTANCE;
    }
}
