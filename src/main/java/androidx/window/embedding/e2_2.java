package androidx.window.embedding;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the flag b to false. (The window-embedding provider call, the Compose anchored-draggable
 * anchors and the lazy-layout item provider that the shrinker merged in as selectors 0 to 2 are
 * taken out.)
 */
public final class e2_2 implements Function0 {
    public final int a;
    public final Object b;

    public e2_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default:
                ((MutableState) this.b).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
