package app.onboarding;

import app.ui.components.TraceHooks;

public final class ConfirmModifier implements fp.q_2 {
    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        u1.j_2 modifier = (u1.j_2) obj;
        f1.q_2 composer = (f1.q_2) obj2;
        TraceHooks.enterGroup((Integer) obj3, modifier, "$this$modifyIf", composer, -953786012);
        // Passes 20 for the first two corner values and 0.0 for the other two.
        float cornerRadius = 20;
        u1.j_2 shadowed = y1.u_2.a(modifier, 15, m0.g_2.d(cornerRadius, cornerRadius, 0.0f, 0.0f, 12), 28);
        composer.C();
        return shadowed;
    }
}
