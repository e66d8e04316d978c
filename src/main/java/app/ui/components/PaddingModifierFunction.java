/*
 * Function3 modifier transform that opens a traced group, passes the receiver through e0.h3_2.j
 * with 0.0f, 0.0f, 2, 14 and 3, closes the group with endReplaceGroup, and returns the new
 * modifier.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class PaddingModifierFunction implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        TraceHooks.startTracedGroup((Integer) obj3, modifier, "$this$modifyIf", composer, -847008146);
        modifier = e0.h3_2.j(modifier, 0.0f, 0.0f, 2, 14, 3);
        composer.endReplaceGroup();
        return modifier;
    }
}
