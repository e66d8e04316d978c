/*
 * A supplier chosen by selector a. Case 0 returns SafeActivityEmbeddingComponentProvider.R(), case
 * 1 returns null, and any other value returns the shared EmptyValue instance.
 */
package androidx.window.embedding;

import activity.ReporterLocal;

import values.EmptyValue;
import kotlin.jvm.functions.Function0;

public final class b1_2 implements Function0 {
    public final int a;

    public b1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.R();
            case 1:
                // reads the field so that its class gets initialized
                runtime.LocalValue localValue = ReporterLocal.local;
                return null;
            default:
                return EmptyValue.INSTANCE;
        }
    }
}
