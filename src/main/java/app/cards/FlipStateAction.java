/*
 * Two-way callback chosen by kind. Kind 0 posts a shuffling FlipEvent, stamped with the current
 * time, to the view model's cardIndex. Any other kind reads the target's value and returns it as a
 * boxed Float.
 */
package app.cards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlipStateAction implements Function0 {

    public final int kind;
    public final Object target;

    public FlipStateAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MemoryViewModel) this.target).cardIndex.setValue(new FlipEvent(true, System.currentTimeMillis()));
                return Unit.INSTANCE;
            default:
                return Float.valueOf(((Number) ((ya.b_2) this.target).getValue()).floatValue());
        }
    }
}
