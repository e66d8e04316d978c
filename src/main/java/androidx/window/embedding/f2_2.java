/*
 * A supplier where selector 0 passes b to SafeActivityEmbeddingComponentProvider.e. Any other
 * selector returns b itself cast to LayoutResult, so a b of another type fails the cast.
 */
package androidx.window.embedding;

import layout.LayoutResult;
import kotlin.jvm.functions.Function0;

public final class f2_2 implements Function0 {
    public final int a;
    public final Object b;

    public f2_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.e((SafeActivityEmbeddingComponentProvider) this.b);
            default:
                return (LayoutResult) this.b;
        }
    }
}
