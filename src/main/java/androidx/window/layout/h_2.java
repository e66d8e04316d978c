/*
 * Supplies WindowInfoTracker.Companion.a's result each time the function is invoked.
 */
package androidx.window.layout;

import kotlin.jvm.functions.Function0;

public final class h_2
implements Function0 {
    @Override
    public final Object invoke() {
        return WindowInfoTracker.Companion.a();
    }
}
