/*
 * Gives how far the captured scroll state has moved as a fraction of maxOffset, capped at 1. For
 * example, scroll value 150 with maxOffset 300 gives 0.5, and 450 gives 1.0.
 */
package app.landing;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ProgressFractionAction implements Function0 {
    public final float maxOffset;
    public final MutableState scrollState;

    @Override
    public final Object invoke() {
        // With a maxOffset of 0, a positive scroll gives Infinity, which is capped to 1. A scroll
        // of 0 gives NaN, which the cap passes through.
        float s = ((ScrollState) this.scrollState.getValue()).getValue() / this.maxOffset;
        return Float.valueOf(s > 1.0f ? 1.0f : s);
    }

    public ProgressFractionAction(float f, MutableState scrollState) {
        this.scrollState = scrollState;
        this.maxOffset = f;
    }
}
