/*
 * A supplier where selector 0 returns SafeActivityEmbeddingComponentProvider.k(). Any other
 * selector constructs a new ScrollPosition with 0 on every call.
 */
package androidx.window.embedding;

import foundation.ScrollPosition;
import kotlin.jvm.functions.Function0;

public final class l0_2 implements Function0 {
    public final int a;

    public l0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.k();
            default:
                return new ScrollPosition(0);
        }
    }
}
