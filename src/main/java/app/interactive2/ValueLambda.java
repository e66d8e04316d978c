package app.interactive2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Variant 0 reads the value of a Lottie animation state as a Float; the value must be a Number or the cast throws.
 * Other variants run the stored Function0 and return Unit.
 */
public final class ValueLambda implements Function0 {
    public final int variant;
    public final Object instance;

    public ValueLambda(int i, Object obj) {
        this.variant = i;
        this.instance = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Float.valueOf(((Number) ((androidx.compose.runtime.State) this.instance).getValue()).floatValue());
            default:
                ((Function0) this.instance).invoke();
                return Unit.INSTANCE;
        }
    }
}
