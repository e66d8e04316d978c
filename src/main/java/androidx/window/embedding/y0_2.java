/*
 * Runs one of three zero-argument actions by kind: 0 delegates to
 * SafeActivityEmbeddingComponentProvider.s, 1 builds a listener subscriber for a
 * ComponentActivity, and any other kind runs a wrapped Function0 and returns Unit.
 */
package androidx.window.embedding;

import androidx.activity.ComponentActivity;

import e9.ListenerSubscriber;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class y0_2
implements Function0 {
    public final int a;
    public final Object b;

    public y0_2(int n, Object object) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                ((Function0)this.b).invoke();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                ComponentActivity componentActivity = (ComponentActivity)this.b;
                int n = ComponentActivity.INIT_VALUE;
                ListenerSubscriber listenerSubscriber = new ListenerSubscriber();
                // The subscriber is registered with the activity's observer registry before it is
                // returned, so the caller receives an instance that is already registered.
                componentActivity.getObserverRegistry().register(listenerSubscriber);
                return listenerSubscriber;
            }
            case 0: 
        }
        return SafeActivityEmbeddingComponentProvider.s((SafeActivityEmbeddingComponentProvider)this.b);
    }
}
