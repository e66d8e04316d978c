package app.subscription.ui;

import app.ui.components.TraceHooks;

import y.m2_2;
import y.q2_2;

/**
 * Applies the captured scroll state to the incoming modifier and returns the result.
 */
public final class ModifyIfLambda implements fp.q_2 {
    public final q2_2 $scrollState;

    public ModifyIfLambda(q2_2 scrollState) {
        this.$scrollState = scrollState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        u1.j_2 modifier2 = (u1.j_2) obj;
        f1.q_2 composer = (f1.q_2) obj2;
        TraceHooks.startTracedGroup((Integer) obj3, modifier2, "$this$modifyIf", composer, -1479956531);
        // Every call uses the scroll state instance given at construction.
        u1.j_2 modifier = m2_2.b(modifier2, this.$scrollState, false, 14);
        composer.C();
        return modifier;
    }
}
