/*
 * Modifier transform that passes the incoming modifier through u_2.a within a group begun by
 * TraceHooks.beginModifyIf.
 */
package app.goals;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.components.TraceHooks;

import y1.u_2;
import kotlin.jvm.functions.Function3;

public final class ModifyIfPadded implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        TraceHooks.beginModifyIf((Integer) obj3, modifier, "$this$modifyIf", composer, -123195099);
        Modifier modifier2 = u_2.a(modifier, 15, null, 30);
        // Ends the group before the result is returned, matching the begin call.
        composer.endReplaceGroup();
        return modifier2;
    }
}
