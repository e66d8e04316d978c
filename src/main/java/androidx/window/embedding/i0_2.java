/*
 * A supplier where selector 0 returns SafeActivityEmbeddingComponentProvider.O(). Any other
 * selector builds a new TextStyleSet from eight null arguments and 16383 on each call.
 */
package androidx.window.embedding;

import material.TextStyleSet;
import kotlin.jvm.functions.Function0;

public final class i0_2 implements Function0 {
    public final int a;

    public i0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.O();
            default:
                return new TextStyleSet(null, null, null, null, null, null, null, null, 16383);
        }
    }
}
