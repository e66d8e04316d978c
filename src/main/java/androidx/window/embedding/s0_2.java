package androidx.window.embedding;

import fp.Function0;

import kotlin.Unit;

public final class s0_2
implements Function0 {
    public final int a;

    public s0_2(int n) {
        this.a = n;
    }

    @Override
    public final Object invoke() {
        // Zero takes the provider path; any other value returns Unit and does nothing.
        switch (this.a) {
            default: {
                Object object = Unit.INSTANCE;
                return object;
            }
            case 0: 
        }
        return SafeActivityEmbeddingComponentProvider.H();
    }
}
