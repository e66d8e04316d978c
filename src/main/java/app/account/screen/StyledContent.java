package app.account.screen;

import f1.b2_2;
import f1.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import z0.g0_2;

public final class StyledContent implements Function2 {
    public final b2_2 style;

    public StyledContent(b2_2 style) {
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 it2 = (q_2) obj;
        int $changed = ((Integer) obj2).intValue();
        if (it2.B($changed & 1, ($changed & 3) != 2)) {
            // Built only while the stored slot is empty, so the handler keeps the style from that
            // first call.
            Object it3 = it2.g();
            if (it3 == q_2.a_2.a) {
                it3 = new androidx.window.b_2(2, this.style);
                it2.E(it3);
            }
            // The label is the shared cachedLambda, not built per call.
            g0_2.b((Function0) it3, null, ComposableSingletons.cachedLambda, it2, 805306374, 510);
        } else {
            it2.v();
        }
        return Unit.INSTANCE;
    }
}
