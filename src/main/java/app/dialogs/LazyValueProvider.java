/*
 * Picks one of three actions by kind each time it is invoked. Kind 0 runs the target function and
 * returns Unit. Kind 1 returns the LazyHolder's lazy value. Every other kind returns the value
 * field of the StateOwner's current state.
 */
package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyValueProvider implements Function0 {
    public final int kind;
    public final Object target;

    public LazyValueProvider(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((kotlin.jvm.functions.Function0) target).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                return (oa.LazyContent) ((painter.LazyHolder) target).lazyValue.getValue();
            }
            default: {
                return ((app.appinfo.OwnerState) ((app.appinfo.StateOwner) target).state.getValue()).value;
            }
        }
    }
}
