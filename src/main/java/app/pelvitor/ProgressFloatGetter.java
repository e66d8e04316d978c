package app.pelvitor;

import animation.AnimatableHolder;
import animation.AnimatedValue;
import functions.Function0;

/**
 * Exposes the current animated value as a float on demand.
 */
public final class ProgressFloatGetter implements Function0 {
    public final AnimatedValue $progressAnimatable;

    public ProgressFloatGetter(AnimatableHolder progressAnimatable) {
        this.$progressAnimatable = progressAnimatable;
    }

    @Override
    public final Object invoke() {
        // Reads the value on every call. A value that is not a Number throws ClassCastException.
        return ((Number) this.$progressAnimatable.getValue()).floatValue();
    }
}
