package androidx.window.embedding;

/**
 * Stateless supplier. Each invoke forwards to the static provider method.
 */
public final class c2_2 implements functions.Function0 {
    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.J();
    }
}
