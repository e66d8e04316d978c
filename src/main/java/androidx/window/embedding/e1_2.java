/*
 * A supplier where selector 0 returns SafeActivityEmbeddingComponentProvider.b0() and every other
 * selector returns the shared FallbackValue instance.
 */
package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

public final class e1_2 implements Function0 {
    public final int a;

    public e1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.b0();
            default:
                return values.FallbackValue.INSTANCE;
        }
    }
}
