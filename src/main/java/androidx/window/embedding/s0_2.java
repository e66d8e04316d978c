package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class s0_2
implements Function0 {
    public final int a;

    public s0_2(int n) {
        this.a = n;
    }

    @Override
    public final Object invoke() {
        // Returns Unit and does nothing. (The window-embedding supplier that the shrinker merged in
        // as selector 0 is taken out.)
        switch (this.a) {
            default: {
                Object object = Unit.INSTANCE;
                return object;
            }
        }
    }
}
