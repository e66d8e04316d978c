package app.dialogs;

import layout.h3_2;

import app.ui.components.TraceHooks;

public final class ModifyWithScale implements fp.q_2
{
    @Override
    public final Object d(Object modifier, Object composerArg, Object changed)
    {
        u1.j_2 modifier2_1 = (u1.j_2) modifier;
        f1.q_2 composer = (f1.q_2) composerArg;
        TraceHooks.startTracedGroup((Integer) changed, modifier2_1, "$this$modifyIf", composer, 173079556);
        // h3_2.c gets the modifier and 1f, wrapped in the same startTracedGroup and C() pair as
        // ModifyIfWithDefault but with its own key.
        float f = 1f;

        u1.j_2 modifier2_modifyIf_1 = h3_2.c(modifier2_1, f);
        composer.C();
        return modifier2_modifyIf_1;
    }
}
