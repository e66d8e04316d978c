package androidx.window.embedding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the Function0 held in b and returns Unit (selector 1). The library lambdas that the shrinker
 * merged in as the other selectors (window embedding, Compose lazy layout, saved state) are taken
 * out.
 */
public final class p1_2 implements Function0 {
    public final int a;
    public final Object b;

    public p1_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default:
                ((kotlin.jvm.functions.Function0) this.b).invoke();
                return Unit.INSTANCE;
        }
    }
}
