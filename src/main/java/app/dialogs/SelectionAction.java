/*
 * Click handler for one end-of-demo card: on each invocation it reads the card's action at that
 * moment, passes it to onSelect, then returns Unit, ignoring onSelect's result.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SelectionAction implements Function0 {
    public final Function1 onSelect;
    public final EndOfDemoCardViewData card;

    public SelectionAction(Function1 onSelect, EndOfDemoCardViewData card) {
        this.onSelect = onSelect;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        EndOfDemoAction action = this.card.getAction();
        this.onSelect.invoke(action);
        return Unit.INSTANCE;
    }
}
