package androidx.window.embedding;

/**
 * Stateless supplier. Every invoke delegates straight to the static provider call.
 */
public final class n1_2 implements functions.Function0 {
    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.z();
    }
}
