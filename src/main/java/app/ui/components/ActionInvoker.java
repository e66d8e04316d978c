/*
 * Calls a stored no-argument callback and returns Unit, so it fits anywhere a Function0 is
 * expected.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps a Function0 callback. $variant decides whether a null $onClick is tolerated.
 */
public final class ActionInvoker implements Function0 {
    public final int $variant;
    public final Function0 $onClick;

    public ActionInvoker(int variant, Function0 onClick) {
        $variant = variant;
        $onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch ($variant) {
            case 0:
                {
                    // Variant 0 tolerates a missing callback.
                    Function0 onClick = this.$onClick;
                    if (onClick != null) {
                        onClick.invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every variant other than 0 calls $onClick without a null check, so a null
                    // callback here throws NullPointerException.
                    this.$onClick.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
