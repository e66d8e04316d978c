package app.dialogs;

import layout.h3_2;

import app.ui.components.TraceHooks;

public final class ModifyIfWithDefault implements fp.q_2
{
    /**
     * Applies h3_2.s between startTracedGroup and composer.C(). The changed argument must be an
     * Integer, or the cast fails.
     */
    @Override
    public final Object d(Object modifier, Object composerArg, Object changed)
    {
        u1.j_2 modifier2_1 = (u1.j_2) modifier;
        f1.q_2 composer = (f1.q_2) composerArg;
        TraceHooks.startTracedGroup((Integer) changed, modifier2_1, "$this$modifyIf", composer, 1289391280);

        u1.j_2 modifier2_modifyIf_1 = h3_2.s(modifier2_1);
        composer.C();
        return modifier2_modifyIf_1;
    }
}
