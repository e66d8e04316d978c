/*
 * Returns SafeActivityEmbeddingComponentProvider.u() on every invoke, taking no captured state.
 */
package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

public final class h1_2 implements Function0 {
    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.u();
    }
}
