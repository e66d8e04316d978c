/*
 * Kind 0 delegates to SafeWindowLayoutComponentProvider.b, and every other kind falls past the
 * switch and returns a new OffsetValue carrying the packed value currently stored in a
 * MutableOffsetState.
 */
package androidx.window.layout;

import a2.OffsetValue;

import f1.MutableOffsetState;

import androidx.compose.animation.core.AnimationVector2D;

import y0.ColorDefaults;

import kotlin.jvm.functions.Function0;

public final class f_2
implements Function0 {
    public final int a;
    public final Object b;

    public f_2(int n, Object object) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0: {
                return SafeWindowLayoutComponentProvider.b((SafeWindowLayoutComponentProvider)this.b);
            }
        }
        MutableOffsetState mutableOffsetState = (MutableOffsetState)this.b;
        AnimationVector2D animationVector = ColorDefaults.DEFAULT_VECTOR;
        // The packed long is copied into a separate OffsetValue, so the result does not share the
        // state's instance.
        long packedValue = ((OffsetValue)mutableOffsetState.getValue()).packedValue;
        return new OffsetValue(packedValue);
    }
}
