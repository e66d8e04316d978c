/*
 * Runs one of two actions picked by the kind fixed at construction: kind 0 delegates to
 * SafeActivityEmbeddingComponentProvider.U, and any other kind tears down a ViewControllerState
 * and returns true.
 */
package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

import u2.ActivityLifecycleHelper;
import u2.ActivityStateHelper;

import x0.ViewControllerState;

public final class s1_2
implements Function0 {
    public final int a;
    public final Object b;

    public s1_2(int n, Object object) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                ((ViewControllerState)this.b).currentView = null;
                // The current view is dropped first, then the lifecycle is stopped before it is
                // destroyed, and the stored state is cleared last.
                ActivityLifecycleHelper.of((ViewControllerState)this.b).stop();
                ActivityLifecycleHelper.of((ViewControllerState)this.b).destroy();
                ActivityStateHelper.clear((ViewControllerState)this.b);
                return Boolean.TRUE;
            }
            case 0: 
        }
        return SafeActivityEmbeddingComponentProvider.U((SafeActivityEmbeddingComponentProvider)this.b);
    }
}
