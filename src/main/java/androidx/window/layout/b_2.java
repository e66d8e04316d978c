package androidx.window.layout;

import f1.MutableBooleanState;

import i0.LayoutStateHolder;

import fp.Function0;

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
        // Zero delegates to the provider, one reads the start offset, and any other value sets the
        // flag to false.
        switch (this.a) {
            default: {
                ((MutableBooleanState)this.b).setValue(Boolean.FALSE);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                return ((LayoutStateHolder)this.b).layoutInfo.getStartOffset();
            }
            case 0: 
        }
        return SafeWindowLayoutComponentProvider.d((SafeWindowLayoutComponentProvider)this.b);
    }
}
