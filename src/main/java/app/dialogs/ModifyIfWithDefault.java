/*
 * A Compose modifier step for a modifyIf call. It casts its three arguments, starts a traced group
 * keyed 1289391280 with the changed flags, applies h3_2.s to the modifier, then ends the replace
 * group and returns the result.
 */
package app.dialogs;

import layout.h3_2;

import app.ui.components.TraceHooks;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class ModifyIfWithDefault implements Function3
{
    @Override
    public final Object invoke(Object modifier, Object composerArg, Object changed)
    {
        Modifier modifier2_1 = (Modifier) modifier;
        Composer composer = (Composer) composerArg;
        TraceHooks.startTracedGroup((Integer) changed, modifier2_1, "$this$modifyIf", composer, 1289391280);

        Modifier modifier2_modifyIf_1 = h3_2.s(modifier2_1);
        composer.endReplaceGroup();
        return modifier2_modifyIf_1;
    }
}
