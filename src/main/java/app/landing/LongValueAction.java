package app.landing;

import kotlin.Unit;

import y.t1_2;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function0;

/**
 * variant 0 forwards to a captured callback. Other variants wrap the current X of the captured
 * t1_2 in a new Offset.
 */
public final class LongValueAction implements Function0 {
    public final int variant;
    public final Object captured;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.captured).invoke();
                return Unit.INSTANCE;
            default:
                return new Offset(((t1_2) this.captured).X);
        }
    }

    public LongValueAction(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }
}
