/*
 * Function3 modifier transform that, inside a traced group, passes the receiver modifier through
 * e0.h3_2.p with 356 and returns the result. Both variants do the same work and differ only in the
 * group key given to TraceHooks.startTracedGroup.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class ModifierPaddingSwitch implements Function3 {
    public final int variant;

    public ModifierPaddingSwitch(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        // All three arguments are cast before the switch, so a wrong type throws whatever the
        // variant is.
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        Integer flags = (Integer) obj3;
        switch (i) {
            case 0:
                TraceHooks.startTracedGroup(flags, modifier, "$this$modifyIf", composer, 94516034);
                modifier = e0.h3_2.p(modifier, 356);
                composer.endReplaceGroup();
                return modifier;
            default:
                TraceHooks.startTracedGroup(flags, modifier, "$this$modifyIf", composer, 1254378677);
                modifier = e0.h3_2.p(modifier, 356);
                composer.endReplaceGroup();
                return modifier;
        }
    }
}
