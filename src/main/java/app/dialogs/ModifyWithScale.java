/*
 * Works like the other modifyIf step but under the key 173079556. It starts a traced group, passes
 * the modifier with the fixed value 1f to h3_2.c, ends the replace group and returns the new
 * modifier.
 */
package app.dialogs;

import layout.h3_2;

import app.ui.components.TraceHooks;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class ModifyWithScale implements Function3
{
    @Override
    public final Object invoke(Object modifier, Object composerArg, Object changed)
    {
        Modifier modifier2_1 = (Modifier) modifier;
        Composer composer = (Composer) composerArg;
        TraceHooks.startTracedGroup((Integer) changed, modifier2_1, "$this$modifyIf", composer, 173079556);
        float f = 1f;

        Modifier modifier2_modifyIf_1 = h3_2.c(modifier2_1, f);
        composer.endReplaceGroup();
        return modifier2_modifyIf_1;
    }
}
