/*
 * Reads the current value of an Animatable on each call and returns it as a boxed float. The cast
 * fails if the value is not a Number.
 */
package app.pelvitor;

import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function0;

public final class ProgressFloatGetter implements Function0 {
    public final Animatable $progressAnimatable;

    public ProgressFloatGetter(Animatable progressAnimatable) {
        this.$progressAnimatable = progressAnimatable;
    }

    @Override
    public final Object invoke() {
        return ((Number) this.$progressAnimatable.getValue()).floatValue();
    }
}
