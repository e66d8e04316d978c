/*
 * Kind 0 delegates to SafeWindowLayoutComponentProvider.c, and any other kind returns the captured
 * Iterable's iterator(), requested again on every invocation.
 */
package androidx.window.layout;

import kotlin.jvm.functions.Function0;

public final class a_2
implements Function0 {
    public final int a;
    public final Object b;

    public a_2(int n, Object object) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                return ((Iterable)this.b).iterator();
            }
            case 0: 
        }
        return SafeWindowLayoutComponentProvider.c((SafeWindowLayoutComponentProvider)this.b);
    }
}
