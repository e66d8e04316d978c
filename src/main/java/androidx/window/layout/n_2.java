/*
 * One-argument function with three kinds: 0 passes a WindowMetricsCalculator to
 * WindowMetricsCalculator.Companion.a, 1 returns Unit, and any other kind formats a ResourceHolder
 * as text.
 */
package androidx.window.layout;

import kotlin.jvm.functions.Function1;

import j3.ResourceHolder;

import kotlin.Unit;

import s2.StateFlowHelper;

import t3.WindowAttributes;

public final class n_2
implements Function1 {
    public final int a;

    public n_2(int n) {
        this.a = n;
    }

    public n_2(WindowAttributes windowAttributes) {
        // The WindowAttributes constructor fixes the kind at 2, which reaches the default
        // formatting branch.
        this.a = 2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.a) {
            default: {
                ResourceHolder resourceHolder = (ResourceHolder)object;
                // For example, a tag x with value 5 yields 'x' 5.
                return "'" + resourceHolder.getTag() + "' " + resourceHolder.getValue();
            }
            case 1: {
                StateFlowHelper.Scope scope = (StateFlowHelper.Scope)object;
                return Unit.INSTANCE;
            }
            case 0: 
        }
        return WindowMetricsCalculator.Companion.a((WindowMetricsCalculator)object);
    }
}
