/*
 * Supplies SafeActivityEmbeddingComponentProvider.r's result each time the function is invoked.
 */
package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

public final class t1_2
implements Function0 {
    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.r();
    }
}
