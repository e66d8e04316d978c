/*
 * Kind 0 returns SafeWindowLayoutComponentProvider.g's result, and any other kind reads the end
 * offset from the captured LayoutStateHolder's layoutInfo at the moment of the call.
 */
package androidx.window.layout;

import i0.LayoutStateHolder;

import kotlin.jvm.functions.Function0;

public final class c_2
implements Function0 {
    public final int a;
    public final Object b;

    public c_2(int n, Object object) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                return ((LayoutStateHolder)this.b).layoutInfo.getEndOffset();
            }
            case 0: 
        }
        return SafeWindowLayoutComponentProvider.g((SafeWindowLayoutComponentProvider)this.b);
    }
}
