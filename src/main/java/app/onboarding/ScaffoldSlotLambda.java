/*
 * Function0 whose result is chosen by variant, which is fixed at construction: 0 returns Unit, and
 * any other value returns Dimensions.box(0).
 */
package app.onboarding;

import kotlin.Unit;
import unit.Dimensions;
import kotlin.jvm.functions.Function0;

public final class ScaffoldSlotLambda implements Function0 {
    public final int variant;

    public ScaffoldSlotLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Dimensions.box(0);
        }
    }
}
