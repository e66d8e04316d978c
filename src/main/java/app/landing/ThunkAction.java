package app.landing;

import kotlin.Unit;
import t3.IntOffsets;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.IntOffset;

/**
 * variant 0 forwards to a captured callback. Other variants wrap captured.a() in a new IntOffset on
 * each call.
 */
public final class ThunkAction implements Function0 {
    public final int variant;
    public final Object captured;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.captured).invoke();
                return Unit.INSTANCE;
            default:
                return IntOffsets.box(((t3.l) this.captured).a());
        }
    }

    public ThunkAction(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }
}
