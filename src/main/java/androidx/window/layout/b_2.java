package androidx.window.layout;

import androidx.compose.runtime.MutableState;


import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class b_2
implements Function0 {
    public final int a;
    public final Object b;

    public b_2(int n, Object object) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke() {
        // The window-layout provider call and Compose's lazy-layout start offset that the shrinker
        // merged in as values 0 and 1 are taken out.
        // Every value sets the
        // flag to false.
        switch (this.a) {
            default: {
                ((MutableState)this.b).setValue(Boolean.FALSE);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
