/*
 * Forwards a call to a wrapped target: variant 0 invokes a zero-argument function, and any other
 * variant calls onCancel on a cancel listener. Both paths return Unit, and the target must match
 * the cast of its variant.
 */
package app.tiles;

import cancellation.CancelListener;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ClickAction implements Function0 {
    public final int variant;
    public final Object target;

    public ClickAction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((CancelListener) this.target).onCancel();
                return Unit.INSTANCE;
        }
    }
}
