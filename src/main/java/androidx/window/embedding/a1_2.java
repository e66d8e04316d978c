package androidx.window.embedding;

import activity.DispatcherLocal;

import kotlin.Unit;

import values.DefaultValue;

/**
 * Supplier keyed by a. Branch 1 only touches the local and returns null, so callers must accept a
 * null result.
 */
public final class a1_2 implements functions.Function0 {
    public final int a;

    public a1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.t();
            case 1:
                // reads the field so that its class gets initialized
                runtime.LocalValue localValue = DispatcherLocal.local;
                return null;
            case 2:
                return Unit.INSTANCE;
            default:
                return DefaultValue.INSTANCE;
        }
    }
}
