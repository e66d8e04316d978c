/*
 * Modifier transform for a modifyIf block. Inside a traced group it applies y1.u_2.a to the
 * incoming modifier with 15, a shape built by m0.g_2.d, and 28. It then closes the group and
 * returns the result.
 */
package app.onboarding;

import app.ui.components.TraceHooks;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class ConfirmModifier implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        TraceHooks.enterGroup((Integer) obj3, modifier, "$this$modifyIf", composer, -953786012);
        float cornerRadius = 20;
        Modifier shadowed = y1.u_2.a(modifier, 15, m0.g_2.d(cornerRadius, cornerRadius, 0.0f, 0.0f, 12), 28);
        composer.endReplaceGroup();
        return shadowed;
    }
}
