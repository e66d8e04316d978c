/*
 * A supplier where selector 0 returns SafeActivityEmbeddingComponentProvider.v(). Any other
 * selector returns Unit and does nothing else.
 */
package androidx.window.embedding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class j2_2 implements Function0 {
    public final int a;

    public j2_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.v();
            default:
                return Unit.INSTANCE;
        }
    }
}
