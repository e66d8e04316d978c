/*
 * Returns the incoming Modifier passed through Modifiers.width with the fixed value 356.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import layout.Modifiers;
import androidx.compose.ui.Modifier;

public final class ConditionalModifierPadding implements Function3 {
    @Override
    public Object invoke(Object param1, Object param2, Object param3) {
        Modifier modifier = (Modifier) param1;
        Composer composer = (Composer) param2;
        TraceHooks.startTracedGroup((Integer) param3, modifier, "$this$modifyIf", composer, -1722556338);
        Modifier result = Modifiers.width(modifier, 356);
        // The composer group is closed only after the modifier is built, and before the return;
        // keep this order.
        composer.endReplaceableGroup();
        return result;
    }
}
